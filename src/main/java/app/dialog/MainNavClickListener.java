/*
 * Routes clicks on MainActivity's navigation controls through one switch on a fixed action code.
 * All instances share the static AppConfig.adCounter: most actions add one to it, and actions 2
 * and 9 reset it once it exceeds 2. In that case they show an "Ad is loading..." dialog and hand
 * control to a DialogTimer if AdHolder.interstitialAd is loaded. Other actions switch the view
 * pager page and restyle the bottom icons and labels, open store, share or policy pages, close the
 * back-press dialog, or restart the consent request. Every case ends in a return, so no case runs
 * into the next.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.LanguageActivity;
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import listeners.AdController;
import app.ads.AdHolder;
import app.core.AppConfig;
import app.ui2.HomeFragment;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.navigation.NavigationView;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

/**
 * Shared click handler for MainActivity. The action code fixed at construction selects the branch
 * of onClick that runs. Most branches increment AppConfig.adCounter and run the same
 * DrawerLayout check on navigationView before acting.
 */
public final class MainNavClickListener implements View.OnClickListener {
    /**
     * Values 0 to 11 each have their own case; every other value, negative ones included, runs the
     * default drawer-and-consent branch.
     */
    public final int action;
    /**
     * Activity whose binding, adController, backPressDialog and settingsHolder the branches read
     * and change; it is also the Context for every intent and dialog created here.
     */
    public final MainActivity activity;

    public MainNavClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        boolean z;
        switch (this.action) {
            case 0:
                MainActivity mainActivity = this.activity;
                // With an ad controller, the press adds to adCounter and is forwarded to the
                // controller. Without one, the activity's back-press dialog is shown instead and
                // the counter is left unchanged.
                if (mainActivity.adController != null) {
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    AdController controller = mainActivity.adController;
                    if (controller != null) {
                        controller.onBackPressed();
                    }
                    return;
                }
                mainActivity.showBackPressDialog();
                return;
            case 1:
                MainActivity mainActivity2 = this.activity;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                DrawerLayout drawerLayout = mainActivity2.getBinding().drawerLayout;
                NavigationView navigationView = mainActivity2.getBinding().navigationView;
                // getClass() makes a null drawerLayout throw NullPointerException here, before
                // isDrawerOpen runs; the same idiom repeats in each drawer check below.
                drawerLayout.getClass();
                if (drawerLayout.isDrawerOpen(navigationView)) {
                    mainActivity2.getBinding().drawerLayout.closeDrawer(mainActivity2.getBinding().navigationView);
                }
                // finish() removes MainActivity after starting the language screen, so pressing
                // back there does not return to it.
                mainActivity2.startActivity(new Intent(mainActivity2, LanguageActivity.class));
                mainActivity2.finish();
                return;
            case 2:
                MainActivity mainActivity3 = this.activity;
                // The ad gate opens when the counter is above 2. Starting from 0, three clicks
                // only add one each (0 to 1, 1 to 2, 2 to 3), and the click that finds 3 resets
                // the counter to 0. If an interstitial is loaded, the dialog and a DialogTimer
                // with code 1 take over.
                Number number = AppConfig.adCounter;
                if (number.intValue() > 2) {
                    AppConfig.adCounter = 0;
                    if (AdHolder.interstitialAd != null) {
                        ProgressDialog progressDialog2 = new ProgressDialog(mainActivity3);
                        progressDialog2.setMessage("Ad is loading...");
                        progressDialog2.setCanceledOnTouchOutside(false);
                        progressDialog2.show();
                        // Returning here skips the page switch at the end of this case, so this
                        // click leaves the view pager where it was.
                        new DialogTimer(progressDialog2, mainActivity3, 1).start();
                        return;
                    }
                    // Without an ad the counter restarts from 0 + 1 rather than from its old
                    // value.
                    AppConfig.adCounter = 0 + 1;
                    DrawerLayout drawerLayout2 = mainActivity3.getBinding().drawerLayout;
                    NavigationView navigationView2 = mainActivity3.getBinding().navigationView;
                    drawerLayout2.getClass();
                    if (drawerLayout2.isDrawerOpen(navigationView2)) {
                        mainActivity3.getBinding().drawerLayout.closeDrawer(mainActivity3.getBinding().navigationView);
                    }
                } else {
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    DrawerLayout drawerLayout2 = mainActivity3.getBinding().drawerLayout;
                    NavigationView navigationView2 = mainActivity3.getBinding().navigationView;
                    drawerLayout2.getClass();
                    if (drawerLayout2.isDrawerOpen(navigationView2)) {
                        mainActivity3.getBinding().drawerLayout.closeDrawer(mainActivity3.getBinding().navigationView);
                    }
                }
                // This point is reached on both the no-ad path and the under-threshold path. Page
                // 2 is shown, and iconOne gets its selector drawable while the other two icons get
                // normal ones.
                mainActivity3.getBinding().viewPager.setCurrentItem(2);
                mainActivity3.getBinding().iconTwo.setImageResource(R.drawable.home_normal);
                mainActivity3.getBinding().iconOne.setImageResource(R.drawable.downloded_selector);
                mainActivity3.getBinding().iconThree.setImageResource(R.drawable.inprogress_normal);
                return;
            case 3:
                MainActivity mainActivity4 = this.activity;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                DrawerLayout drawerLayout3 = mainActivity4.getBinding().drawerLayout;
                NavigationView navigationView3 = mainActivity4.getBinding().navigationView;
                drawerLayout3.getClass();
                if (drawerLayout3.isDrawerOpen(navigationView3)) {
                    mainActivity4.getBinding().drawerLayout.closeDrawer(mainActivity4.getBinding().navigationView);
                }
                // Page 8 is selected without restyling any bottom icon or label.
                mainActivity4.getBinding().viewPager.setCurrentItem(8);
                return;
            case 4:
                MainActivity mainActivity5 = this.activity;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                DrawerLayout drawerLayout4 = mainActivity5.getBinding().drawerLayout;
                NavigationView navigationView4 = mainActivity5.getBinding().navigationView;
                drawerLayout4.getClass();
                if (drawerLayout4.isDrawerOpen(navigationView4)) {
                    mainActivity5.getBinding().drawerLayout.closeDrawer(mainActivity5.getBinding().navigationView);
                }
                // The market: URI needs an installed store app. If none handles it, the same
                // listing is opened as a web URL. A failure of that second startActivity is not
                // caught and propagates out of onClick.
                try {
                    mainActivity5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + mainActivity5.getPackageName())));
                    return;
                } catch (ActivityNotFoundException notFound) {
                    mainActivity5.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("http://play.google.com/store/apps/details?id=" + mainActivity5.getPackageName())));
                    return;
                }
            case 5:
                MainActivity mainActivity6 = this.activity;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                DrawerLayout drawerLayout5 = mainActivity6.getBinding().drawerLayout;
                NavigationView navigationView5 = mainActivity6.getBinding().navigationView;
                drawerLayout5.getClass();
                if (drawerLayout5.isDrawerOpen(navigationView5)) {
                    mainActivity6.getBinding().drawerLayout.closeDrawer(mainActivity6.getBinding().navigationView);
                }
                // The shared text carries only the fixed phrase plus the package name, not a full
                // link. The chooser makes the user pick the receiving app on every share.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.TEXT", "Hey Check out this Great app: " + mainActivity6.getPackageName());
                intent.setType("text/plain");
                mainActivity6.startActivity(Intent.createChooser(intent, "Share To:"));
                return;
            case 6:
                MainActivity mainActivity7 = this.activity;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                DrawerLayout drawerLayout6 = mainActivity7.getBinding().drawerLayout;
                NavigationView navigationView6 = mainActivity7.getBinding().navigationView;
                drawerLayout6.getClass();
                if (drawerLayout6.isDrawerOpen(navigationView6)) {
                    mainActivity7.getBinding().drawerLayout.closeDrawer(mainActivity7.getBinding().navigationView);
                }
                // If no activity handles the VIEW intent, the page is passed to build.launchUrl instead. A
                // second failure there is only logged.
                try {
                    mainActivity7.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://privacy-policy.example/privacy-policy.html")));
                    return;
                } catch (ActivityNotFoundException notFound) {
                    CustomTabsIntent build = new CustomTabsIntent.Builder().build();
                    try {
                        build.launchUrl(mainActivity7, Uri.parse("https://privacy-policy.example/privacy-policy.html"));
                        return;
                    } catch (ActivityNotFoundException ex) {
                        ex.printStackTrace();
                        return;
                    }
                }
            case 7:
                MainActivity mainActivity8 = this.activity;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                // Away from page 0, this only returns to the home tab. On page 0, the click goes
                // to adController.onBackPressed. If the current web view can also go back, it
                // steps back one page and calls onBackPressed a second time, so one click can
                // reach the controller twice. With no adController, page 0 gets only the restyling
                // below.
                if (mainActivity8.getBinding().viewPager.getCurrentItem() != 0) {
                    mainActivity8.showHomeTab();
                } else {
                    AdController adController = mainActivity8.adController;
                    if (adController != null) {
                        adController.onBackPressed();
                        WebView webView = HomeFragment.currentWebView;
                        if (webView != null && webView.canGoBack()) {
                            WebView webView2 = HomeFragment.currentWebView;
                            webView2.goBack();
                            AdController adController2 = mainActivity8.adController;
                            if (adController2 != null) {
                                adController2.onBackPressed();
                            }
                        }
                    }
                }
                // The restyling runs on every path of this case: iconTwo gets the home selector
                // and subtitleText turns blue, while the other icons and labels get plain styles.
                mainActivity8.getBinding().iconTwo.setImageResource(R.drawable.home_selector);
                mainActivity8.getBinding().iconOne.setImageResource(R.drawable.downloaded_normal);
                mainActivity8.getBinding().iconThree.setImageResource(R.drawable.inprogress_normal);
                mainActivity8.getBinding().subtitleText.setTextColor(ContextCompat.getColor(mainActivity8, R.color.blue_text));
                mainActivity8.getBinding().captionText.setTextColor(ContextCompat.getColor(mainActivity8, R.color.black));
                mainActivity8.getBinding().titleText.setTextColor(ContextCompat.getColor(mainActivity8, R.color.black));
                return;
            case 8:
                MainActivity mainActivity9 = this.activity;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                // Page 1 is selected with no drawer check and no ad gate; iconThree and
                // captionText get the highlighted styles.
                mainActivity9.getBinding().viewPager.setCurrentItem(1);
                mainActivity9.getBinding().iconTwo.setImageResource(R.drawable.home);
                mainActivity9.getBinding().iconOne.setImageResource(R.drawable.downloaded_normal);
                mainActivity9.getBinding().iconThree.setImageResource(R.drawable.inprogress_selector);
                mainActivity9.getBinding().subtitleText.setTextColor(ContextCompat.getColor(mainActivity9, R.color.black));
                mainActivity9.getBinding().captionText.setTextColor(ContextCompat.getColor(mainActivity9, R.color.blue_text));
                mainActivity9.getBinding().titleText.setTextColor(ContextCompat.getColor(mainActivity9, R.color.black));
                return;
            case 9:
                MainActivity mainActivity10 = this.activity;
                Number number2 = AppConfig.adCounter;
                // This is the same gate as action 2, but it passes code 0 to DialogTimer, and with
                // no ad loaded the counter stays at 0 instead of being set to 1. Example: with
                // counter 3 and no ad, this action leaves 0, so if no other action changes the
                // counter, the gate opens again on the fourth click. Action 2 leaves 1 and reopens
                // it on the third.
                if (number2.intValue() > 2) {
                    AppConfig.adCounter = 0;
                    if (AdHolder.interstitialAd != null) {
                        z = true;
                    } else {
                        z = false;
                    }
                    if (z) {
                        ProgressDialog progressDialog3 = new ProgressDialog(mainActivity10);
                        progressDialog3.setMessage("Ad is loading...");
                        progressDialog3.setCanceledOnTouchOutside(false);
                        progressDialog3.show();
                        new DialogTimer(progressDialog3, mainActivity10, 0).start();
                        return;
                    }
                    // Both non-ad paths end on page 2 with titleText and iconOne highlighted; they
                    // differ only in the counter value and the order of the styling calls.
                    mainActivity10.getBinding().viewPager.setCurrentItem(2);
                    mainActivity10.getBinding().iconTwo.setImageResource(R.drawable.home);
                    mainActivity10.getBinding().iconOne.setImageResource(R.drawable.downloded_selector);
                    mainActivity10.getBinding().iconThree.setImageResource(R.drawable.inprogress_normal);
                    mainActivity10.getBinding().subtitleText.setTextColor(ContextCompat.getColor(mainActivity10, R.color.black));
                    mainActivity10.getBinding().captionText.setTextColor(ContextCompat.getColor(mainActivity10, R.color.black));
                    mainActivity10.getBinding().titleText.setTextColor(ContextCompat.getColor(mainActivity10, R.color.blue_text));
                    return;
                }
                AppConfig.adCounter = AppConfig.adCounter + 1;
                mainActivity10.getBinding().viewPager.setCurrentItem(2);
                mainActivity10.getBinding().subtitleText.setTextColor(ContextCompat.getColor(mainActivity10, R.color.black));
                mainActivity10.getBinding().captionText.setTextColor(ContextCompat.getColor(mainActivity10, R.color.black));
                mainActivity10.getBinding().titleText.setTextColor(ContextCompat.getColor(mainActivity10, R.color.blue_text));
                mainActivity10.getBinding().iconTwo.setImageResource(R.drawable.home);
                mainActivity10.getBinding().iconOne.setImageResource(R.drawable.downloded_selector);
                mainActivity10.getBinding().iconThree.setImageResource(R.drawable.inprogress_normal);
                return;
            case 10:
                MainActivity mainActivity11 = this.activity;
                // backPressDialog is dereferenced without a null check, so actions 10 and 11 need
                // it to exist before they run. Action 10 dismisses it and finishes the activity;
                // action 11 only dismisses it and the activity stays open.
                BottomSheetDialog loadingDialog = mainActivity11.backPressDialog;
                loadingDialog.dismiss();
                mainActivity11.finish();
                return;
            case 11:
                MainActivity mainActivity12 = this.activity;
                BottomSheetDialog loadingDialog2 = mainActivity12.backPressDialog;
                loadingDialog2.dismiss();
                return;
            default:
                MainActivity mainActivity13 = this.activity;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                DrawerLayout drawerLayout7 = mainActivity13.getBinding().drawerLayout;
                NavigationView navigationView7 = mainActivity13.getBinding().navigationView;
                drawerLayout7.getClass();
                if (drawerLayout7.isDrawerOpen(navigationView7)) {
                    mainActivity13.getBinding().drawerLayout.closeDrawer(mainActivity13.getBinding().navigationView);
                }
                // Consent is re-requested only while AppConfig.lastSavedPath is set; otherwise the
                // click ends after the drawer check.
                if (AppConfig.lastSavedPath != null) {
                    ConsentRequestParameters.Builder consentRequest = new ConsentRequestParameters.Builder();
                    ConsentRequestParameters consentParams = consentRequest.build();
                    // The ConsentInformation is stored in settingsHolder, which keeps it reachable
                    // from the activity after this click, and the request below reads it back from
                    // there.
                    ConsentInformation consentForm = UserMessagingPlatform.getConsentInformation(mainActivity13);
                    mainActivity13.settingsHolder = consentForm;
                    if (consentForm != null) {
                        // clear the stored consent state before requesting it again
                        consentForm.reset();
                    }
                    ConsentInformation consentForm2 = mainActivity13.settingsHolder;
                    if (consentForm2 != null) {
                        // One MainResultHandler serves as the success listener and another as the
                        // failure listener, so the activity receives both outcomes of the update.
                        consentForm2.requestConsentInfoUpdate(mainActivity13, consentParams, new MainResultHandler(mainActivity13), new MainResultHandler(mainActivity13));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
