/*
 * Gets the size through fetchContentLengthCopy and, only while attached, appends the row and
 * refreshes the adapter. It then hides the progress bar, so the bar stays visible if the fragment
 * has been detached.
 */
package app.home

import android.view.View
import app.model.DownloadItem
import app.util.BrowserUtils
import kotlinx.coroutines.withContext

suspend fun DownloadFragment.addDownloadEntryHideProgress(url: String, referer: String, title: String) {
    val realSize = withContext(gd.b0_2.a){
        fetchContentLengthCopy(url)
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
        binding.progressBar.visibility = View.GONE
    }

}
