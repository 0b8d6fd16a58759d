/*
 * Handles the share and save buttons on a status row. Mode 0 sends the item's path, which is
 * already a content URI, through a send chooser with a read grant. Any other mode saves the status
 * through StatusSaver.saveBusinessStatus. On success it records item.name as a true boolean
 * preference through the adapter's listener, removes the row and refreshes the list. Both modes
 * increment AppConfig.adCounter before doing anything else.
 */
package app.click;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import app.core.AppConfig;
import app.core.CompositeHelper;

import model.ImageItem;

import lorlerio.StatusSaver;

import androidx.documentfile.provider.DocumentFile;

import app.ui.StatusAdapter;

public final class ShareSaveListener implements View.OnClickListener {
    public final int mode;
    public final StatusAdapter adapter;
    public final int position;
    /**
     * The share URI and the preference key come from this item, while the ".mp4" test and the
     * saved path read adp.items at position; both must refer to the same entry.
     */
    public final ImageItem item;

    public ShareSaveListener(StatusAdapter adapter, int position, ImageItem item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.position = position;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        final ImageItem item = this.item;
        final int pos = this.position;
        final StatusAdapter adp = this.adapter;
        switch (mode) {
            case 0:
                AppConfig.adCounter = AppConfig.adCounter + 1;
                // ".mp4" anywhere in the path selects video/mp4; every other path is shared as
                // image/jpg.
                if (((ImageItem) adp.items.get(pos)).path.contains(".mp4")) {
                    Intent shareIntent = new Intent("android.intent.action.SEND");
                    shareIntent.setType("video/mp4");
                    shareIntent.putExtra("android.intent.extra.STREAM", Uri.parse(item.path));
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    adp.context.startActivity(Intent.createChooser(shareIntent, "Share image"));
                    return;
                }
                Intent shareIntent2 = new Intent("android.intent.action.SEND");
                shareIntent2.setType("image/jpg");
                // The path already is the status's content URI; the read grant lets the chosen app open it.
                shareIntent2.putExtra("android.intent.extra.STREAM", Uri.parse(item.path));
                shareIntent2.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                adp.context.startActivity(Intent.createChooser(shareIntent2, "Share image"));
                return;
            default:
                AppConfig.adCounter = AppConfig.adCounter + 1;
                // Any exception from resolving or saving is caught and reported with a toast.
                try {
                    // If owner is not an Activity, the cast throws inside the try, so the user
                    // sees "Could not save".
                    Activity host = (Activity) adp.owner;
                    Uri.parse(DocumentFile.fromTreeUri(host, Uri.parse(((ImageItem) adp.items.get(pos)).path)).getUri().toString());
                    // On a successful save, remember the item and drop it from the list.
                    if (StatusSaver.saveBusinessStatus(host, DocumentFile.fromTreeUri(host, Uri.parse(((ImageItem) adp.items.get(pos)).path)).getUri().toString())) {
                        ((CompositeHelper) adp.listener).putBooleanPref(item.name, true);
                        Toast.makeText(host, "Successfully Saved", Toast.LENGTH_SHORT).show();
                        // Removing shifts later entries down: removing index 2 of five moves the
                        // old index 3 to 2. notifyDataSetChanged then rebinds every row rather
                        // than only the removed one.
                        adp.items.remove(pos);
                        adp.notifyDataSetChanged();
                    }
                    // A false result from saveBusinessStatus leaves the list unchanged and shows
                    // no toast.
                    return;
                } catch (Exception e) {
                    Toast.makeText(adp.context, "Could not save", Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
