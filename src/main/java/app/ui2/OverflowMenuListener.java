package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.HistoryActivity;
import all.video.downloader.hdfreevideodownloader.R;
import app.core.AppConfig;
import app.header.DateHeaderBinding;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.PopupMenu;

public final class OverflowMenuListener implements PopupMenu.OnMenuItemClickListener {
    public final HomeFragment owner;

    public OverflowMenuListener(HomeFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        DateHeaderBinding dateHeaderBinding = HomeFragment.currentBinding;
        hb.c_2.i(this.owner, "this$0");
        // Items other than these three do nothing, yet the click is still reported as handled.
        if (menuItem.getItemId() == R.id.addToBookmark) {
            AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);

            ToastCoroutine coroutine = new ToastCoroutine(this.owner, null);
            // The toast work is launched on owner.scope instead of running inside this call.
            yd.a_2.t(this.owner.scope, null, coroutine, 3);

        } else if (menuItem.getItemId() == R.id.openTab) {
            AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
            this.owner.getMainBinding().viewPager.b(8, false);
        } else if (menuItem.getItemId() == R.id.history) {
            AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1);
            Intent intent = new Intent(this.owner.g0(), HistoryActivity.class);
            // resultLauncher must be set before History is chosen, or this throws. Launching
            // through it sends the activity's result to the launcher's callback.
            androidx.activity.result.c_2 launcher = this.owner.resultLauncher;
            if (launcher != null) {
                launcher.a(intent);
            } else {
                hb.c_2.C("resultLauncher");
                throw null;
            }
        }
        return true;
    }
}
