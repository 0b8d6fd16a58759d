/*
 * Handles the dismissal of a consent form, and `type` decides which screen reacts. Type 0 treats
 * the host as the main screen: it shows a toast if the form failed, or it replaces that screen
 * with Splash once ads may be requested. Any other type treats the host as Splash: it initialises
 * ads on an error, or once consent allows it, and then loads the banner.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.Splash;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

public final class ResultCallback implements ConsentForm.OnConsentFormDismissedListener {

    /**
     * Picks the branch: 0 casts host to MainActivity and any other value casts it to Splash, so
     * host must match the type or the cast throws.
     */
    public final int type;

    public final BaseActivity host;

    public ResultCallback(BaseActivity baseActivity, int type) {
        this.type = type;
        this.host = baseActivity;
    }

    @Override
    public final void onConsentFormDismissed(FormError formFailure) {
        switch (this.type) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.host;
                if (formFailure != null) {
                    Toast.makeText(mainActivity, formFailure.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
                ConsentInformation scopeHolder = mainActivity.settingsHolder;
                if (scopeHolder.canRequestAds()) {
                    // Finishing before starting Splash leaves Splash as the only screen of these
                    // two; with no ad consent the dismissal changes nothing.
                    mainActivity.finish();
                    mainActivity.startActivity(new Intent(mainActivity, Splash.class));
                    return;
                }
                return;
            default:
                Splash splash = (Splash) this.host;
                if (formFailure != null) {
                    // On a form error ads are initialised without checking the navigated flag, and
                    // the banner still loads below.
                    splash.initAds();
                } else {
                    ConsentInformation scopeHolder2 = splash.scopeHolder;
                    if (!scopeHolder2.canRequestAds()) {
                        // Without permission to request ads, both initAds and the banner load are
                        // skipped.
                        return;
                    }
                    // getAndSet(true) lets only the first caller that sees false run initAds, so
                    // repeated dismissals initialise ads once.
                    if (!splash.navigated.getAndSet(true)) {
                        splash.initAds();
                    }
                }
                splash.loadBannerAd();
                return;
        }
    }
}
