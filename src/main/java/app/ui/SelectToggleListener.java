/*
 * Handles taps on a completed-download row by toggling its selected flag, or by opening the item
 * when selection mode is off. The new state is published by storing a freshly built DownloadItem
 * in the row's LiveData, while the original item is also mutated in place.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;

import app.listener.DownloadItemListener;
import app.model.DownloadItem;
import app.ui2.CompleteFragment;
import kotlin.jvm.internal.Intrinsics;

public final class SelectToggleListener implements View.OnClickListener {
    public final DownloadItem item;
    public final StatusAdapter adapter;
    public final MutableLiveData liveData;

    public SelectToggleListener(DownloadItem downloadItem, StatusAdapter completedAdapter, MutableLiveData liveData) {
        this.item = downloadItem;
        this.adapter = completedAdapter;
        this.liveData = liveData;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DownloadItem downloadItem = this.item;
        // The flag is read once before any change, so one tap moves the state by exactly one step.
        boolean selected = downloadItem.selected;
        StatusAdapter completedAdapter = this.adapter;
        MutableLiveData liveData = this.liveData;
        DownloadItem updated;
        if (selected) {
            // Deselecting notifies the listener first with the LiveData, whose value still holds
            // the selected item at that point.
            DownloadItemListener listener = (DownloadItemListener) completedAdapter.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            listener.onSelected(liveData);
            downloadItem.selected = false;
            // Copies every field except selected, which is forced to false.
            updated = new DownloadItem(downloadItem.id, downloadItem.url, downloadItem.name, downloadItem.path, downloadItem.size, downloadItem.bytes, false, downloadItem.status, downloadItem.iswallet);
        } else {
            // Outside selection mode a click opens the item instead of selecting it
            if (!CompleteFragment.selectionMode) {
                DownloadItemListener listener2 = (DownloadItemListener) completedAdapter.listener;
                if (listener2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                listener2.onOpen(liveData);
                // Returns early, so the LiveData is not touched and the row stays unselected.
                return;
            }
            downloadItem.selected = true;
            updated = new DownloadItem(downloadItem.id, downloadItem.url, downloadItem.name, downloadItem.path, downloadItem.size, downloadItem.bytes, true, downloadItem.status, downloadItem.iswallet);
        }
        // Runs only for the two toggle branches; setValue must be called on the main thread, which
        // holds for click callbacks.
        liveData.setValue(updated);
    }
}
