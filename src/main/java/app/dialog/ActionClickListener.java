/*
 * Routes clicks from several screens through one listener class: the caller fixes actionId and
 * target at construction, and onClick casts target to the type its branch expects. The branches
 * close the player with a slide-down exit, close the onboarding activity, step back in the
 * download screen, or reset the tabs screen on a background coroutine. Branches 2 and 3 change
 * shared state: AppConfig.clickCount, AppConfig.isSelectMode and the tabs fragment's firstLoad
 * flag.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.view.View;

import app.tabs.TabRunnable;
import app.ui2.DownloadFragment;
import app.ui2.OnboardingFourFragment;
import app.ui2.ResetTabCoroutine;
import app.ui2.TabsFragment;
import app.core.AppConfig;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Sends a click to one of several targets, chosen by actionId. The target must have the type that
 * branch casts to, or the click throws ClassCastException. Any actionId above 3 does nothing.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                PlayActivity playActivity = (PlayActivity) target;
                int i = PlayActivity.DEFAULT_VALUE;
                playActivity.finish();
                // Called right after finish(): the first id is the enter animation for the screen
                // shown next and the second is the exit animation for this one, so the player
                // slides down while the next screen appears without animation.
                playActivity.overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
                return;
            case 1:
                OnboardingFourFragment onboardingFragment = (OnboardingFourFragment) target;
                int i2 = OnboardingFourFragment.DEFAULT_INDEX;
                onboardingFragment.requireActivity().finish();
                return;
            case 2:
                DownloadFragment downloadFragment = (DownloadFragment) target;
                int i3 = DownloadFragment.INITIAL_STATE;
                AppConfig.clickCount = AppConfig.clickCount + 1;
                // In select mode a click only leaves select mode and posts TabRunnable(18) to the
                // shared pager, and the page does not change; the flag is cleared even when
                // MainActivity.viewPager is null. Outside select mode the click jumps to page 0.
                if (AppConfig.isSelectMode) {
                    AppConfig.isSelectMode = false;
                    View view2 = MainActivity.viewPager;
                    if (view2 != null) {
                        view2.post(new TabRunnable(18));
                        return;
                    }
                    return;
                }
                downloadFragment.getMainBinding().viewPager.setCurrentItem(0);
                return;
            case 3:
                TabsFragment tabsFragment = (TabsFragment) target;
                androidx.lifecycle.MutableLiveData tabIndex = TabsFragment.selectedTabIndex;
                tabsFragment.firstLoad = false;
                // launch returns at once; the reset runs later on the IO dispatcher inside the
                // fragment's own scope, after firstLoad is already false.
                BuildersKt.launch(tabsFragment.scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, new ResetTabCoroutine(tabsFragment, null));
                return;
        }
    }
}
