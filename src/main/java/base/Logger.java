package base;

import all.video.downloader.hdfreevideodownloader.Activities.WhatsAppActivity;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * OK of the "permission denied for good" alert: opens the app's settings page, and the activity
 * asks again when it comes back (onStart).
 */
public final class Logger implements DialogInterface.OnClickListener {
    public final WhatsAppActivity activity;
    public final int mode;

    public Logger(WhatsAppActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        activity.needsPermissionRequest = true;
        activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}
