package app.ui2

import android.util.Log
import model.MediaWindow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the window for [position] in the background and shows it; when it is missing the fallback is shown.
 */
@Suppress("UNCHECKED_CAST")
internal suspend fun HomeFragment.BannerLoadContinuation(position: Int) {
    try {
        // The query runs on Default; the view changes below resume on the caller's dispatcher, so
        // this must be called from the main thread.
        val windowResult = withContext(Dispatchers.Default,
            QueryWindowCoroutine(this, position, null) as suspend CoroutineScope.() -> MediaWindow?)
        currentWindow = windowResult
        binding.homeBrowser.webViewContainer.removeAllViews()
        loadWebView()
    } catch (e: NullPointerException) {
        Log.i(logTag, "getWindow: null e oye")
        createNewWindow()
    }
    Log.i(logTag, "getWindow: $currentWindow")
}
