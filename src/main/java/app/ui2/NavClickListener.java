/*
 * Dispatches clicks by an integer code fixed at construction. Code 0 adds one to
 * AppConfig.adCounter and opens the navigation drawer of the MainActivity stored in
 * HomeFragment.sharedListener. Codes 1, 3 and 2 move the static onboarding pager to pages 1, 2 and
 * 3, and each of these needs OnBoardingActivity.pagerBoarding to be set or it throws. Any other
 * code changes no state.
 */
package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.OnBoardingActivity;
import app.core.AppConfig;
import listeners.ViewListener;
import app.ui.binding.MainDrawerBinding;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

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
                // The cast requires the shared listener to be the MainActivity itself; any other
                // ViewListener implementation throws ClassCastException here.
                MainActivity mainActivity = (MainActivity) listener;
                AppConfig.adCounter = AppConfig.adCounter + 1;
                MainDrawerBinding binding = mainActivity.getBinding();
                MainDrawerBinding drawerBinding = mainActivity.getBinding();
                binding.drawerLayout.openDrawer(drawerBinding.navigationView);
                break;
            }
            case 1: {
                int sharedState = OnboardingOneFragment.DEFAULT_INDEX;
                ViewPager2 viewPager2 = OnBoardingActivity.pagerBoarding;
                if (viewPager2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerBoarding");
                    throw null;
                }
                // ViewPager2.setCurrentItem with no flag smooth-scrolls to the target page.
                viewPager2.setCurrentItem(1);
                break;
            }
            case 2: {
                int sharedState = OnboardingThreeFragment.PAGE_INDEX_DEFAULT;
                ViewPager2 viewPager22 = OnBoardingActivity.pagerBoarding;
                if (viewPager22 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerBoarding");
                    throw null;
                }
                // Case 2 targets page 3 and case 3 targets page 2, so action codes do not follow
                // page order.
                viewPager22.setCurrentItem(3);
                break;
            }
            case 3: {
                int sharedState = OnboardingTwoFragment.PAGE_INDEX_DEFAULT;
                ViewPager2 viewPager23 = OnBoardingActivity.pagerBoarding;
                if (viewPager23 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("pagerBoarding");
                    throw null;
                }
                viewPager23.setCurrentItem(2);
                break;
            }
            default: {
                int sharedState = WalletFragment.startPosition;
                break;
            }
        }
    }
}
