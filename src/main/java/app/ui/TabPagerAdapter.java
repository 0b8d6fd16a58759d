/*
 * Supplies fragments to a ViewPager2 from one of three page sets, chosen by the constructor and
 * stored as type together with its page count. Type 0 is onboarding with four pages, type 1 is the
 * main screen with nine, and type 2 is the statuses screen with two. createFragment builds a new
 * fragment on each call, for the position it is asked for within that type's set.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.OnBoardingActivity;

import android.os.Build;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.ui2.CompleteFragment;
import app.ui2.DownloadFragment;
import app.ui2.HomeFragment;
import app.ui2.LinkPasteFragment;
import app.ui2.OnboardingFourFragment;
import app.ui2.OnboardingOneFragment;
import app.ui2.OnboardingThreeFragment;
import app.ui2.OnboardingTwoFragment;
import app.ui2.SavedVideoFragment;
import app.ui2.TabsFragment;
import app.ui2.WalletFragment;
import app.ui2.WhatsAppHigherFragment;
import app.ui2.WhatsAppLowerFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TabPagerAdapter extends FragmentStateAdapter {
    /**
     * FragmentStateAdapter requests only positions from 0 up to one less than this value.
     */
    public final int pageCount;
    public final int type;

    /**
     * The overload is chosen by the argument's declared type, so a MainActivity or
     * OnBoardingActivity passed as a plain FragmentActivity lands here and gets the two-page
     * statuses set.
     */
    public TabPagerAdapter(FragmentActivity fragment) {
        super(fragment);
        this.type = 2;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.pageCount = 2;
    }

    @Override
    public final int getItemCount() {
        return this.pageCount;
    }

    /**
     * Main pages: 0 browser home, 1 downloads in progress, 2 completed, 3 wallet, 5 saved statuses
     * (the completed page's "See more"), 6 link paste, 8 open tabs; no page class is known for 4
     * and 7, which stay empty. Onboarding: its four
     * pages in order. Statuses: the status list (through the folder picker from API 30), then the
     * saved statuses.
     */
    @Override
    public final Fragment createFragment(int position) {
        // The default branch covers position 3 and any higher position.
        if (this.type == 0) {
            switch (position) {
                case 0:
                    return new OnboardingOneFragment();
                case 1:
                    return new OnboardingTwoFragment();
                case 2:
                    return new OnboardingThreeFragment();
                default:
                    return new OnboardingFourFragment();
            }
        }
        // Every position other than 0 yields the saved statuses page.
        if (this.type == 2) {
            if (position == 0) {
                return Build.VERSION.SDK_INT >= 30 ? new WhatsAppHigherFragment() : new WhatsAppLowerFragment();
            }
            return new SavedVideoFragment();
        }
        // Reached only for type 1.
        switch (position) {
            case 0:
                return new HomeFragment();
            case 1:
                return new DownloadFragment();
            case 2:
                return new CompleteFragment();
            case 3:
                return new WalletFragment();
            case 5:
                return new SavedVideoFragment();
            case 6:
                return new LinkPasteFragment();
            case 8:
                return new TabsFragment();
            default:
                return new Fragment();
        }
    }

    public TabPagerAdapter(OnBoardingActivity fragmentActivity) {
        super(fragmentActivity);
        this.type = 0;
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.pageCount = 4;
    }

    public TabPagerAdapter(MainActivity fragmentActivity) {
        super(fragmentActivity);
        this.type = 1;
        Intrinsics.checkNotNullParameter(fragmentActivity, "fragmentActivity");
        this.pageCount = 9;
    }
}
