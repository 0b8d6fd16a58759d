/*
 * Handles a confirm-dialog button by launching background work on a bookmark or a history item,
 * with kind deciding which. Kind 0 treats the item as a Bookmark and launches
 * BookmarkSaveContinuation in the owning BookmarkActivity's viewModel scope. Any other kind treats
 * the item as a HistoryItem and launches HistorySaveContinuation in the HistoryActivity's
 * historyStore scope. Both launches use the IO dispatcher, so onClick returns at once and the work
 * runs off the main thread.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.BookmarkActivity;
import all.video.downloader.hdfreevideodownloader.Activities.HistoryActivity;

import android.content.DialogInterface;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.BookmarkActivityListener;
import app.listener.HistoryActivityListener;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.dialog.BookmarkSaveContinuation;
import dialog.HistorySaveContinuation;

import model.Bookmark;
import model.HistoryItem;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * Stored as a general adapter type; each branch casts it back to MediaListAdapter, which is
     * the only type the constructor accepts.
     */
    public final RecyclerView.Adapter adapter;
    /**
     * Its real type must match kind: a HistoryItem given with kind 0, or a Bookmark given with any
     * other kind, fails the cast in onClick.
     */
    public final Serializable item;

    public DeleteConfirmListener(MediaListAdapter adapter, Serializable item, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        Serializable payload = this.item;
        RecyclerView.Adapter adapter = this.adapter;
        switch (kind) {
            case 0:
                MediaListAdapter owner = (MediaListAdapter) adapter;
                Bookmark bookmark = (Bookmark) payload;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                Intrinsics.checkNotNullParameter(bookmark, "$bookmark");
                BookmarkActivityListener listener = (BookmarkActivityListener) owner.listener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                BookmarkActivity activity = (BookmarkActivity) listener;
                CoroutineDispatcher dispatcher = Dispatchers.getIO();
                BookmarkSaveContinuation continuation = new BookmarkSaveContinuation(activity, bookmark, null);
                // launch returns without waiting; the continuation receives the activity and the
                // bookmark, runs on an IO thread, and lives only as long as the viewModel scope.
                BuildersKt.launch(activity.viewModel, dispatcher, CoroutineStart.DEFAULT, continuation);
                break;
            default:
                MediaListAdapter historyOwner = (MediaListAdapter) adapter;
                HistoryItem item = (HistoryItem) payload;
                Intrinsics.checkNotNullParameter(historyOwner, "this$0");
                Intrinsics.checkNotNullParameter(item, "$history");
                HistoryActivityListener historyListener = (HistoryActivityListener) historyOwner.listener;
                // This branch has the same precondition as the bookmark branch: the adapter's
                // listener must be set, and must be a HistoryActivity, before the dialog is
                // answered.
                if (historyListener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
                HistoryActivity activity2 = (HistoryActivity) historyListener;
                CoroutineDispatcher dispatcher2 = Dispatchers.getIO();
                HistorySaveContinuation continuation2 = new HistorySaveContinuation(activity2, item, null);
                BuildersKt.launch(activity2.historyStore, dispatcher2, CoroutineStart.DEFAULT, continuation2);
                break;
        }
    }
}
