package app.ui2

import app.ui.GenericViewHolder
import com.downloader.OnProgressListener
import com.downloader.Progress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Progress listener of one in-progress row: shows each progress report in the row's views. */
class DownloadProgressListener(private val holder: GenericViewHolder) : OnProgressListener {
    override fun onProgress(progress: Progress) {
        CoroutineScope(Dispatchers.Main).launch { loadWindows(progress, holder) }
    }
}
