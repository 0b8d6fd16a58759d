/*
 * Routes clicks from CompleteFragment's buttons by an action code fixed at construction. Code 0
 * posts a TaskRunner(2, owner) onto the main view pager. Codes 1 and 2 add one to
 * AppConfig.adCounter and switch the pager to page 0 or page 3. Codes 3 and 4 call the owner's
 * showImages or showMusic, and any other code calls showVideos.
 */
package app.ui2;

import app.core.AppConfig;
import app.dialog.TaskRunner;
import app.ui.binding.MainDrawerBinding;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class CompleteClickListener implements View.OnClickListener {
    public final int action;
    public final CompleteFragment owner;

    public CompleteClickListener(CompleteFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        CompleteFragment owner = this.owner;
        switch (action) {
            case 0:
                boolean selectionMode = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Boolean firstRun = AppConfig.isFirstRun;
                MainDrawerBinding mainBinding = owner.getMainBinding();
                TaskRunner runnable = new TaskRunner(2, owner);
                // Posting queues the TaskRunner on the pager's UI message queue, so it runs after
                // this click handler has returned.
                mainBinding.viewPager.post(runnable);
                return;
            case 1:
                boolean selectionMode2 = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // Both page-switch cases raise the global counter before switching; for example, a
                // counter of 4 becomes 5 and then page 0 is shown.
                AppConfig.adCounter = AppConfig.adCounter + 1;
                owner.getMainBinding().viewPager.setCurrentItem(0);
                return;
            case 2:
                boolean selectionMode3 = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                AppConfig.adCounter = AppConfig.adCounter + 1;
                owner.getMainBinding().viewPager.setCurrentItem(3);
                return;
            case 3:
                boolean selectionMode4 = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.showImages();
                return;
            case 4:
                boolean selectionMode5 = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.showMusic();
                return;
            // Every code outside 0 to 4, negatives included, lands here and shows videos.
            default:
                boolean selectionMode6 = CompleteFragment.selectionMode;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.showVideos();
                return;
        }
    }
}
