/*
 * Inflates or binds the main screen layout and keeps its bottom-bar, drawer and pager views as
 * final fields. inflate creates the layout with no parent and hands it to bind. bind finds fifteen
 * children with findViewById, checks them all together, and passes the root twice to the
 * constructor. getRoot returns the DrawerLayout stored from that root.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import all.video.downloader.hdfreevideodownloader.R;

import com.google.android.material.navigation.NavigationView;

/**
 * Holds view references for a screen with two DrawerLayout views, a NavigationView and a
 * ViewPager2. Every field is final and is set only by the constructor.
 * In the activity_main binding, mainDrawer is the root and drawerLayout the same DrawerLayout by its id.
 * iconOne, iconTwo, iconThree are the downloaded, home and in-progress icons of the bottom bar;
 * titleText, subtitleText, captionText their labels; leftPanel, panelLayout, bottomPanel their
 * buttons; topFrame the back button, bottomFrame the banner slot, footerTitle the window count.
 */
public final class MainDrawerBinding {

    public final DrawerLayout mainDrawer;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView captionText;

    public final FrameLayout topFrame;

    public final FrameLayout bottomFrame;

    public final LinearLayout leftPanel;

    public final DrawerLayout drawerLayout;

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
     * Stores each argument as given without null checks; only bind guarantees that mainDrawer and
     * drawerLayout are the same object.
     */
    public MainDrawerBinding(DrawerLayout mainDrawer, TextView titleText,
            TextView subtitleText, TextView captionText, FrameLayout topFrame,
            FrameLayout bottomFrame,
            LinearLayout leftPanel, DrawerLayout drawerLayout, LinearLayout panelLayout,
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
        this.drawerLayout = drawerLayout;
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

    /**
     * When built by bind or inflate, this is the inflated root view.
     */
    public DrawerLayout getRoot() {
        return mainDrawer;
    }

    /**
     * With a null parent and attachToRoot false, the returned view is unattached, and layout
     * attributes on the root are not turned into LayoutParams.
     */
    public static MainDrawerBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * findViewById also checks rootView itself and returns a generic type, so a view of the wrong
     * class throws ClassCastException at the assignment where it is stored.
     */
    public static MainDrawerBinding bind(View rootView) {
        TextView titleText = rootView.findViewById(R.id.downloadedText);
        TextView subtitleText = rootView.findViewById(R.id.homeText);
        TextView captionText = rootView.findViewById(R.id.inprogressText);
        FrameLayout topFrame = rootView.findViewById(R.id.back);
        FrameLayout bottomFrame = rootView.findViewById(R.id.bannerContainer);
        LinearLayout leftPanel = rootView.findViewById(R.id.download);
        LinearLayout panelLayout = rootView.findViewById(R.id.home);
        ImageView iconOne = rootView.findViewById(R.id.imgDownload);
        ImageView iconTwo = rootView.findViewById(R.id.imgHome);
        ImageView iconThree = rootView.findViewById(R.id.imgInprogress);
        LinearLayout bottomPanel = rootView.findViewById(R.id.inprogress);
        FrameLayout contentFrame = rootView.findViewById(R.id.mainContent);
        NavigationView navigationView = rootView.findViewById(R.id.navView);
        ViewPager2 viewPager = rootView.findViewById(R.id.pager);
        TextView footerTitle = rootView.findViewById(R.id.tabCount);
        // All fifteen lookups run before this single check. Unlike the messages in the other
        // bindings, this one does not name the missing id, so any one null gives the same message.
        if (titleText == null || subtitleText == null || captionText == null || topFrame == null
                || bottomFrame == null || leftPanel == null || panelLayout == null || iconOne == null
                || iconTwo == null || iconThree == null || bottomPanel == null || contentFrame == null
                || navigationView == null || viewPager == null || footerTitle == null) {
            throw new NullPointerException("Missing required view in activity_main");
        }
        // rootView must be a DrawerLayout; it is cast once, and the same reference fills both
        // mainDrawer and drawerLayout.
        DrawerLayout drawer = (DrawerLayout) rootView;
        return new MainDrawerBinding(drawer, titleText, subtitleText, captionText, topFrame, bottomFrame,
                leftPanel, drawer, panelLayout, iconOne, iconTwo, iconThree, bottomPanel, contentFrame,
                navigationView, viewPager, footerTitle);
    }
}
