package app.dialog;

import android.view.View;

import androidx.cardview.widget.CardView;

import app.ui.binding.ItemBinding2;
import app.ui2.HomeFragment;
import common.DateHeaderBinding;
import checks.Checks;
import drawer.DrawerListener;

/**
 * Hides the home screen card while the navigation drawer is open and shows it again once the drawer is closed.
 */
public final class DrawerVisibilityListener implements DrawerListener  {


    @Override
    public final void onDrawerSlide(View drawerView, float slideOffset) {
        Checks.checkNotNullParameter(drawerView, "drawerView");

    }


    @Override
    public final void onDrawerOpened(View drawerView) {
        Checks.checkNotNullParameter(drawerView, "drawerView");
        DateHeaderBinding binding = HomeFragment.bindingHome;
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("bindingHome");
            throw null;
        }
        ((CardView) ((ItemBinding2) binding.content).cardContainer).setVisibility(View.GONE);
    }



    @Override
    public final void onDrawerClosed(View drawerView) {
        Checks.checkNotNullParameter(drawerView, "drawerView");
        DateHeaderBinding binding = HomeFragment.bindingHome;
        if (binding == null) {
            Checks.throwUninitializedPropertyAccessException("bindingHome");
            throw null;
        }
        ((CardView) ((ItemBinding2) binding.content).cardContainer).setVisibility(View.VISIBLE);
    }


    @Override
    public final void onDrawerStateChanged() {

    }
}
