package app.ads

import android.content.Context
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.interstitial.InterstitialAd

/** The one process-wide holder of the preloaded interstitial and banner, shared by the screens that show them. */
object AdHolder {
    @JvmField var isLoading = false
    @JvmField var interstitialAd: InterstitialAd? = null
    @JvmField var appContext: Context? = null
    @JvmField var interstitialAdUnitId: String? = null
    @JvmField var interstitialRequested = false
    @JvmField var bannerRequested = false
    @JvmField var bannerView: AdView? = null
}
