/*
 * Reads HomeFragment.currentBinding afresh on each open and close event, so it always acts on the
 * home view that is current at that moment. If that static field is still null, the event throws
 * UninitializedPropertyAccessException instead of changing visibility. Slide events only
 * null-check the view, and state changes are ignored.
 */
package app.dialog;

import android.view.View;

import androidx.drawerlayout.widget.DrawerLayout;

import app.ui2.HomeFragment;
import bindings.DateHeaderBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Hides the home screen card while the navigation drawer is open and shows it again once the drawer is closed.
 * The card is the ad slot SVAdmob.
 */
public final class DrawerVisibilityListener implements DrawerLayout.DrawerListener  {


    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");

    }


    @Override
    public final void onDrawerOpened(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        DateHeaderBinding binding = HomeFragment.currentBinding;
        if (binding == null) {
            // This call always throws. The following throw null is never reached and only tells
            // the compiler that the branch ends.
            Intrinsics.throwUninitializedPropertyAccessException("currentBinding");
            throw null;
        }
        binding.homePage.SVAdmob.setVisibility(View.GONE);
    }



    @Override
    public final void onDrawerClosed(View drawerView) {
        Intrinsics.checkNotNullParameter(drawerView, "drawerView");
        DateHeaderBinding binding = HomeFragment.currentBinding;
        // Same guard as in onDrawerOpened, so closing the drawer before the home view exists also
        // throws.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentBinding");
            throw null;
        }
        binding.homePage.SVAdmob.setVisibility(View.VISIBLE);
    }


    @Override
    public final void onDrawerStateChanged(int newState) {

    }
}
