/*
 * Delays a page switch by about 1.5 seconds behind a ProgressDialog. When the timer finishes, it
 * dismisses the dialog, moves the MainActivity view pager to page index 2, resets the bottom icons
 * and shows the shared interstitial ad if one is loaded. Nothing happens until the caller invokes
 * start(), which CountDownTimer requires.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.ProgressDialog;
import android.os.CountDownTimer;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ads.AdHolder;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class DialogTimer extends CountDownTimer {

    public final int kind;
    public final ProgressDialog dialog;
    public final MainActivity activity;

    public DialogTimer(ProgressDialog dialog,  MainActivity activity,int kind) {
        // The 1000 ms interval only drives onTick, which does nothing here, so only the 1500 ms
        // total affects behaviour.
        super(1500L, 1000L);
        this.kind=kind;
        this.dialog=dialog;
        this.activity=activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {

    }

    @Override
    public final void onFinish() {
        switch (kind) {
            // Kind 0 also recolours the three title texts. Its work sits inside a try whose catch
            // swallows every Exception, so any exception silently stops the remaining steps.
            case 0: {
                try {
                    dialog.dismiss();
                    activity.getBinding().viewPager.setCurrentItem(2);
                    activity.getBinding().iconTwo.setImageResource(R.drawable.home);
                    activity.getBinding().iconOne.setImageResource(R.drawable.downloded_selector);
                    activity.getBinding().iconThree.setImageResource(R.drawable.inprogress_normal);
                    activity.getBinding().subtitleText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.getBinding().captionText.setTextColor(ContextCompat.getColor(activity, R.color.black));
                    activity.getBinding().titleText.setTextColor(ContextCompat.getColor(activity, R.color.blue_text));
                    // AdHolder.interstitialAd stays null until an ad has loaded; in that case the
                    // page switch happens without an ad.
                    InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                } catch (Exception e) {
                }

            }

            break;
            // Any kind other than 0 first closes the navigation drawer if it is open, uses
            // home_normal instead of home, and leaves text colours alone. It runs without a try,
            // so exceptions propagate out of onFinish.
            default: {
                dialog.dismiss();
                if (activity.getBinding().drawerLayout.isDrawerOpen(activity.getBinding().navigationView)) {
                    activity.getBinding().drawerLayout.closeDrawer(activity.getBinding().navigationView);
                }
                activity.getBinding().viewPager.setCurrentItem(2);
                activity.getBinding().iconTwo.setImageResource(R.drawable.home_normal);
                activity.getBinding().iconOne.setImageResource(R.drawable.downloded_selector);
                activity.getBinding().iconThree.setImageResource(R.drawable.inprogress_normal);
                InterstitialAd interstitialAd = AdHolder.interstitialAd;
                if (interstitialAd != null) {
                    interstitialAd.show(activity);
                }
                break;
            }
        }
    }
}
