package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.OnBoardingActivity;

import androidx.fragment.app.z_2;
import androidx.viewpager2.adapter.d_2;

import util.Checks;

/**
 * Page count is fixed by the constructor used: 2 for a fragment host, 4 for onboarding, 9 for the
 * main activity.
 */
public final class TabPagerAdapter extends d_2 {
    public final int pageCount;
    public final int type;

    public TabPagerAdapter(z_2 fragment) {
        super(fragment);
        this.type = 2;
        Checks.checkParameterNotNull(fragment, "fragment");
        this.pageCount = 2;
    }

    /**
     * Always returns that fixed count; it never changes after construction.
     */
    @Override
    public final int a() {
        return this.pageCount;
    }

    public TabPagerAdapter(OnBoardingActivity fragmentActivity) {
        super(fragmentActivity);
        this.type = 0;
        Checks.checkParameterNotNull(fragmentActivity, "fragmentActivity");
        this.pageCount = 4;
    }

    public TabPagerAdapter(MainActivity fragmentActivity) {
        super(fragmentActivity);
        this.type = 1;
        Checks.checkParameterNotNull(fragmentActivity, "fragmentActivity");
        this.pageCount = 9;
    }
}
