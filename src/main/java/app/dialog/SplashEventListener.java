package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.Splash;

import bindings.DateHeaderBinding;
import app.ui2.HomeFragment;
import app.ui2.LinkPasteFragment;
import sdkinit.StartupListener;
import sdkinit.StartupStatus;

public final class SplashEventListener implements StartupListener {
    public final int actionId;

    public SplashEventListener(int i) {
        this.actionId = i;
    }

    /**
     * The startup status is never inspected. actionId only selects which class's static field is
     * read before returning.
     */
    @Override
    public final void onEvent(StartupStatus status) {
        switch (this.actionId) {
            case 0:
                int i = Splash.DEFAULT_INDEX;
                return;
            case 1:
                DateHeaderBinding dateHeaderBinding = HomeFragment.currentBinding;
                return;
            default:
                int i2 = LinkPasteFragment.INITIAL_STATE;
                return;
        }
    }
}
