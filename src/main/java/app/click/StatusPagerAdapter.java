/*
 * Supplies the fragments for a status pager. getCount returns the count given to the constructor,
 * and getItem builds a fresh fragment on every call from type and position.
 */
package app.click;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.statuses.BusinessStatusesFragment;
import app.statuses.NormalStatusesFragment;
import app.ui2.SavedVideoFragment;
import app.ui2.SavedVideoFragment2;

public final class StatusPagerAdapter extends FragmentStatePagerAdapter {
    public final int type;
    public final int count;
    public StatusPagerAdapter(FragmentManager fragmentManager, int count, int type) {
        super(fragmentManager);
        this.type = type;
        this.count = count;
    }

    @Override
    public final int getCount() {
        return this.count;
    }

    /**
     * Page 0 lists the statuses, page 1 the saved ones: type 0 WhatsApp (saved in
     * StatusSaver.businessDownloadPath), type 1 WhatsApp Business (saved in StatusSaver.parallelPath).
     */
    @Override
    public final Fragment getItem(int position) {
        if (this.type == 0) {
            // Every position other than 0 gets the saved-files fragment, so a count above 2
            // repeats that page.
            return position == 0 ? new NormalStatusesFragment() : new SavedVideoFragment();
        }
        return position == 0 ? new BusinessStatusesFragment() : new SavedVideoFragment2();
    }
}
