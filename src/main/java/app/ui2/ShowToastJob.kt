/*
 * Runs StartDownloadAction off the main thread and shows its String result as a toast, but only
 * while the fragment is still attached. It sets select mode first and then posts TabRunnable(16)
 * to MainActivity's main view.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import android.widget.Toast
import app.core.AppConfig
import app.tabs.TabRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showToastJob(fragment: LinkPasteFragment) {
    // The cast throws if the action returns anything other than a String.
    val output = withContext(Dispatchers.Default) { StartDownloadAction(fragment, null).invoke(this, null) } as String
    AppConfig.isSelectMode = true

    if (fragment.isAdded)
        Toast.makeText(fragment.requireActivity(), output, Toast.LENGTH_SHORT)
            .show()

    MainActivity.mainView?.post(TabRunnable(16))
}
