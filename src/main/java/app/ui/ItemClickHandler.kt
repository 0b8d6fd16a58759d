/*
 * Handles a tap on a download row in one of three ways: a selected item is deselected, an item
 * tapped in selection mode is selected, and otherwise the file is opened. Selection changes
 * publish a copy through the LiveData and notify the adapter's popupMenu as an ItemActionListener.
 * mp4 and mp3 files go to its onPlay, and other files start PlayActivity using values set on
 * AppConfig.
 */
package app.ui

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity
import all.video.downloader.hdfreevideodownloader.R
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.click.StatusAdapter
import app.core.AppConfig
import app.model.DownloadItem
import app.ui2.CompleteFragment
import app.listener.ItemActionListener

// Opens the downloaded file or toggles selection
class ItemClickHandler(private val item: DownloadItem, private val adapter: StatusAdapter,
                       private val owner: MutableLiveData<DownloadItem>, private val holder: RecyclerView.ViewHolder, private val uri: Uri) : View.OnClickListener {

    override fun onClick(v: View) {
        if (item.selected) {
            (adapter.popupMenu as ItemActionListener).onSelect(owner)
            item.selected = false
            // A copy is posted so observers receive a new value rather than the same mutated
            // instance.
            owner.value = item.copy(selected = false)
        } else {
            if (CompleteFragment.selectionMode) {
                item.selected = true
                owner.value = item.copy(selected = true)
                (adapter.popupMenu as ItemActionListener).onLongClick(owner, holder as BindingViewHolder)
            } else {
                // The check is case-sensitive: "clip.mp4" gives "mp4", while "CLIP.MP4" and
                // "notes" fall through to PlayActivity.
                val ext = item.name.substringAfterLast('.', "")
                if (ext == "mp4" || ext == "mp3") {
                    (adapter.popupMenu as ItemActionListener).onPlay(owner)
                } else {
                    AppConfig.adCounter = AppConfig.adCounter + 1
                    AppConfig.isVideo = false
                    // AppConfig must be filled before startActivity, because the intent carries no
                    // extras.
                    AppConfig.fileUri = uri
                    AppConfig.isOnlineMedia = false
                    val intent = Intent(adapter.context, PlayActivity::class.java)
                    adapter.context.startActivity(intent)
                    val activity = adapter.context as Activity
                    activity.overridePendingTransition(R.anim.slide_up, R.anim.no_animation)
                }
            }
        }
    }
}
