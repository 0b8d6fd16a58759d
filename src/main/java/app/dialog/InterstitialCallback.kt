package app.dialog

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.Activities.Splash
import android.content.Intent
import app.core.AppConfig
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** The splash interstitial's callback: once the ad is closed, or cannot show, the app goes on to MainActivity. */
class InterstitialCallback(private val splash: Splash) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() = openMain()

    override fun onAdFailedToShowFullScreenContent(error: AdError) = openMain()

    private fun openMain() {
        AppConfig.isEnabled = false
        splash.startActivity(Intent(splash, MainActivity::class.java))
        splash.finish()
    }
}
