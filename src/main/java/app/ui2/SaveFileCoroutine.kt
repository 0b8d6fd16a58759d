/*
 * Copies a file on the IO dispatcher, then, back in the caller's context, records a successful
 * copy, may show an interstitial ad, and toasts the result.
 */
@file:JvmName("SaveFileCoroutine")

package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.widget.Toast
import app.ads.AdHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.AppConfig
import java.io.File

suspend fun saveFile(
    fragment: WhatsAppLowerFragment,
    source: File,
    destination: File
) {
    // FileCopyTask's result is read as a Boolean, where true means the copy succeeded.
    val found = withContext(
        Dispatchers.IO,
        { FileCopyTask(fragment, source, destination, null).invokeSuspend(Unit) }
    )

    val message: Int
    if (found as Boolean) {

        // Records the copied status file's name as saved (callers pass the folder first).
        fragment.tinyDB.putBooleanPref(destination.name, true)
        // Only values above 2 reset the counter and try the ad: 3 shows it, 2 does nothing.
        // Nothing here increments adCount.
        if (AppConfig.adCount.toInt() > 2) {
            AppConfig.adCount = 0
            if (AdHolder.interstitialAd != null) {
                AdHolder.interstitialAd?.show(fragment.requireActivity())
            }
        }
        message = R.string.saved

    } else {
        message = R.string.tryagain

    }
    Toast.makeText(fragment.requireContext(), fragment.getString(message), Toast.LENGTH_SHORT).show()

}
