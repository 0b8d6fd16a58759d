/*
 * Reads the content length of url in the context gd.b0_2.a, which is -1 when the server sends
 * none. Only if the fragment is still attached does it append a DownloadItem with that size and
 * its formatted text, then refresh the adapter.
 */
package app.home

import app.model.DownloadItem
import app.util.BrowserUtils
import kotlinx.coroutines.withContext

suspend fun DownloadFragment.addDownloadEntry(url: String, referer: String, title: String) {
    val realSize = withContext(gd.b0_2.a){
        fetchContentLength(url)
    }
    if (isAdded){
        downloadItems.add(DownloadItem(
            0,
            url,
            referer,
            title,
            BrowserUtils.formatSize(realSize),
            realSize,
            false,
            false,
            false
        ))
        adapter.notifyDataSetChanged()
    }

}
