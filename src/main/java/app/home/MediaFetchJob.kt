/*
 * Measures one video's size on a background thread and appends a download row for it to the
 * fragment's list. fetchContentLength runs on Dispatchers.IO, and its result goes into
 * owner.resultCode. Back on the caller's main thread, the job sets the item's size text, builds a
 * file name, adds a DownloadItem and notifies the adapter. If the fragment detached meanwhile, the
 * length is stored but nothing is shown.
 */
package app.home

import android.text.TextUtils
import android.view.View
import android.widget.Toast
import app.model.DownloadItem
import app.video.VideoInfo
import app.util.BrowserUtils
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MediaFetchJob(owner: DownloadFragment, item: VideoInfo) {
    owner.resultCode = withContext(Dispatchers.IO) {
        return@withContext fetchContentLength(item)
    }
    if (owner.isAdded) {
        // Zero marks a length that could not be obtained. A row is still added after the toast,
        // with size 0.
        if (owner.resultCode != 0) {
            item.size = BrowserUtils.formatSize(owner.resultCode)
            owner.binding.progressBar.visibility = View.GONE
        } else {
            item.size = "0"
            owner.binding.progressBar.visibility = View.GONE
            Toast.makeText(owner.requireContext(), "invalid url,restart app", Toast.LENGTH_LONG).show()
        }

        // TextUtils.equals is null-safe: only a format of exactly "jpg" gets ".jpg", and anything
        // else, including null, gets ".mp4".
        val isJpg = TextUtils.equals(item.format, "jpg")
        val itemName = item.type
        val extension: String
        if (isJpg) {
            extension = ".jpg"
        } else {
            extension = ".mp4"
        }

        // The name is type, then the dateFormat timestamp, then the extension; type "clip" with
        // format "mp4" gives "clip" plus the timestamp plus ".mp4".
        val fileName: String = StringBuilder().append(itemName).append(owner.dateFormat.format(Date()))
            .append(extension).toString()
        val downloadPath = BrowserUtils.getDownloadPath(owner.requireContext())
        owner.downloadItems.add(
            DownloadItem(
                0,
                item.url!!,
                fileName,
                downloadPath,
                BrowserUtils.formatSize(owner.resultCode),
                owner.resultCode,
                false,
                false,
                false
            )
        )
        owner.binding.progressBar.visibility = View.GONE
        // The whole list is redrawn, since only the adapter's backing list was changed.
        owner.requireAdapter().notifyDataSetChanged()
    }
}
