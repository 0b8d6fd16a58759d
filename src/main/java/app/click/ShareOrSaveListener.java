/*
 * Handles the share and save buttons of a DownloadsAdapter row that holds a VideoItem whose path
 * is a content URI string. Mode 0 shares that URI through the system chooser. Any other mode
 * passes the URI to StatusSaver.saveWhatsAppStatus. Only when that call returns true are the
 * item's key stored as true in the adapter's CompositeHelper, the row flagged as selected and the
 * list refreshed. Every click raises AppConfig.adCounter.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;


import app.core.AppConfig;
import app.core.CompositeHelper;

import androidx.documentfile.provider.DocumentFile;

import java.util.List;

import model.VideoItem;

import lorlerio.StatusSaver;

import app.ui.DownloadsAdapter;

public final class ShareOrSaveListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds the DownloadsAdapter whose items, context, owner and listener fields both handlers
     * read.
     */
    public final DownloadsAdapter fragment;
    public final int position;
    public final VideoItem item;

    public ShareOrSaveListener(DownloadsAdapter fragment, int position, VideoItem item, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0: {
                DownloadsAdapter adapter0 = this.fragment;
                VideoItem item0 = this.item;

                AppConfig.adCounter = AppConfig.adCounter + 1;
                Intent shareIntent;
                StringBuilder sb;

                // Any path containing .mp4 anywhere is shared as video/mp4, and every other path
                // as image/jpg. The test reads the list entry at position.
                if (((VideoItem) adapter0.items.get(this.position)).path.contains(".mp4")) {
                    shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("video/mp4");
                    sb = new StringBuilder("file://");
                } else {
                    shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("image/jpg");
                    sb = new StringBuilder("file://");
                }
                // The path already is the status's content URI; the read grant lets the chosen app open it.
                shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(item0.path));
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                adapter0.context.startActivity(Intent.createChooser(shareIntent, "Share image"));

                return;
            }
            default: {
                DownloadsAdapter adapter1 = this.fragment;
                VideoItem item1 = this.item;
                AppConfig.adCounter = AppConfig.adCounter + 1;

                Object owner0;

                try {
                    owner0 = adapter1.owner;
                } catch (Exception e) {
                    return;
                }

                List items = adapter1.items;
                try {
                    // Any exception while building the tree URI, as here, lands in the catch below
                    // before any save is attempted.
                    Uri.parse(DocumentFile.fromTreeUri((Activity) owner0, Uri.parse(((VideoItem) items.get(this.position)).path)).getUri().toString());
                    // saveWhatsAppStatus gets the tree document's URI string and returns a
                    // boolean. When it returns false, no field changes and no message is shown.
                    if (StatusSaver.saveWhatsAppStatus((Activity) owner0,
                            DocumentFile.fromTreeUri((Activity) owner0, Uri.parse(((VideoItem) items.get(this.position)).path)).getUri().toString())) {
                        // item may be null. In that case the preference is skipped, but the list
                        // entry is still flagged and refreshed.
                        if (item1 != null) {
                            ((CompositeHelper) adapter1.listener).putBooleanPref(item1.key, true);
                        }

                        ((VideoItem) items.get(this.position)).selected = true;
                        adapter1.notifyDataSetChanged();
                        Toast.makeText((Activity) owner0, "Successfully Saved", Toast.LENGTH_SHORT).show();

                    }
                } catch (Exception e) {
                    // Failures while saving are reported with a short toast
                    Toast.makeText((Activity) owner0, "Could not save", Toast.LENGTH_SHORT).show();
                }


                return;
            }
        }

    }
}
