/*
 * Handles items chosen in HomeFragment's overflow popup menu. Each of the four recognised items
 * first adds one to AppConfig.adCounter. Add-to-bookmark then launches a coroutine in the owner's
 * scope that runs ToastCoroutineKt._showToast. Open-tab jumps the main pager to page 8, while
 * history and bookmarks start their activities through the owner's shared result launcher.
 */
package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.BookmarkActivity;
import all.video.downloader.hdfreevideodownloader.Activities.HistoryActivity;
import all.video.downloader.hdfreevideodownloader.R;
import app.core.AppConfig;
import bindings.DateHeaderBinding;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        // Items other than these four do nothing, yet the click is still reported as handled.
        if (menuItem.getItemId() == R.id.addToBookmark) {
            AppConfig.adCounter = AppConfig.adCounter + 1;

            HomeFragment homeFragment = this.owner;
            // Started with an empty extra context and default start mode, so it runs on whatever
            // dispatcher the owner's scope carries.
            BuildersKt.launch(this.owner.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ToastCoroutineKt._showToast(homeFragment, continuation));

        } else if (menuItem.getItemId() == R.id.openTab) {
            AppConfig.adCounter = AppConfig.adCounter + 1;
            // Passing false makes the jump to page 8 immediate instead of smooth-scrolled.
            this.owner.getMainBinding().viewPager.setCurrentItem(8, false);
        } else if (menuItem.getItemId() == R.id.history) {
            AppConfig.adCounter = AppConfig.adCounter + 1;
            Intent intent = new Intent(this.owner.requireContext(), HistoryActivity.class);
            // resultLauncher is filled in BaseTabFragment.onViewCreated; before that, this branch
            // throws an uninitialized-property exception.
            androidx.activity.result.ActivityResultLauncher<Intent> launcher = this.owner.resultLauncher;
            if (launcher != null) {
                launcher.launch(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                throw null;
            }
        } else if (menuItem.getItemId() == R.id.bookmarks) {
            AppConfig.adCounter = AppConfig.adCounter + 1;
            // The bookmark list answers through the same launcher (MainResultHandler's result code 4).
            this.owner.resultLauncher.launch(new Intent(this.owner.requireContext(), BookmarkActivity.class));
        }
        return true;
    }
}
