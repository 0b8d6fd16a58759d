/*
 * Turns one entry of the shared AppConfig.recentItems list into a download row. It builds a dated
 * file name, fetches the remote size on the IO dispatcher through FetchListItemSize, adds a
 * DownloadItem to the fragment's items, refreshes the adapter and hides the progress bar.
 * FetchListItemSize reads the list again at the same index, so the list must not shift between the
 * range check and the fetch.
 */
package app.home

import android.text.TextUtils
import android.view.View
import app.core.AppConfig
import app.model.DownloadItem
import app.video.VideoInfo
import app.util.BrowserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

suspend fun saveVideoEntry(fragment: HomeFragment, index: Int, directory: String?) {
    @Suppress("UNCHECKED_CAST")
    val items = AppConfig.recentItems as List<VideoInfo?>
    // An empty list, or an index of 3 on a three-entry list, returns with nothing added.
    if (items.isEmpty() || index >= items.size) return

    // TextUtils.equals is null-safe, so a null type or any type other than "video" or "mp4" gives
    // the .jpg name. For type "mp4" and format "720p", the name is the formatted current date
    // followed by "-720p.mp4".
    val fileName: String = if (TextUtils.equals(items[index]?.type, "video") || TextUtils.equals(items[index]?.type, "mp4")) {
        StringBuilder()
            .append(fragment.dateFormat.format(Date()))
            .append("-")
            .append(items[index]?.format)
            .append(".mp4")
            .toString()
    } else {
        StringBuilder()
            .append(fragment.dateFormat.format(Date()))
            .append("-")
            .append(items[index]?.format)
            .append(".jpg")
            .toString()
    }

    // Skips the network request when the fragment is no longer attached.
    if (!fragment.isAdded()) return

    // An IOException from the size request is not caught here, so it reaches the caller and no row
    // is added.
    val sizeBytes = withContext(Dispatchers.IO) { FetchListItemSize(index).call() }
    fragment.items.add(
        DownloadItem(
            0,
            items[index]?.url!!,
            fileName,
            directory,
            BrowserUtils.formatSize(sizeBytes),
            sizeBytes,
            false,
            false,
            false
        )
    )
    fragment.adapter!!.notifyDataSetChanged()
    fragment.binding.progressBar.visibility = View.GONE
}
