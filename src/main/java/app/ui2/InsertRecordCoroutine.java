/*
 * Saves the HomeFragment's current window as a Bookmark through the DAO's insert adapter, as a
 * coroutine body. create rebuilds the instance for a new continuation. invoke runs invokeSuspend
 * on that instance and returns "Added".
 */
package app.ui2;

import app.dao.DownloadDao;
import model.Bookmark;
import model.MediaWindow;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class InsertRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment owner;

    public InsertRecordCoroutine(HomeFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new InsertRecordCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((InsertRecordCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        return "Added";
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        HomeFragment homeFragment = owner;
        DownloadDao windowDao = homeFragment.getWindowDao();
        // currentWindow is read twice; a null at either read throws NullPointerException before
        // any transaction starts.
        MediaWindow mediaWindow = homeFragment.currentWindow;
        Intrinsics.checkNotNull(mediaWindow);
        String str = mediaWindow.title;
        MediaWindow mediaWindow2 = homeFragment.currentWindow;
        Intrinsics.checkNotNull(mediaWindow2);
        String url = mediaWindow2.url;
        // The constructor takes the url before the title, although the title is read first.
        Bookmark bookmark = new Bookmark(0, url, str);
        // insert the bookmark inside a database transaction
        RoomDatabase database = (RoomDatabase) windowDao.database;
        // endTransaction() sits in finally, so it runs after setTransactionSuccessful() on success
        // and also when the insert throws; setTransactionSuccessful() is skipped on failure.
        database.assertNotSuspendingTransaction();
        // assertNotSuspendingTransaction is a Room check that throws when called inside a
        // suspending transaction, so this blocking transaction never nests in one.
        database.beginTransaction();
        try {
            // windowInserter is the DAO's Bookmark insert adapter (InsertAdapter kind 1).
            ((EntityInsertionAdapter) windowDao.windowInserter).insert(bookmark);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // Reached only when the insert did not throw; a failure propagates out of the coroutine
        // after the transaction ends.
        return "Added";
    }

}
