/*
 * Runs StartDownloadAction on the IO dispatcher and uses its String result as a toast. It then
 * turns on select mode, shows the toast only while the fragment is attached, and posts a tab
 * change to the view pager.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import android.widget.Toast
import app.core.AppConfig
import app.tabs.TabRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showToastCoroutine(owner: LinkPasteFragment) {
    val msg = withContext(Dispatchers.IO) { StartDownloadAction(owner, null).invoke(this, null) } as String
    AppConfig.isSelectMode = true

    if (owner.isAdded) {
        Toast.makeText(owner.requireActivity(), msg, Toast.LENGTH_SHORT).show()
    }

    MainActivity.viewPager?.post(TabRunnable(17))
}
