/*
 * Receives the outcome of one crash-report upload; CrashReportClickListener registers it as both
 * the completion and the failure listener of the same task. A failure dismisses the progress
 * dialog and shows an error toast but keeps the crash screen open, while a success dismisses it,
 * shows a confirmation and finishes the activity.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.CrashActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.Dialog;
import android.widget.Toast;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class CrashSubmitListener implements OnFailureListener, OnCompleteListener {
    public final CrashActivity activity;

    public CrashSubmitListener(CrashActivity crashActivity) {
        this.activity = crashActivity;
    }

    @Override
    public final void onFailure(Exception exception) {
        int i = CrashActivity.DEFAULT_VALUE;
        CrashActivity crashActivity = this.activity;
        Dialog dialog = crashActivity.progressDialog;
        dialog.dismiss();
        Toast.makeText(crashActivity, crashActivity.getString(R.string.failed), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onComplete(Task task) {
        // Failed tasks are left to onFailure; without this return a failure would also show the
        // success toast and close the screen.
        if (task.getException() != null) {
            return;
        }
        int i = CrashActivity.DEFAULT_VALUE;
        CrashActivity crashActivity = this.activity;
        Dialog dialog = crashActivity.progressDialog;
        dialog.dismiss();
        Toast.makeText(crashActivity, crashActivity.getString(R.string.submit), Toast.LENGTH_SHORT).show();
        crashActivity.finish();
    }
}
