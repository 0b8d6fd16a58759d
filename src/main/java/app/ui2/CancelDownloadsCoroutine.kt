package app.ui2

import android.util.Log
import app.core.ItemRegistry
import app.dao.DownloadItem
import app.media.util.MediaHelper
import cleanup.CleanupRunnable
import com.bumptech.glide.c_2
import executor.ExecutorHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import queue.RequestQueue
import request.RequestRunnable

/**
 * Cancels every pending download and removes it from the pending list.
 */
suspend fun DownloadsFragment._cancelDownloads() {
    // An explicit iterator lets each entry be removed mid-loop. The removal comes only after its
    // tab has been deleted.
    val iterator = pendingDownloads.iterator()
    while (iterator.hasNext()) {
        val linkModel = iterator.next()
        val items = ItemRegistry.items
        val linkModel1: DownloadItem = linkModel.value!!

        val entry = MediaHelper.findEntryById(linkModel1.id)

        if (entry != null) {
            val requests = RequestQueue.getInstance().requests
            val task = requests[entry.downloadId]
            // Only a request still held in the queue is cancelled, and its temporary file is
            // cleaned up. Otherwise only the tab is removed.
            if (task != null) {
                // 5 marks the request as cancelled
                task.status = 5
                val future = task.future
                if (future != null) {
                    future.cancel(true)
                }
                ExecutorHolder.getInstance().executors.callbackExecutor.execute(RequestRunnable(task, 3))
                val tempPath = c_2.t(task.dirPath, task.fileName)
                val downloadId = task.downloadId
                ExecutorHolder.getInstance().executors.backgroundExecutor.execute(CleanupRunnable(downloadId, tempPath, 2))
                requests.remove(task.downloadId)
            }
        }
        Log.i(logTag, "cancelDownloading: $linkModel")
        // _deleteTab runs on IO, and the loop resumes on the caller's context before removing the
        // entry.
        withContext(Dispatchers.IO) {
            _deleteTab(linkModel)
        }
        iterator.remove()
    }
}
