/*
 * Keeps the status screen's views: a header with back and delete controls and a title, and the tab
 * strip above a ViewPager2. Every field is final and is stored as passed.
 */
package layouts;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding for layout/activity_whats_app.
 */
public final class WhatsAppBinding {
    public final ConstraintLayout root;
    public final ImageView back;
    public final FrameLayout backContainer;
    public final ImageView delete;
    public final FrameLayout deleteContainer;
    public final ViewPager2 viewPager;
    public final ConstraintLayout header;
    public final TabLayout tabLayout;
    public final TextView title;

    /**
     * Each icon has a separately kept FrameLayout container, so a caller may set a listener or
     * visibility on either the icon or its container.
     */
    public WhatsAppBinding(ConstraintLayout root, ImageView back, FrameLayout backContainer, ImageView delete,
            FrameLayout deleteContainer, ViewPager2 viewPager, ConstraintLayout header, TabLayout tabLayout,
            TextView title) {
        this.root = root;
        this.back = back;
        this.backContainer = backContainer;
        this.delete = delete;
        this.deleteContainer = deleteContainer;
        this.viewPager = viewPager;
        this.header = header;
        this.tabLayout = tabLayout;
        this.title = title;
    }
}
