/*
 * Receives the Mobile Ads initialization-complete callback. The actionId fixed at construction
 * selects one of three branches, for 0, for 1 and for any other value; each reads one static value
 * of Splash, HomeFragment or LinkPasteFragment into a local and returns, and none of them uses the
 * InitializationStatus.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.Splash;

import bindings.DateHeaderBinding;
import app.ui2.HomeFragment;
import app.ui2.LinkPasteFragment;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class SplashEventListener implements OnInitializationCompleteListener {
    public final int actionId;

    public SplashEventListener(int i) {
        this.actionId = i;
    }

    @Override
    public final void onInitializationComplete(InitializationStatus status) {
        switch (this.actionId) {
            case 0:
                int i = Splash.DEFAULT_INDEX;
                return;
            case 1:
                DateHeaderBinding dateHeaderBinding = HomeFragment.currentBinding;
                return;
            default:
                int i2 = LinkPasteFragment.INITIAL_STATE;
                return;
        }
    }
}
