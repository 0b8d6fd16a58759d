package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.widget.Toast
import ads.AdHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.core.AppConfig
import java.io.File

suspend fun saveFile(
    fragment: SaveFragment,
    source: File,
    destination: File
) {
    val found = withContext(
        Dispatchers.IO,
        CheckFileCoroutine(fragment, source, destination)
    )

    val message: Int
    // The check result is untyped, so anything other than a Boolean makes this cast throw.
    if (found as Boolean) {

        // Records the source file name as saved.
        fragment.tinyDB.putBooleanPref(source.name, true)
        // An interstitial is shown once adCount exceeds 2. The counter resets even when no ad is
        // loaded.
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
