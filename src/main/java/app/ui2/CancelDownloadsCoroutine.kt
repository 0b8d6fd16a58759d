package app.ui2

import android.util.Log
import app.core.ItemRegistry
import app.model.DownloadItem
import app.media.util.MediaHelper
import com.downloader.PRDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Cancels every pending download and removes it from the pending list.
 */
suspend fun DownloadFragment._cancelDownloads() {
    // An explicit iterator lets each entry be removed mid-loop. The removal comes only after its
    // tab has been deleted.
    val iterator = downloadUrls.iterator()
    while (iterator.hasNext()) {
        val linkModel = iterator.next()
        val items = ItemRegistry.items
        val linkModel1: DownloadItem = linkModel.value!!

        val entry = MediaHelper.findEntryById(linkModel1.id)

        if (entry != null) {
            // Only a request still held in the queue is cancelled, and its temporary file is
            // cleaned up. Otherwise only the tab is removed.
            PRDownloader.cancel(entry.downloadId)
        }
        Log.i(logTag, "cancelDownloading: $linkModel")
        // DeleteTabCoroutine runs on IO, and the loop resumes on the caller's context before removing the
        // entry.
        withContext(Dispatchers.IO) {
            DeleteTabCoroutine(this@_cancelDownloads, linkModel, null).invoke(this, null)
        }
        iterator.remove()
    }
}
