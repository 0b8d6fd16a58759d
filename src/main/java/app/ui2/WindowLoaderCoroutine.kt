package app.ui2

import app.ui.GenericViewHolder
import data.WindowRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun loadWindows(
    repository: WindowRepository,
    launcher: GenericViewHolder
) {
    // Runs LoadWindowCoroutine on the main thread and suspends until it finishes.
    withContext(
        Dispatchers.Main,
        LoadWindowCoroutine(repository, launcher)
    )
}
