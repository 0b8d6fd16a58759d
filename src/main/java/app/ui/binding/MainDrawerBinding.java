package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds view references for a screen with two DrawerLayout views, a NavigationView and a
 * ViewPager2. Every field is final and is set only by the constructor.
 */
public final class MainDrawerBinding {

    public final DrawerLayout mainDrawer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final FrameLayout topFrame;

    public final FrameLayout bottomFrame;

    public final LinearLayout leftPanel;

    public final DrawerLayout navDrawer;

    public final LinearLayout panelLayout;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final LinearLayout bottomPanel;

    public final FrameLayout contentFrame;

    public final NavigationView navigationView;

    public final ViewPager2 viewPager;

    public final TextView footerTitle;

    /**
     * Arguments are assigned in order, with no checks. Several share a type: four TextView, and
     * three each of FrameLayout, ImageView and LinearLayout. Swapped arguments of the same type
     * still compile.
     */
    public MainDrawerBinding(DrawerLayout mainDrawer, TextView titleText,
            TextView subtitleText, TextView captionText, FrameLayout topFrame,
            FrameLayout bottomFrame,
            LinearLayout leftPanel, DrawerLayout navDrawer, LinearLayout panelLayout,
            ImageView iconOne,
            ImageView iconTwo, ImageView iconThree, LinearLayout bottomPanel,
            FrameLayout contentFrame, NavigationView navigationView, ViewPager2 viewPager,
            TextView footerTitle) {
        this.mainDrawer = mainDrawer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.topFrame = topFrame;
        this.bottomFrame = bottomFrame;
        this.leftPanel = leftPanel;
        this.navDrawer = navDrawer;
        this.panelLayout = panelLayout;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.bottomPanel = bottomPanel;
        this.contentFrame = contentFrame;
        this.navigationView = navigationView;
        this.viewPager = viewPager;
        this.footerTitle = footerTitle;
    }
}
