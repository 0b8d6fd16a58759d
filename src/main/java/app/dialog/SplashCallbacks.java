package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.Splash;

import consent.ConsentFailureListener;
import consent.ConsentSuccessListener;
import consentui.ConsentFormError;
import shared.ConsentForms;

public final class SplashCallbacks implements ConsentFailureListener, ConsentSuccessListener {
    public final Splash splash;

    public SplashCallbacks(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onConsentFailure(ConsentFormError formError) {
        int i = Splash.DEFAULT_INDEX;
        Splash splash = this.splash;
        // Ads are set up and the banner loaded even when the consent form fails.
        splash.initAds();
        splash.loadBannerAd();
    }

    @Override
    public final void onConsentSuccess() {
        int i = Splash.DEFAULT_INDEX;
        Splash splash = this.splash;
        // The form is shown only if required, with SplashActionHandler (action 1) passed as its
        // callback.
        ConsentForms.showIfRequired(splash, new SplashActionHandler(splash, 1));
    }
}
