package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.ProgressDialog;
import android.os.CountDownTimer;

import androidx.drawerlayout.widget.DrawerLayout;

import ads.AdHolder;
import interstitial.InterstitialAd;
import content.ColorResolver;
import content.DefaultHolder;

public final class DialogTimer extends CountDownTimer {

    public final int kind;
    public final ProgressDialog dialog;
    public final MainActivity activity;

    public DialogTimer(ProgressDialog dialog,  MainActivity activity,int kind) {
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
            case 0: {
                try {
                    dialog.dismiss();
                    activity.getBinding().viewPager.setCurrentItem(2);
                    activity.getBinding().iconTwo.setImageResource(R.drawable.home);
                    activity.getBinding().iconOne.setImageResource(R.drawable.downloded_selector);
                    activity.getBinding().iconThree.setImageResource(R.drawable.inprogress_normal);
                    Object lock = DefaultHolder.lock;
                    activity.getBinding().subtitleText.setTextColor(ColorResolver.getColor(activity, R.color.black));
                    activity.getBinding().captionText.setTextColor(ColorResolver.getColor(activity, R.color.black));
                    activity.getBinding().titleText.setTextColor(ColorResolver.getColor(activity, R.color.blue_text));
                    InterstitialAd interstitialAd = AdHolder.interstitialAd;
                    if (interstitialAd != null) {
                        interstitialAd.show(activity);
                    }
                } catch (Exception e) {
                }

            }

            break;
            default: {
                dialog.dismiss();
                if (DrawerLayout.isDrawerOpen(activity.getBinding().navigationView)) {
                    activity.getBinding().navDrawer.closeDrawer(activity.getBinding().navigationView);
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
