/*
 * Keeps an "Ad is loading" progress dialog up for 1.5 seconds, then finishes a download click that
 * PlayClickListener put off. onFinish dismisses the dialog and shows AdHolder's interstitial if
 * one is loaded. It then starts the download: through the fragment's startDownload for video, mp4
 * and mp3, or for any other type by posting a DownloadRunnable with kind 2 to the main thread.
 */
package app.ui;

import android.app.ProgressDialog;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.ui2.LinkPasteFragment;
import app.core.AppConfig;
import app.ads.AdHolder;
import app.util.BrowserUtils;
import app.model.MediaItem;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import kotlin.jvm.internal.Intrinsics;

/** Keeps the "Ad is loading" dialog up briefly, then shows the ad and continues the download. */
public final class AdWaitTimer extends CountDownTimer {
    public final ProgressDialog dialog;
    public final MediaItem item;
    public final MediaListAdapter owner;
    public final String type;

    public static final int NO_STATE = 0;

    public AdWaitTimer(ProgressDialog progressDialog, MediaListAdapter mediaListAdapter, String str, MediaItem mediaItem) {
        // The total is 1500 ms with 1000 ms ticks, and onTick is empty, so only onFinish does any
        // work.
        super(1500L, 1000L);
        this.dialog = progressDialog;
        this.owner = mediaListAdapter;
        this.type = str;
        this.item = mediaItem;
    }

    @Override
    public final void onFinish() {
        this.dialog.dismiss();
        // The adapter's listener must be a LinkPasteFragment, or this cast throws
        // ClassCastException.
        FragmentActivity activity = ((LinkPasteFragment) this.owner.listener).requireActivity();
        InterstitialAd interstitialAd = AdHolder.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
        String str = this.type;
        String str2 = "video";
        String str3 = "mp3";
        String str4 = "mp4";
        if (Intrinsics.areEqual(str, str2) || Intrinsics.areEqual(str, str4) || Intrinsics.areEqual(str, str3)) {
            ((LinkPasteFragment) this.owner.listener).startDownload(this.item);
        } else {
            Handler handler = new Handler(Looper.getMainLooper());
            String downloadDir = BrowserUtils.getDownloadPath(this.owner.context);
            String fileName = this.item.fileName;
            Boolean value = AppConfig.isFirstRun;
            // Kind 2 marks the after-ad path, while PlayClickListener posts kinds 0 and 1 on its
            // own paths.
            handler.post(new DownloadRunnable(this.item, this.owner, fileName, downloadDir, 2));
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }
}
