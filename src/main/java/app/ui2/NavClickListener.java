package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
//TEMP import all.video.downloader.hdfreevideodownloader.Activities.OnBoardingActivity;
import app.core.AppConfig;
import listeners.ViewListener;
import app.ui.binding.MainDrawerBinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each instance handles one fixed action chosen at construction, and every click runs only that
 * action's case.
 */
public final class NavClickListener implements View.OnClickListener {
    public final int action;

    public NavClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                // This case depends on the static HomeFragment.sharedListener having been set; a null
                // listener ends in an exception, not a no-op.
                ViewListener listener = HomeFragment.sharedListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedListener");
                    throw null;
                }
                // The listener must be the MainActivity instance, or this cast throws
                // ClassCastException.
                MainActivity mainActivity = (MainActivity) listener;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                MainDrawerBinding binding = mainActivity.getBinding();
                MainDrawerBinding drawerBinding = mainActivity.getBinding();
                binding.navDrawer.openDrawer(drawerBinding.navigationView);
                break;
            }
            //TEMP case 1: {
                //TEMP int sharedState = OnboardingOneFragment.DEFAULT_INDEX;
                //TEMP // Actions and pages do not line up in order: action 1 selects page 1, action 2
                //TEMP // page 3, action 3 page 2. Each needs OnBoardingActivity.pagerBoarding set, or it
                //TEMP // throws.
                //TEMP ViewPager2 viewPager2 = OnBoardingActivity.pagerBoarding;
                //TEMP if (viewPager2 == null) {
                    //TEMP Intrinsics.throwUninitializedPropertyAccessException("pagerBoarding");
                    //TEMP throw null;
                //TEMP }
                //TEMP viewPager2.setCurrentItem(1);
                //TEMP break;
            //TEMP }
            //TEMP case 2: {
                //TEMP int sharedState = OnboardingThreeFragment.PAGE_INDEX_DEFAULT;
                //TEMP ViewPager2 viewPager22 = OnBoardingActivity.pagerBoarding;
                //TEMP if (viewPager22 == null) {
                    //TEMP Intrinsics.throwUninitializedPropertyAccessException("pagerBoarding");
                    //TEMP throw null;
                //TEMP }
                //TEMP viewPager22.setCurrentItem(3);
                //TEMP break;
            //TEMP }
            //TEMP case 3: {
                //TEMP int sharedState = OnboardingTwoFragment.PAGE_INDEX_DEFAULT;
                //TEMP ViewPager2 viewPager23 = OnBoardingActivity.pagerBoarding;
                //TEMP if (viewPager23 == null) {
                    //TEMP Intrinsics.throwUninitializedPropertyAccessException("pagerBoarding");
                    //TEMP throw null;
                //TEMP }
                //TEMP viewPager23.setCurrentItem(2);
                //TEMP break;
            //TEMP }
            default: {
                int sharedState = WalletFragment.startPosition;
                break;
            }
        }
    }
}
