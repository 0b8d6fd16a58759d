package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.HistoryActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.listeners.HistoryActivityListener;
import app.model.HistoryItem;
import app.alert.AlertDialogBuilder;
import app.alert.AlertParams;
import app.util.Checks;

/**
 * Tap handler on a history row. Mode 0 sends the entry back to the history screen's caller, and
 * any other mode asks before removing it.
 */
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
            Checks.checkParam(this.owner, "this$0");
            Checks.checkParam(this.history, "$history");
            AlertDialogBuilder builder = new AlertDialogBuilder(this.owner.context);
            builder.setTitle("Delete Bookmark");
            AlertParams params = builder.params;
            params.message = "You want to remove bookmark?";
            // Removal happens only in OnItemLongClick (mode 1) when "Yes" is tapped. "No" only
            // uses DismissClickListener.
            OnItemLongClick onItemLongClick = new OnItemLongClick(this.owner, this.history, 1);
            params.positiveButtonText = "Yes";
            params.positiveButtonListener = onItemLongClick;
            DismissClickListener dismissClickListener = new DismissClickListener(1);
            params.negativeButtonText = "No";
            params.negativeButtonListener = dismissClickListener;
            builder.create().show();
        } else {
            MediaListAdapter mediaListAdapter = this.owner;
            HistoryItem historyItem = this.history;
            Checks.checkParam(mediaListAdapter, "this$0");
            Checks.checkParam(historyItem, "$history");
            // This adapter must be hosted by HistoryActivity, because the listener is cast to it.
            HistoryActivityListener listener = (HistoryActivityListener) mediaListAdapter.listener;
            if (listener == null) {
                Checks.throwNotInit("listener");
            }
            Activity activity = (HistoryActivity) listener;
            Intent intent = new Intent();
            // The caller that started HistoryActivity for a result must check result code 3 and
            // the "PARAMS" key. HistoryItem must be Parcelable or Serializable to fit a putExtra
            // overload.
            intent.putExtra("PARAMS", historyItem);
            activity.setResult(3, intent);
            // finish() delivers the result and closes the history screen.
            activity.finish();
        }
    }
}
