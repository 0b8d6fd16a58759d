/*
 * Handles the play and download buttons on a found-media row, choosing the action by mode. Play
 * stores the item's link and kind in AppConfig and opens PlayActivity. Download raises
 * AppConfig.adCounter; once the counter reaches 3 it is reset, and if an interstitial is loaded,
 * AdWaitTimer takes over the rest of the click. Otherwise mp3, mp4 and video go to
 * LinkPasteFragment.startDownload, and other types post a DownloadRunnable to the main thread.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui2.LinkPasteFragment;
import app.core.AppConfig;
import app.ads.AdHolder;
import app.util.BrowserUtils;
import app.model.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class PlayClickListener implements View.OnClickListener {
    public final MediaItem item;
    public final String type;
    public final MediaListAdapter owner;

    // 0 = play the item, anything else = download it
    public final int mode;

    /**
     * Adapter-first argument order builds a download listener.
     */
    public PlayClickListener(MediaListAdapter mediaListAdapter, String str, MediaItem mediaItem) {
        this.mode = 1;
        this.owner = mediaListAdapter;
        this.type = str;
        this.item = mediaItem;
    }

    /**
     * Item-first argument order builds a play listener.
     */
    public PlayClickListener(MediaItem mediaItem, String str, MediaListAdapter mediaListAdapter) {
        this.mode = 0;
        this.item = mediaItem;
        this.type = str;
        this.owner = mediaListAdapter;
    }

    @Override
    public final void onClick(View view) {
        int i = mode;
        if (i != 0) {
            Intrinsics.checkNotNullParameter(owner, "this$0");
            Intrinsics.checkNotNullParameter(type, "$type");
            Intrinsics.checkNotNullParameter(item, "$file");
            Number number = AppConfig.adCounter;
            Intrinsics.checkNotNullExpressionValue(number, "adCounter");
            Context context = owner.context;
            // Every third click an interstitial is shown first, if one is loaded
            if (number.intValue() > 2) {
                // The reset happens even when no ad is loaded. For example, a click at a count of
                // 2 only raises it to 3, and the next click comes here.
                AppConfig.adCounter = 0;
                if (AdHolder.interstitialAd != null) {
                    ProgressDialog progressDialog = new ProgressDialog(context);
                    progressDialog.setMessage("Ad is loading...");
                    progressDialog.setCanceledOnTouchOutside(false);
                    progressDialog.show();
                    // Returning here keeps the download from starting now; AdWaitTimer.onFinish
                    // starts it after the ad.
                    new AdWaitTimer(progressDialog, owner, type, item).start();
                    return;
                }
                // With no ad loaded, the direct types break out to startDownload below, and other
                // types post a DownloadRunnable with kind 0.
                switch (type) {
                    case "mp3":
                    case "mp4":
                    case "video":
                        break;
                    default: {
                        Handler handler = new Handler(Looper.getMainLooper());
                        String downloadDir = BrowserUtils.getDownloadPath(context);
                        String fileName = item.fileName;
                        handler.post(new DownloadRunnable(item, owner, fileName, downloadDir, 0));
                        return;
                    }
                }
            } else {
                // Below the threshold the count rises by one and the download starts at once,
                // using kind 1 for a DownloadRunnable.
                AppConfig.adCounter = AppConfig.adCounter + 1;
                switch (type) {
                    case "mp3":
                    case "mp4":
                    case "video":
                        break;
                    default: {
                        Handler handler = new Handler(Looper.getMainLooper());
                        String downloadDir = BrowserUtils.getDownloadPath(context);
                        String fileName = item.fileName;
                        handler.post(new DownloadRunnable(item, owner, fileName, downloadDir, 1));
                        return;
                    }
                }
            }
            ((LinkPasteFragment) owner.listener).startDownload(item);
        } else {
            Intrinsics.checkNotNullParameter(item, "$file");
            Intrinsics.checkNotNullParameter(type, "$type");
            Intrinsics.checkNotNullParameter(owner, "this$0");
            // The Intent below carries no extras, so the item travels only in these AppConfig
            // fields, all of which are set before the activity starts.
            AppConfig.isOnlineMedia = true;
            String link = item.url;
            AppConfig.fileUri = Uri.parse(link);
            // Playing also counts toward the next interstitial.
            AppConfig.adCounter = AppConfig.adCounter + 1;
            Context context = owner.context;
            switch (type) {
                case "mp3":
                case "mp4":
                case "video":
                    // isVideo is true only for the three direct-download types, and every other
                    // type clears it.
                    AppConfig.isVideo = true;
                    break;
                default:
                    AppConfig.isVideo = false;
                    break;
            }
            AppConfig.onlineMediaLink = link;
            Intent intent = new Intent(context, PlayActivity.class);
            context.startActivity(intent);
        }
    }
}
