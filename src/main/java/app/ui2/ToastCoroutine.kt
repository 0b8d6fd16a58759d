package app.ui2

import android.widget.Toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs the insert off the main thread and shows the message it returns.
 */
suspend fun RecordFragment._showToast() {
    // InsertRecord runs on the IO dispatcher, and the toast shows on the calling context.
    val msg = withContext(Dispatchers.IO) {
        InsertRecord(requireActivity())
    }
    Toast.makeText(requireContext(), msg, Toast.LENGTH_LONG).show()
}
