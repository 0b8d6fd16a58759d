package all.video.downloader.hdfreevideodownloader.Activities;

import all.video.downloader.hdfreevideodownloader.R;

import android.app.Dialog;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.dialog.CrashReportClickListener;

import db.ActivityCrashBinding;

/**
 * The error screen CustomActivityOnCrash opens after a crash: the user types what happened and
 * sends it under "Crashes" (CrashReportClickListener 1), or goes back to the main screen (0).
 */
public final class CrashActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;

    public ActivityCrashBinding binding;
    public Dialog progressDialog;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = ActivityCrashBinding.inflate(getLayoutInflater());
        setContentView(this.binding.root);
        this.progressDialog = new AlertDialog.Builder(this).setView(R.layout.progress_dialog).create();
        this.binding.backButton.setOnClickListener(new CrashReportClickListener(this, 0));
        this.binding.submitButton.setOnClickListener(new CrashReportClickListener(this, 1));
    }
}
