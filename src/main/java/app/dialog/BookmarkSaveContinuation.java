package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.BookmarkActivity;
import app.dao.DownloadDao;
import app.model.Bookmark;

import async.Completion;
import concurrency.Scope;
import functions.BiCall;
import lang.UnitValue;
import outcome.OutcomeChecks;
import storage.EntityWriter;
import storage.LocalDatabase;
import suspending.SuspendBlock;

/**
 * Coroutine body that writes one bookmark through the activity's DAO. It finishes in one step with
 * no suspension point and must run off the main thread.
 */
public final class BookmarkSaveContinuation extends SuspendBlock implements BiCall {
    public final BookmarkActivity activity;
    public final Bookmark bookmark;

    public BookmarkSaveContinuation(BookmarkActivity bookmarkActivity, Bookmark bookmark, Completion completion) {
        super(completion);
        this.activity = bookmarkActivity;
        this.bookmark = bookmark;
    }

    @Override
    public final Completion create(Object value, Completion completion) {
        return new BookmarkSaveContinuation(this.activity, this.bookmark, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance from the given scope and completion and runs it at
        // once.
        BookmarkSaveContinuation continuation = (BookmarkSaveContinuation) create((Scope) p1, (Completion) p2);
        UnitValue unit = UnitValue.INSTANCE;
        continuation.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed resume result is rethrown before the database is touched.
        OutcomeChecks.throwIfFailure(obj);
        DownloadDao windowDao = this.activity.getWindowDao();
        Bookmark bookmark = this.bookmark;
        LocalDatabase database = (LocalDatabase) windowDao.database;
        database.assertNotMainThread();
        database.beginTransaction();
        // setTransactionSuccessful is reached only if write returns, so a throwing write ends the
        // transaction without marking it successful.
        try {
            ((EntityWriter) windowDao.detailsUpdater).write(bookmark);
            database.setTransactionSuccessful();
            return UnitValue.INSTANCE;
        } finally {
            database.endTransaction();
        }
    }
}
