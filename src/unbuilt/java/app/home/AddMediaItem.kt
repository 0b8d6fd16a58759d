/*
 * Fetches a media link's size on the IO dispatcher with FetchMediaSize. If the fragment is still
 * attached, it then appends a DownloadItem carrying that size and its formatted text.
 */
package app.home

import app.model.DownloadItem
import app.util.BrowserUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun addMediaItem(fragment: DownloadFragment, url: String, media: String, title: String) {
    // An IOException is not caught here. A length the server does not report arrives as -1.
    val sizeBytes = withContext(Dispatchers.IO) { FetchMediaSize(url).call() }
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
        fragment.adapter.d()
    }
}
