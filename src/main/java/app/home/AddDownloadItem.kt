package app.home

import app.model.DownloadItem
import app.util.BrowserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

suspend fun addDownloadItem(fragment: DownloadFragment, url: String, media: String, title: String) {
    // Runs the request off the main thread; after an IOException (such as a malformed link)
    // nothing is added.
    val sizeBytes = try { withContext(Dispatchers.IO) { FetchFileSize(url).call() } } catch (e: IOException) { return }
    // The fragment can detach while the size is fetched; the result is then dropped.
    if (fragment.isAdded) {
        fragment.downloadItems.add(
            DownloadItem(
                0,
                url,
                media,
                title,
                BrowserUtils.formatSize(sizeBytes),
                sizeBytes,
                false,
                false,
                false
            )
        )
        fragment.adapter.notifyDataSetChanged()
    }
}
