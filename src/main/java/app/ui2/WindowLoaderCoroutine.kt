package app.ui2

import app.ui.GenericViewHolder
import com.downloader.Progress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
suspend fun loadWindows(
    repository: Progress,
    launcher: GenericViewHolder
) {
    // Runs ProgressTextUpdater on the main thread and suspends until it finishes.
    withContext(
        Dispatchers.Main,
        ProgressTextUpdater(repository, launcher, null) as suspend CoroutineScope.() -> Any?
    )
}
