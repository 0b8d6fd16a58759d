/*
 * Coroutine body that hands one bookmark to the activity's DAO inside a Room transaction. create
 * copies the captured activity and bookmark into a fresh instance bound to the given completion,
 * invoke builds that instance and runs invokeSuspend directly, and invokeSuspend does the database
 * work.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.BookmarkActivity;
import app.dao.DownloadDao;
import model.Bookmark;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that deletes one bookmark through the activity's DAO. It finishes in one step with
 * no suspension point and must run off the main thread.
 */
public final class BookmarkSaveContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final BookmarkActivity activity;
    public final Bookmark bookmark;

    public BookmarkSaveContinuation(BookmarkActivity bookmarkActivity, Bookmark bookmark, Continuation completion) {
        super(2, completion);
        this.activity = bookmarkActivity;
        this.bookmark = bookmark;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new BookmarkSaveContinuation(this.activity, this.bookmark, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        BookmarkSaveContinuation continuation = (BookmarkSaveContinuation) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is discarded and Unit is returned, which fits because the
        // body never suspends.
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the coroutine was resumed with a failure, its exception is rethrown here, before the
        // database is touched.
        ResultKt.throwOnFailure(obj);
        DownloadDao windowDao = this.activity.getWindowDao();
        Bookmark bookmark = this.bookmark;
        RoomDatabase database = (RoomDatabase) windowDao.database;
        // Room's check throws on the main thread unless the database allows main-thread queries;
        // it comes before beginTransaction, so no transaction is left open when it throws.
        database.assertNotMainThread();
        database.beginTransaction();
        try {
            ((EntityDeletionOrUpdateAdapter) windowDao.detailsUpdater).handle(bookmark);
            // Reached only if handle() did not throw; endTransaction in the finally block then
            // commits, and otherwise it rolls back.
            database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
