package app.ui2

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import android.widget.Toast
import app.core.AppConfig
import app.home.UiTask

suspend fun showResultToast(fragment: LinkPasteFragment){
    val mg:String = yd.a_2.H(gd.b0_2.a, StartDownloadTask(fragment, null)) as String
    // Set even when the toast is skipped. The anchor task is posted only if toastAnchor exists.
    AppConfig.isOnCEViaback = true
    if (fragment.K()) {
        Toast.makeText(fragment.f0(), mg, Toast.LENGTH_SHORT).show()
    }

    MainActivity.toastAnchor?.post(UiTask(15))
}
