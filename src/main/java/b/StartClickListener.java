/*
 * Click handler that leaves the start screen. It launches MainActivity from the StartActivity it
 * holds, then finishes that activity.
 */
package b;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.StartActivity;

import android.content.Intent;
import android.view.View;

/**
 * "Let's start": the main screen opens in place of the start screen.
 */
public final class StartClickListener implements View.OnClickListener {
    public final StartActivity activity;
    public final int kind;

    public StartClickListener(StartActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing after the start call removes the start screen from the back stack, so Back
        // from the main screen exits instead of returning here.
        activity.finish();
    }
}
