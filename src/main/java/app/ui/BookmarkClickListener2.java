/*
 * Handles a click on a history or bookmark row in one of two ways chosen by mode. One way hands
 * the clicked HistoryItem back to the HistoryActivity that hosts the adapter and closes that
 * screen. The other opens a Yes/No dialog in which only Yes passes the item on to
 * DeleteConfirmListener.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.HistoryActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.listener.HistoryActivityListener;
import model.HistoryItem;
import kotlin.jvm.internal.Intrinsics;

public final class BookmarkClickListener2 implements View.OnClickListener {
    public final MediaListAdapter owner;
    public final HistoryItem history;

    // 0 = return the entry to the history screen, anything else = ask to delete it
    public final int mode;

    public BookmarkClickListener2(MediaListAdapter mediaListAdapter, HistoryItem historyItem, int i) {
        this.mode = i;
        this.owner = mediaListAdapter;
        this.history = historyItem;
    }

    @Override
    public final void onClick(View view) {
        int i = this.mode;
        if (i != 0) {
            // These checks throw before any dialog is built if the adapter or the item is null.
            Intrinsics.checkNotNullParameter(this.owner, "this$0");
            Intrinsics.checkNotNullParameter(this.history, "$history");
            AlertDialog.Builder builder = new AlertDialog.Builder(this.owner.context);
            builder.setTitle("Delete Bookmark");
            builder.setMessage("You want to remove bookmark?");
            // Removal happens only in DeleteConfirmListener (kind 1) when "Yes" is tapped. "No" only
            // uses DismissClickListener.
            DeleteConfirmListener onItemLongClick = new DeleteConfirmListener(this.owner, this.history, 1);
            builder.setPositiveButton("Yes", onItemLongClick);
            DismissClickListener dismissClickListener = new DismissClickListener(1);
            builder.setNegativeButton("No", dismissClickListener);
            builder.create().show();
        } else {
            MediaListAdapter mediaListAdapter = this.owner;
            HistoryItem historyItem = this.history;
            Intrinsics.checkNotNullParameter(mediaListAdapter, "this$0");
            Intrinsics.checkNotNullParameter(historyItem, "$history");
            // The listener must be the HistoryActivity itself: a null one throws
            // UninitializedPropertyAccessException, and a different type fails the cast on the
            // next line.
            HistoryActivityListener listener = (HistoryActivityListener) mediaListAdapter.listener;
            if (listener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("listener");
            }
            Activity activity = (HistoryActivity) listener;
            Intent intent = new Intent();
            // The screen that started HistoryActivity receives the item under key PARAMS with
            // result code 3, and must match both to read it back.
            intent.putExtra("PARAMS", historyItem);
            activity.setResult(3, intent);
            // Calling finish right after setResult delivers that result and returns control to the
            // calling screen.
            activity.finish();
        }
    }
}
