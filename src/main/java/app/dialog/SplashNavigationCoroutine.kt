/*
 * Holds the splash screen for three seconds and then routes on isFirstUpdate. If an interstitial
 * is loaded it is shown, otherwise MainActivity opens; when the flag is false, it is stored as
 * true and LanguageActivity opens.
 */
package app.dialog

import all.video.downloader.hdfreevideodownloader.Activities.LanguageActivity
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.Activities.Splash
import android.content.Intent
import app.core.AppConfig
import kotlinx.coroutines.delay

internal suspend fun navigateFromSplash(splash: Splash) {
    delay(3000L)
    if (splash.isFirstUpdate) {
        val ad = splash.interstitialAd
        if (ad != null) {
            ad.setFullScreenContentCallback(InterstitialCallback(splash))
            // Returning here skips finish(), so the splash stays open while the ad shows and
            // InterstitialCallback receives its full-screen events.
            splash.interstitialAd?.show(splash)
            return
        } else {
            AppConfig.isEnabled = false
            splash.startActivity(Intent(splash, MainActivity::class.java))
        }
    } else {
        splash.tinyDB.putBooleanPref("isFirstUpdate", true)
        AppConfig.isEnabled = false
        splash.startActivity(Intent(splash, LanguageActivity::class.java))
    }
    // Both non-ad paths close the splash after starting the next activity, so it is not left on
    // the back stack.
    splash.finish()
}
