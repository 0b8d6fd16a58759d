/*
 * Opens a tapped list item in PlayActivity. The listener keeps an adapter, a position and a mode:
 * mode 0 treats the adapter as a DownloadsAdapter holding VideoItem entries, and mode 1 treats it
 * as a StatusAdapter holding ImageItem entries. In either case the item's path string is resolved
 * through DocumentFile.fromTreeUri, and the resulting URI is stored in AppConfig.fileUri together
 * with isVideo and isOnlineMedia set to false. PlayActivity then starts with the slide_up
 * transition. Each handled tap increments AppConfig.adCounter.
 */
package app.click;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;

import model.ImageItem;
import model.VideoItem;

import app.ui.DownloadsAdapter;
import app.ui.StatusAdapter;

public final class ItemClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Held as a generic adapter; the mode decides which concrete adapter it is cast to, so a mode
     * that does not match the adapter throws ClassCastException at tap time.
     */
    public final RecyclerView.Adapter holder;
    /**
     * The position is captured when the listener is built but indexes items only at click time, so
     * it reads whatever entry sits at that index when the tap happens.
     */
    public final int position;

    public ItemClickListener(RecyclerView.Adapter holder, int position, int mode) {
        this.mode = mode;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        final int mode = this.mode;
        final int pos = this.position;
        final RecyclerView.Adapter holder = this.holder;
        // Modes other than 0 and 1 match no case, so the tap does nothing, not even the counter
        // increment.
        switch (mode) {
            case 0: {
                DownloadsAdapter downadp = (DownloadsAdapter) holder;
                // The substring match accepts ".mp4" anywhere in the path: "a.mp4.jpg" counts. The
                // two branches differ only in the isVideo value.
                if (((VideoItem) downadp.items.get(pos)).path.contains(".mp4")) {
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    // The stored path is parsed as a tree URI, and the document URI returned by
                    // DocumentFile goes to AppConfig.fileUri instead of the path string itself.
                    Uri uri = DocumentFile.fromTreeUri(downadp.context, Uri.parse(((VideoItem) downadp.items.get(pos)).path)).getUri();
                    AppConfig.isVideo = true;
                    AppConfig.fileUri = uri;
                    AppConfig.isOnlineMedia = false;
                    downadp.context.startActivity(new Intent(downadp.context, PlayActivity.class));
                    ((Activity) downadp.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    return;
                }
                AppConfig.adCounter = AppConfig.adCounter + 1;
                Uri uri2 = DocumentFile.fromTreeUri(downadp.context, Uri.parse(((VideoItem) downadp.items.get(pos)).path)).getUri();
                AppConfig.isVideo = false;
                AppConfig.fileUri = uri2;
                AppConfig.isOnlineMedia = false;
                downadp.context.startActivity(new Intent(downadp.context, PlayActivity.class));
                ((Activity) downadp.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                return;
            }
            case 1: {
                StatusAdapter statadp = (StatusAdapter) holder;
                // The same ".mp4" substring test as in mode 0, applied here to the status list's
                // ImageItem paths.
                if (((ImageItem) statadp.items.get(pos)).path.contains(".mp4")) {
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    Uri uri = DocumentFile.fromTreeUri(statadp.context, Uri.parse(((ImageItem) statadp.items.get(pos)).path)).getUri();
                    AppConfig.isVideo = true;
                    AppConfig.fileUri = uri;
                    AppConfig.isOnlineMedia = false;
                    statadp.context.startActivity(new Intent(statadp.context, PlayActivity.class));
                    ((Activity) statadp.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    return;
                }
                AppConfig.adCounter = AppConfig.adCounter + 1;
                // A status whose path lacks ".mp4", such as one ending in ".jpg", opens with
                // isVideo set to false.
                Uri uri2 = DocumentFile.fromTreeUri(statadp.context, Uri.parse(((ImageItem) statadp.items.get(pos)).path)).getUri();
                AppConfig.isVideo = false;
                AppConfig.fileUri = uri2;
                AppConfig.isOnlineMedia = false;
                statadp.context.startActivity(new Intent(statadp.context, PlayActivity.class));
                ((Activity) statadp.context).overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                return;
            }
        }
    }
}
