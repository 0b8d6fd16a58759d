package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.BookmarkActivity;
import all.video.downloader.hdfreevideodownloader.Activities.HistoryActivity;

import android.content.DialogInterface;

import androidx.recyclerview.widget.q0_2;

import async.DispatcherRegistry;

import callbacks.BookmarkActivityListener;
import callbacks.HistoryActivityListener;

import coroutines.CoroutineLauncher;

import app.dialog.BookmarkSaveContinuation;
import dialog.HistorySaveContinuation;

import model.Bookmark;
import model.HistoryItem;

import scheduler.BackgroundDispatcher;

import util.Checks;

import java.io.Serializable;

/**
 * Positive-button handler for delete confirmations. kind 0 handles a Bookmark, and any other kind
 * handles a HistoryItem.
 */
public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final q0_2 adapter;
    public final Serializable item;

    /**
     * item must match kind, a Bookmark for 0 and a HistoryItem otherwise, or onClick fails its
     * cast.
     */
    public DeleteConfirmListener(MediaListAdapter adapter, Serializable item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    /**
     * which is ignored, so every button wired to this listener runs the same work.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Serializable payload = this.item;
        q0_2 adapter = this.adapter;
        switch (kind) {
            case 0:
                MediaListAdapter owner = (MediaListAdapter) adapter;
                Bookmark bookmark = (Bookmark) payload;
                Checks.checkParameterNotNull(owner, "this$0");
                Checks.checkParameterNotNull(bookmark, "$bookmark");
                BookmarkActivityListener listener = (BookmarkActivityListener) owner.listener;
                // A null listener throws before any work is launched.
                if (listener == null) {
                    Checks.throwUninitialized("listener");
                    throw null;
                }
                BookmarkActivity activity = (BookmarkActivity) listener;
                BackgroundDispatcher dispatcher = DispatcherRegistry.background;
                BookmarkSaveContinuation continuation = new BookmarkSaveContinuation(activity, bookmark, null);
                // The work runs on the background dispatcher, scoped to the activity's viewModel.
                CoroutineLauncher.launch(activity.viewModel, dispatcher, continuation, 2);
                break;
            default:
                MediaListAdapter historyOwner = (MediaListAdapter) adapter;
                HistoryItem item = (HistoryItem) payload;
                Checks.checkParameterNotNull(historyOwner, "this$0");
                Checks.checkParameterNotNull(item, "$history");
                HistoryActivityListener historyListener = (HistoryActivityListener) historyOwner.listener;
                if (historyListener == null) {
                    Checks.throwUninitialized("listener");
                    throw null;
                }
                // Only HistoryActivity is supported as the history listener; any other
                // implementation fails the cast.
                HistoryActivity activity2 = (HistoryActivity) historyListener;
                BackgroundDispatcher dispatcher2 = DispatcherRegistry.background;
                HistorySaveContinuation continuation2 = new HistorySaveContinuation(activity2, item, null);
                CoroutineLauncher.launch(activity2.historyStore, dispatcher2, continuation2, 2);
                break;
        }
    }
}
