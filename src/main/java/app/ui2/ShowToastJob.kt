package app.ui2

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import android.widget.Toast
import app.core.AppConfig
import app.main.ActionRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun showToastJob(fragment: LinkPasteFragment) {
    // StartDownloadJob runs on Dispatchers.Default, and its result is cast to String for the
    // toast.
    val output = withContext(Dispatchers.Default, StartDownloadJob(fragment)) as String
    AppConfig.isSelectMode = true

    // Select mode is set either way, and the toast shows only when K() is true.
    if (fragment.K())
        Toast.makeText(fragment.requireActivity(), output, Toast.LENGTH_SHORT)
            .show()

    MainActivity.mainView?.post(ActionRunnable(16))
}
