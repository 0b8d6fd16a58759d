/*
 * Runs one history-row deletion as a coroutine step. invoke builds a fresh copy through create,
 * carrying the same activity and item, then runs invokeSuspend once. That call opens a Room
 * transaction on the database behind the activity's DAO, deletes the row and commits. The body
 * never suspends, so the work finishes inside the caller's invoke call.
 */
package dialog;

import all.video.downloader.hdfreevideodownloader.Activities.HistoryActivity;
import app.dao.DownloadDao;
import model.HistoryItem;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that deletes one history row through the activity's DAO, the history twin of
 * app.dialog.BookmarkSaveContinuation. It must run off the main thread.
 */
public final class HistorySaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HistoryActivity activity;
    public final HistoryItem history;

    public HistorySaveContinuation(HistoryActivity historyActivity, HistoryItem history, Continuation completion) {
        // The arity 2 matches Function2's two arguments, the scope and the completion.
        super(2, completion);
        this.activity = historyActivity;
        this.history = history;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new HistorySaveContinuation(this.activity, this.history, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // A first argument that is not a CoroutineScope fails this cast with a ClassCastException.
        HistorySaveContinuation continuation = (HistorySaveContinuation) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed result passed in is rethrown here, before any database work.
        ResultKt.throwOnFailure(obj);
        DownloadDao windowDao = this.activity.getWindowDao();
        RoomDatabase database = (RoomDatabase) windowDao.database;
        // Room throws here when called on the main thread, unless the database was built to allow
        // main-thread queries.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            // componentBuilder is the DAO's History deletion adapter (DeleteAdapter kind 2).
            ((EntityDeletionOrUpdateAdapter) windowDao.componentBuilder).handle(this.history);
            // The transaction is marked successful only after handle returns. If handle throws,
            // endTransaction in finally rolls the delete back, so nothing is half done.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
