/*
 * Handles the two buttons of the crash screen, picked by actionId: 0 returns to MainActivity and
 * closes the crash screen, and any other value submits a report. A report needs non-empty text and
 * a device name; it is written under a new child of Crashes in Firebase Realtime Database while
 * the progress dialog shows, and CrashSubmitListener then reports the outcome.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.CrashActivity;
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.model.CrashReport;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import db.ActivityCrashBinding;
import kotlin.text.StringsKt;

public final class CrashReportClickListener implements View.OnClickListener {
    public final int actionId;
    public final CrashActivity activity;

    /**
     * Arguments come in the order activity, then id, which is the reverse of ActionClickListener.
     */
    public CrashReportClickListener(CrashActivity crashActivity, int i) {
        this.actionId = i;
        this.activity = crashActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        CrashActivity crashActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = CrashActivity.DEFAULT_VALUE;
                crashActivity.startActivity(new Intent(crashActivity, MainActivity.class));
                crashActivity.finish();
                return;
            default:
                int i3 = CrashActivity.DEFAULT_VALUE;
                ActivityCrashBinding savedVideoBinding = crashActivity.binding;
                String text = StringsKt.trim(((EditText) savedVideoBinding.reportInput).getText().toString()).toString();
                String str = Build.MANUFACTURER;
                String str2 = Build.MODEL;
                // A case-sensitive prefix check builds the device name without repeating the
                // maker: manufacturer Abc with model Abc X1 stays Abc X1, while model X1 becomes
                // Abc X1.
                if (!StringsKt.startsWith(str2, str, false)) {
                    str2 = str + " " + str2;
                }
                // The text is trimmed first, so input made only of spaces counts as empty and
                // leads to the toast below instead of a submission.
                if (!(text.length() == 0)) {
                    if (!(str2.length() == 0)) {
                        Dialog dialog = crashActivity.progressDialog;
                        dialog.show();
                        DatabaseReference crashes = FirebaseDatabase.getInstance().getReference("Crashes");
                        // push() makes a new unique child key on the client; the same key is
                        // stored inside the report and used as its path.
                        String key = String.valueOf(crashes.push().getKey());
                        CrashReport report = new CrashReport(key, str2, text);
                        Task result = crashes.child(key).setValue(report);
                        // Both listeners are the same class: on failure onComplete returns early
                        // and onFailure, run on the main thread, dismisses the dialog, so a
                        // failure is handled once.
                        result.addOnCompleteListener(new CrashSubmitListener(crashActivity));
                        CrashSubmitListener failureListener = new CrashSubmitListener(crashActivity);
                        result.addOnFailureListener(TaskExecutors.MAIN_THREAD, failureListener);
                        return;
                    }
                }
                Toast.makeText(crashActivity, crashActivity.getString(R.string.stop_toast), Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
