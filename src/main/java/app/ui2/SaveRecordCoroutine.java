/*
 * Coroutine body that records HomeFragment's current window as a history entry. It reads the
 * window's url and title and stamps the entry with the current time, formatted by the supplied
 * SimpleDateFormat. The entry is inserted through the fragment's DownloadDao inside a Room
 * transaction. invoke creates a fresh instance and runs the body synchronously with Unit, so the
 * insert happens on whichever thread calls invoke.
 */
package app.ui2;

import app.dao.DownloadDao;
import model.HistoryItem;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SaveRecordCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SimpleDateFormat dateFormat;
    public final HomeFragment owner;

    public SaveRecordCoroutine(HomeFragment homeFragment, SimpleDateFormat simpleDateFormat, Continuation completion) {
        super(2, completion);
        this.owner = homeFragment;
        this.dateFormat = simpleDateFormat;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new SaveRecordCoroutine(this.owner, this.dateFormat, completion);
    }

    @Override
    public final Object invoke(Object x, Object x2) {
        SaveRecordCoroutine coroutine = (SaveRecordCoroutine) create((CoroutineScope) x, (Continuation) x2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DownloadDao windowDao = this.owner.getWindowDao();
        // currentWindow and its url and title must all be non-null; any null fails one of these
        // checks before anything is written.
        Intrinsics.checkNotNull(this.owner.currentWindow);
        String str = this.owner.currentWindow.url;
        Intrinsics.checkNotNull(str);
        Intrinsics.checkNotNull(this.owner.currentWindow);
        String str2 = this.owner.currentWindow.title;
        Intrinsics.checkNotNull(str2);
        Date time = new Date();
        SimpleDateFormat simpleDateFormat = this.dateFormat;
        String format = simpleDateFormat.format(time);
        Intrinsics.checkNotNullExpressionValue(format, "dateFormat.format(Date())");
        // The entry is built with 0 as its first value, followed by url, title and the formatted
        // time string.
        HistoryItem historyItem = new HistoryItem(0, str, str2, format);
        // Inserts the entry inside a database transaction
        RoomDatabase database = (RoomDatabase) windowDao.database;
        // Room throws here when the caller is inside a suspending transaction's context, where
        // opening a blocking transaction is not allowed.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            // downloadInserter is the DAO's History insert adapter (InsertAdapter kind 2).
            ((EntityInsertionAdapter) windowDao.downloadInserter).insert(historyItem);
            // Room commits only when success is marked before endTransaction; without this call
            // the insert would be rolled back.
            database.setTransactionSuccessful();
        } finally {
            // Sits in finally, so it runs even when the insert throws; setTransactionSuccessful()
            // is reached only after a successful insert.
            database.endTransaction();
        }
        return Unit.INSTANCE;
    }
}
