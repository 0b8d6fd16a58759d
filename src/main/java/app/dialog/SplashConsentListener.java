/*
 * Receives the result of a consent-information update for the Splash screen. When the update
 * fails, ad setup goes ahead by calling initAds and then loadBannerAd on the same Splash; when it
 * succeeds, the consent step continues through the User Messaging Platform.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.Splash;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

public final class SplashConsentListener implements ConsentInformation.OnConsentInfoUpdateFailureListener, ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final Splash splash;

    public SplashConsentListener(Splash splash) {
        this.splash = splash;
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError formError) {
        int i = Splash.DEFAULT_INDEX;
        Splash splash = this.splash;
        // Ads are started even though the consent information could not be updated.
        splash.initAds();
        splash.loadBannerAd();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        int i = Splash.DEFAULT_INDEX;
        Splash splash = this.splash;
        // The form is shown only if required, with ResultCallback (type 1) passed as its
        // callback.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(splash, new ResultCallback(splash, 1));
    }
}
