package app.ui2

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the window for [position] in the background and shows it; when it is missing the fallback is shown.
 */
internal suspend fun HomeFragment.BannerLoadContinuation(position: Int) {
    try {
        // loadWindow runs on Default; the view changes below resume on the caller's dispatcher, so
        // this must be called from the main thread.
        val windowResult = withContext(Dispatchers.Default) {
            loadWindow(position)
        }
        currentWindow = windowResult
        binding.windowInclude.windowContainer.removeAllViews()
        showWindow()
    } catch (e: NullPointerException) {
        Log.i(logTag, "getWindow: null e oye")
        onWindowMissing()
    }
    Log.i(logTag, "getWindow: $currentWindow")
}
