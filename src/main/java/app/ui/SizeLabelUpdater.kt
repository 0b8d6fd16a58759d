/*
 * Fetches a download's byte size over HTTP and stores the formatted value on the item. If the row
 * still shows that item, it then hides the row's progress bar and displays the size.
 */
package app.ui

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import app.ui.SizeViewHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import java.net.HttpURLConnection
import java.net.URL
import androidx.recyclerview.widget.RecyclerView
import app.util.BrowserUtils
import app.model.DownloadItem

// Downloads file metadata (size) and updates the UI
class SizeLabelUpdater(private val fileSize: Ref.IntRef, private val item: DownloadItem, private val holder: RecyclerView.ViewHolder) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = update()

    suspend fun update() {
        // The request runs on the IO dispatcher, but the view updates after it run on the caller's
        // dispatcher, so the caller must be on the main thread.
        fileSize.element = withContext(Dispatchers.IO) {
            val conn = URL(item.url).openConnection() as HttpURLConnection
            // Asking for identity encoding makes the reported length that of the uncompressed
            // body.
            conn.setRequestProperty("Accept-Encoding", "identity")
            try {
                // contentLength is -1 when the server sends no length, and only 0 maps to "0".
                conn.contentLength
            } finally {
                conn.disconnect()
            }
        }
        item.size = if (fileSize.element != 0) BrowserUtils.formatSize(fileSize.element) else "0"
        // The row may have been rebound to another item while the size was fetched.
        if (holder.itemView.tag !== item) return
        ((holder as SizeViewHolder).binding.secondary as ProgressBar).visibility = View.GONE
        ((holder as SizeViewHolder).binding.quinary as TextView).text = item.size
    }
}
