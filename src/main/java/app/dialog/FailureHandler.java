package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Feedback not written (ClickHandler mode 1): closes the activity's progress dialog and says so;
 * the feedback dialog stays open to send again.
 */
public final class FailureHandler implements OnFailureListener {
    public final int kind;
    public final MainActivity activity;
    public final Context context;

    public FailureHandler(MainActivity mainActivity, Context context, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.context = context;
    }

    @Override
    public final void onFailure(Exception exception) {
        this.activity.dialog.dismiss();
        Toast.makeText(this.context, this.context.getString(R.string.failed), Toast.LENGTH_SHORT).show();
    }
}
