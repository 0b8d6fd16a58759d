package app.ui

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import app.model.DownloadItem
import app.ui2.DownloadFragment
import app.ui2._cancelDownloads
import kotlinx.coroutines.launch

/** The cancel button of an in-progress row: the download is cancelled and its row deleted. */
class DownloadItemClickListener(
    private val item: DownloadItem,
    private val liveData: MutableLiveData<DownloadItem>,
    private val adapter: DownloadsAdapter,
    private val holder: RecyclerView.ViewHolder,
) : View.OnClickListener {
    override fun onClick(view: View) {
        val fragment = adapter.listener as DownloadFragment
        fragment.downloadUrls.add(liveData)
        fragment.fragmentScope.launch { fragment._cancelDownloads() }
    }
}
