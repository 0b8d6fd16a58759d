/*
 * Loads one Window row by id from the Room database behind HomeFragment's DAO and returns it as a
 * MediaWindow, or null when no row has that id. invoke builds a fresh instance through create and
 * runs invokeSuspend. invokeSuspend runs a blocking query, maps only the first row, and then
 * closes the cursor and releases the query in a finally block.
 */
package app.ui2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import app.dao.DownloadDao;
import model.MediaWindow;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class QueryWindowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HomeFragment fragment;
    public final int windowId;

    public QueryWindowCoroutine(HomeFragment homeFragment, int windowId, Continuation continuation) {
        super(2, continuation);
        this.fragment = homeFragment;
        this.windowId = windowId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new QueryWindowCoroutine(this.fragment, this.windowId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((QueryWindowCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        DownloadDao windowDao = this.fragment.getWindowDao();
        // Taken from Room's query pool with one bind slot; index 1 binds the single '?'.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Window WHERE id =?", 1);
        query.bindLong(1, windowId);
        RoomDatabase database = (RoomDatabase) windowDao.database;
        // Throws if this runs inside a suspending transaction, because the read below uses the
        // blocking query path.
        database.assertNotSuspendingTransaction();
        Cursor cursor = database.query(query, null);
        Object result;
        try {
            // Each lookup throws IllegalArgumentException if the column is absent from the result
            // set.
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int urlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "url");
            int titleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            int pathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "path");
            String path = null;
            result = null;
            // Zero rows leave result null; if several rows matched, only the first would be
            // mapped.
            if (cursor.moveToFirst()) {
                int id = cursor.getInt(idIndex);
                // NULL columns map to null strings instead of throwing.
                String url = cursor.isNull(urlIndex) ? null : cursor.getString(urlIndex);
                String title = cursor.isNull(titleIndex) ? null : cursor.getString(titleIndex);
                if (!cursor.isNull(pathIndex)) {
                    path = cursor.getString(pathIndex);
                }
                result = new MediaWindow(id, url, title, path);
            }
        } finally {
            // Runs on success and on failure: the cursor is closed, then the query object goes
            // back to Room's pool.
            cursor.close();
            query.release();
        }
        return result;
    }
}
