package app.ui2

import android.widget.Toast
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the insert off the main thread and shows the message it returns.
 */
@Suppress("UNCHECKED_CAST")
suspend fun HomeFragment._showToast() {
    // The bookmark insert runs on the IO dispatcher, and the toast shows on the calling context.
    val msg = withContext(Dispatchers.IO, InsertRecordCoroutine(this, null) as suspend CoroutineScope.() -> String)
    Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
}
