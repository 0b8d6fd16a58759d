/*
 * Copies a picked status document into a file on the IO dispatcher. Back on the caller's
 * dispatcher it records the document name as saved in tinyDB, may show the interstitial ad and
 * shows a toast with the outcome.
 */
@file:JvmName("SaveMediaContinuation")

package app.ui2

import all.video.downloader.hdfreevideodownloader.R

import android.widget.Toast

import androidx.documentfile.provider.DocumentFile

import app.ads.AdHolder
import app.core.AppConfig

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import java.io.File

/**
 * Saves a status file in the background, marks it as saved and reports the result.
 */
internal suspend fun WhatsAppHigherFragment.SaveMediaContinuation(
    pair: DocumentFile,
    file: File
) {
    val bitmap = withContext(Dispatchers.IO) {
        CopyFileCoroutine(this@SaveMediaContinuation, pair, file, null).invokeSuspend(Unit) as Boolean
    }

    if (bitmap) {
        pair.getName()//get name of the file
        tinyDB.putBooleanPref(pair.getName(), true)
        // Once the shared ad counter is above 2 it resets to 0, and the interstitial shows only if
        // one is loaded; for example, 3 becomes 0 and an ad is shown.
        if (AppConfig.adCount > 2) {
            AppConfig.adCount = 0
            if (AdHolder.interstitialAd != null) {
                val activity = requireActivity()
                AdHolder.interstitialAd?.show(activity)
            }
        }
        Toast.makeText(requireContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show()
    } else
        Toast.makeText(requireContext(), getString(R.string.tryagain), Toast.LENGTH_SHORT).show()
}
