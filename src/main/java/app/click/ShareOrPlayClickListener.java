package app.click;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import app.core.AppConfig;

import java.io.File;

import model.FileItem;

public final class ShareOrPlayClickListener implements View.OnClickListener {
    public final int mode;
    public final StatusAdapter adapter;
    public final FileItem item;

    public ShareOrPlayClickListener(StatusAdapter adapter, FileItem item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                AppConfig.adCounter = AppConfig.adCounter + 1;
                Intent shareIntent;
                StringBuilder sb;

                if (this.item.isVideo) {
                    shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("video/mp4");
                    sb = new StringBuilder("file://");
                } else {
                    shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/jpg");
                    sb = new StringBuilder("file://");
                }
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(sb.append(this.item.file.getAbsolutePath()).toString()));
                // adapter.context is set by createItemHolder in modes 0 and 1, so a row must have
                // been created before a click can reach this line.
                this.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
                return;
            }
            default: {
                // Open the file in the player
                AppConfig.adCounter = AppConfig.adCounter + 1;
                boolean isVideo = this.item.isVideo;
                File file = this.item.file;
                Context context;
                Intent playIntent;
                if (isVideo) {
                    Uri uri = Uri.fromFile(file);
                    // PlayActivity gets the media through AppConfig.isVideo and AppConfig.fileUri
                    // rather than intent extras, so both must be set before startActivity.
                    AppConfig.isVideo = true;
                    AppConfig.fileUri = uri;
                    // All three globals are overwritten on every open, so values from an earlier
                    // play never carry over to this one.
                    AppConfig.isOnlineMedia = false;
                    context = this.adapter.context;
                    playIntent = new Intent(this.adapter.context, PlayActivity.class);
                } else {
                    Uri uri = Uri.fromFile(file);
                    AppConfig.isVideo = false;
                    AppConfig.fileUri = uri;
                    AppConfig.isOnlineMedia = false;
                    context = this.adapter.context;
                    playIntent = new Intent(this.adapter.context, PlayActivity.class);
                }
                context.startActivity(playIntent);
                ((Activity) this.adapter.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                return;
            }
        }
    }
}
