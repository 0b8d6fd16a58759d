/*
 * Moves the screen's pager to the page at the tapped tab's index, so tab 2 shows page 2.
 * Reselecting a tab or leaving one does nothing.
 */
package tabs;

import all.video.downloader.hdfreevideodownloader.R;

import android.app.Activity;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

/**
 * A tapped tab moves the status screen's pager to its page: mode 0 MainActivityWA, 1
 * MainActivityWABusiness.
 */
public final class TabSelectListener implements TabLayout.OnTabSelectedListener {
    public final Activity activity;
    public final int mode;

    public TabSelectListener(Activity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // The pager is looked up on each selection. If the activity's content has no view with
        // this id, setCurrentItem fails on null.
        ViewPager viewPager = activity.findViewById(R.id.viewPager);
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
