/*
 * Stores the outcome of an interstitial ad load on the Splash screen: a loaded ad goes into
 * splash.interstitialAd, and a failed load sets that field to null, which drops any ad kept from
 * an earlier load.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.Splash;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class SplashAdCallback extends InterstitialAdLoadCallback {
    public final Splash splash;

    public SplashAdCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError failure) {
        this.splash.interstitialAd = null;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        this.splash.interstitialAd = interstitialAd;
    }
}
