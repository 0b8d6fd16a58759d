package app.ui;

import android.view.View;

import app.listener.DownloadItemListener;
import app.model.DownloadItem;
import app.ui2.CompleteFragment;
import runtime.Checks;

/**
 * Click on a completed item. It toggles selection in selection mode and opens the item otherwise.
 */
public final class SelectToggleListener implements View.OnClickListener {
    public final DownloadItem item;
    public final CompletedAdapter adapter;
    public final androidx.lifecycle.y_2 liveData;

    public SelectToggleListener(DownloadItem downloadItem, CompletedAdapter completedAdapter, androidx.lifecycle.y_2 liveData) {
        this.item = downloadItem;
        this.adapter = completedAdapter;
        this.liveData = liveData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadItem downloadItem = this.item;
        boolean selected = downloadItem.selected;
        CompletedAdapter completedAdapter = this.adapter;
        androidx.lifecycle.y_2 liveData = this.liveData;
        DownloadItem updated;
        // A selected item is deselected. The listener's onDelete receives the liveData first, and
        // only then is the flag cleared.
        if (selected) {
            DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
            if (listener == null) {
                Checks.throwUninitialized("listener");
                throw null;
            }
            listener.onDelete(liveData);
            downloadItem.selected = false;
            // Both the existing item and a copy carrying the new flag are updated. The copy is
            // what goes to liveData.j.
            updated = new DownloadItem(downloadItem.id, downloadItem.url, downloadItem.name, downloadItem.path, downloadItem.size, downloadItem.date, false, downloadItem.duration, downloadItem.type);
        } else {
            // Outside selection mode a click opens the item instead of selecting it
            if (!CompleteFragment.selectionMode) {
                DownloadItemListener listener2 = (DownloadItemListener) completedAdapter.listener;
                if (listener2 == null) {
                    Checks.throwUninitialized("listener");
                    throw null;
                }
                listener2.onOpen(liveData);
                return;
            }
            // An unselected item becomes selected only in selection mode.
            downloadItem.selected = true;
            updated = new DownloadItem(downloadItem.id, downloadItem.url, downloadItem.name, downloadItem.path, downloadItem.size, downloadItem.date, true, downloadItem.duration, downloadItem.type);
        }
        liveData.j(updated);
    }
}
