/*
 * Handles a tap on a local file row: mode 0 shares the file through a send chooser, and any other
 * mode opens it in PlayActivity. Playback hands over the file only through the static AppConfig
 * fields isVideo, fileUri and isOnlineMedia, which are written before the activity starts, since
 * the intent itself carries no extras. Every tap, in either mode, increments AppConfig.adCounter.
 */
package app.click;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.core.AppConfig;

import model.FileItem;

public final class FileActionListener implements View.OnClickListener {
    /**
     * Selects the action: 0 shares the file, and any other value plays it.
     */
    public final int mode;
    public final StatusAdapter host;
    public final FileItem file;

    public FileActionListener(StatusAdapter host, FileItem file, int mode) {
        this.mode = mode;
        this.host = host;
        this.file = file;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        final StatusAdapter holder = this.host;
        final FileItem item = this.file;
        switch (mode) {
            case 0:
                AppConfig.adCounter = AppConfig.adCounter + 1;
                if (item.isVideo) {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("video/mp4");
                    shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + item.file.getAbsolutePath()));
                    holder.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
                    return;
                }
                Intent shareIntent2 = new Intent("android.intent.action.SEND");
                shareIntent2.setType("image/jpg");
                shareIntent2.putExtra("android.intent.extra.STREAM", Uri.parse("file://" + item.file.getAbsolutePath()));
                holder.context.startActivity(Intent.createChooser(shareIntent2, "Share image"));
                return;
            default:
                AppConfig.adCounter = AppConfig.adCounter + 1;
                if (item.isVideo) {
                    // Unlike the share branch, this branch builds the URI with Uri.fromFile rather
                    // than by joining a string.
                    Uri uri = Uri.fromFile(item.file);
                    AppConfig.isVideo = true;
                    AppConfig.fileUri = uri;
                    AppConfig.isOnlineMedia = false;
                    // The host's context must be an Activity for the cast on the next line, which
                    // swaps in the slide_up animation right after the start.
                    holder.context.startActivity(new Intent(holder.context, PlayActivity.class));
                    ((Activity) holder.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    return;
                }
                Uri uri2 = Uri.fromFile(item.file);
                AppConfig.isVideo = false;
                AppConfig.fileUri = uri2;
                AppConfig.isOnlineMedia = false;
                holder.context.startActivity(new Intent(holder.context, PlayActivity.class));
                ((Activity) holder.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                return;
        }
    }
}
