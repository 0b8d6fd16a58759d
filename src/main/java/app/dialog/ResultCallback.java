package app.dialog;

//TEMP import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.Splash;

import android.content.Intent;
import android.widget.Toast;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

/**
 * Type 0 treats host as MainActivity. Any other type treats it as Splash.
 */
public final class ResultCallback implements ConsentForm.OnConsentFormDismissedListener {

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
//TEMP                 MainActivity mainActivity = (MainActivity) this.host;
//TEMP                 // On failure the user only sees a short toast, and the activity is not restarted.
//TEMP                 if (formFailure != null) {
//TEMP                     Toast.makeText(mainActivity, formFailure.getMessage(), 0).show();
//TEMP                     return;
//TEMP                 }
//TEMP                 ConsentInformation scopeHolder = mainActivity.settingsHolder;
//TEMP                 // When ads may be requested, Splash is restarted.
//TEMP                 if (scopeHolder.canRequestAds()) {
//TEMP                     mainActivity.finish();
//TEMP                     mainActivity.startActivity(new Intent(mainActivity, Splash.class));
//TEMP                     return;
//TEMP                 }
                return;
            default:
                Splash splash = (Splash) this.host;
                // On failure, ads are still initialised, bypassing the navigated guard.
                if (formFailure != null) {
                    splash.initAds();
                } else {
                    ConsentInformation scopeHolder2 = splash.scopeHolder;
                    if (!scopeHolder2.canRequestAds()) {
                        return;
                    }
                    // getAndSet makes the success path call initAds at most once.
                    if (!splash.navigated.getAndSet(true)) {
                        splash.initAds();
                    }
                }
                // This runs on failure and after the guard, even when initAds was skipped.
                splash.loadBannerAd();
                return;
        }
    }
}
