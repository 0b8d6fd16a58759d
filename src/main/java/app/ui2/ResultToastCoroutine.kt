/*
 * Runs StartDownloadAction on the IO dispatcher and casts its result to String. It then turns on
 * select mode and shows that result as a toast if the fragment is still attached.
 */
@file:JvmName("ResultToastCoroutine")

package app.ui2

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import android.widget.Toast
import app.core.AppConfig
import app.tabs.TabRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showResultToast(fragment: LinkPasteFragment){
    val mg:String = withContext(Dispatchers.IO) { StartDownloadAction(fragment, null).invoke(this, null) } as String
    AppConfig.isSelectMode = true
    if (fragment.isAdded) {
        Toast.makeText(fragment.requireActivity(), mg, Toast.LENGTH_SHORT).show()
    }

    // This is posted whether or not the toast was shown.
    MainActivity.toastAnchor?.post(TabRunnable(15))
}
