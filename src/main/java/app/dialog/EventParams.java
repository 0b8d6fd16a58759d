/*
 * Success callback for a Play-services Task. Once the write completes, it closes the activity's
 * progress dialog, then the dialog it was given, and shows the submit string as a short toast.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

/**
 * Feedback written (ClickHandler mode 1): closes the activity's progress dialog and the feedback
 * dialog, then says so.
 */
public final class EventParams implements OnSuccessListener {
    public final int kind;
    public final MainActivity activity;
    public final Context context;
    public final AlertDialog dialog;

    public EventParams(MainActivity mainActivity, Context context, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
        this.context = context;
        this.dialog = alertDialog;
    }

    @Override
    public final void onSuccess(Object result) {
        // The activity's own dialog field, which must be set before this callback runs or dismiss
        // throws.
        this.activity.dialog.dismiss();
        this.dialog.dismiss();
        // The text comes from the passed context, not from the activity.
        Toast.makeText(this.context, this.context.getString(R.string.submit), Toast.LENGTH_SHORT).show();
    }
}
