/*
 * Counts down 1.5 seconds behind a progress dialog, then dismisses the dialog and runs the step
 * chosen by kind. Kind 0 treats target as a WhatsAppActivity, asks it for storage access and shows
 * the shared interstitial ad if one is loaded. Any other kind treats target as a
 * LinkPasteFragment, shows the ad only while the fragment is attached, and then starts the
 * result-toast coroutine in the fragment's scope. The caller must pair kind with the matching
 * target type, or the cast in onFinish throws ClassCastException.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.WhatsAppActivity;

import android.app.ProgressDialog;
import android.os.Build;
import android.os.CountDownTimer;

import androidx.fragment.app.FragmentActivity;

import app.ads.AdHolder;
import app.ui2.LinkPasteFragment;
import app.ui2.ResultToastCoroutine;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class DialogDelayTimer extends CountDownTimer {
    public final int kind;
    public final ProgressDialog dialog;
    public final Object target;

    public DialogDelayTimer(ProgressDialog progressDialog, Object obj, int kind) {
        // The countdown runs 1500 ms with 1000 ms ticks; onTick is empty, so only onFinish has an
        // effect.
        super(1500, 1000);
        this.kind = kind;
        this.dialog = progressDialog;
        this.target = obj;
    }

    @Override
    public final void onFinish() {
        switch (this.kind) {
            case 0:
                this.dialog.dismiss();
                WhatsAppActivity whatsAppActivity = (WhatsAppActivity) this.target;
                if (Build.VERSION.SDK_INT >= 30) {
                    whatsAppActivity.requestStorageAccess();
                } else {
                    whatsAppActivity.requestLegacyAccess();
                }
                InterstitialAd interstitialAd = AdHolder.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(whatsAppActivity);
                    return;
                }
                return;
            default:
                this.dialog.dismiss();
                LinkPasteFragment linkPasteFragment = (LinkPasteFragment) this.target;
                // requireActivity throws when the fragment is detached, so the ad is skipped in
                // that case, while the coroutine below still launches.
                if (linkPasteFragment.isAdded()) {
                    InterstitialAd interstitialAd2 = AdHolder.interstitialAd;
                    FragmentActivity requireActivity = linkPasteFragment.requireActivity();
                    if (interstitialAd2 != null) {
                        interstitialAd2.show(requireActivity);
                    }
                }
                BuildersKt.launch(linkPasteFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResultToastCoroutine.showResultToast(linkPasteFragment, continuation));
                return;
        }
    }

    @Override
    public final void onTick(long j) {
    }
}
