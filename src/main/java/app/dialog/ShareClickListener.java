/*
 * Builds an ACTION_SEND intent for the stored uri and opens a system chooser from PlayActivity.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.AppConfig;

/**
 * Share button of PlayActivity: sends the uri of the item on screen.
 */
public final class ShareClickListener implements View.OnClickListener {
    public final int kind;
    public final Uri uri;
    public final PlayActivity activity;

    public ShareClickListener(Uri uri, PlayActivity activity, int kind) {
        this.kind = kind;
        this.uri = uri;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // The MIME type comes from the global AppConfig.isVideo at the moment of the click, not
        // from the uri.
        intent.setType(AppConfig.isVideo ? "video/*" : "image/*");
        intent.putExtra(Intent.EXTRA_STREAM, this.uri);
        // The read grant lets the receiving app open a content uri it has no permission of its own
        // to read.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        this.activity.startActivity(Intent.createChooser(intent, "Share"));
    }
}
