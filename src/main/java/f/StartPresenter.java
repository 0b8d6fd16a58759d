package f;

import all.video.downloader.hdfreevideodownloader.Activities.StartActivity;

/**
 * Holds the start screen it was made for.
 */
public final class StartPresenter {
    public final StartActivity activity;
    public final int kind;

    public StartPresenter(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }
}
