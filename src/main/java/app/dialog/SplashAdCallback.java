package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.Splash;

import adcore.AdLoadFailure;
import adload.LoadCallback;
import interstitial.FullScreenAd;

public final class SplashAdCallback extends LoadCallback {
    public final Splash splash;

    public SplashAdCallback(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onLoadFailed(AdLoadFailure failure) {
        // A failed load clears the field, so it holds an ad only when the latest load succeeded.
        this.splash.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        FullScreenAd interstitialAd = (FullScreenAd) obj;
        this.splash.interstitialAd = interstitialAd;
    }
}
