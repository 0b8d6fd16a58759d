/*
 * Runs a prepared Room query and turns every row of its cursor into a list of model objects, with
 * the model type chosen by the kind passed at construction. As a Callable it can be run on a
 * background executor. call hands off to queryRows, which looks up the column indexes, copies each
 * row and closes the cursor in a finally block. The query object is held for the task's lifetime
 * and released only when the task is finalized.
 */
package app.dao;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.Bookmark;
import app.model.DownloadItem;
import model.HistoryItem;
import model.MediaWindow;

public final class QueryTask implements Callable {

    /**
     * Prepared query whose result columns must include every name the chosen branch looks up.
     */
    public final RoomSQLiteQuery query;
    /**
     * 1 reads Bookmark rows, 2 HistoryItem, 0 MediaWindow, and 3 or any other value DownloadItem.
     */
    public final int kind;
    /**
     * Source of the database the query runs against.
     */
    public final DownloadDao dao;

    public QueryTask(DownloadDao dao, RoomSQLiteQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
        // Every case, default included, makes the same call; queryRows does its own switch on
        // kind, so a new kind needs changes only in that method.
        switch (this.kind) {
            case 1: {
                return queryRows();
            }
            case 2: {
                return queryRows();
            }
            case 3: {
                return queryRows();
            }
            case 0: {
                return queryRows();
            }
            default: {
                return queryRows();
            }
        }
    }

    // Reads every row of the query's table into its model type.
    public final ArrayList queryRows() {
        final int kind = this.kind;
        final RoomSQLiteQuery query = this.query;
        final DownloadDao dao = this.dao;

        switch (kind) {
            case 1: {
                // With a null cancellation signal the query cannot be cancelled once started; if
                // it throws, no cursor exists yet, so none is left open.
                final Cursor columns = ((RoomDatabase) dao.database).query(query, null);
                try {
                    // getColumnIndexOrThrow throws IllegalArgumentException when the result lacks
                    // a column, so the query must select at least id, url and title.
                    final int id = CursorUtil.getColumnIndexOrThrow(columns, "id");
                    final int url = CursorUtil.getColumnIndexOrThrow(columns, "url");
                    final int title = CursorUtil.getColumnIndexOrThrow(columns, "title");
                    // The list is sized to the row count up front; an empty result gives an empty
                    // list, never null.
                    final ArrayList bookmarks = new ArrayList(columns.getCount());
                    while (columns.moveToNext()) {
                        final int rowId = columns.getInt(id);
                        // Nullable text columns are checked with isNull first, so a SQL NULL
                        // becomes a Java null.
                        final String rowUrl = columns.isNull(url) ? null : columns.getString(url);
                        final String rowTitle = columns.isNull(title) ? null : columns.getString(title);
                        bookmarks.add(new Bookmark(rowId, rowUrl, rowTitle));
                    }
                    // The caller receives a raw ArrayList holding Bookmark objects.
                    return bookmarks;
                } finally {
                    // Closing in finally releases the cursor whether the loop finishes, a column
                    // lookup throws, or a constructor fails.
                    columns.close();
                }
            }
            // Same pattern as the Bookmark branch with an added time column; rows keep the order
            // the query returns them in.
            case 2: {
                final Cursor columns = ((RoomDatabase) dao.database).query(query, null);
                try {
                    final int id = CursorUtil.getColumnIndexOrThrow(columns, "id");
                    final int url = CursorUtil.getColumnIndexOrThrow(columns, "url");
                    final int title = CursorUtil.getColumnIndexOrThrow(columns, "title");
                    final int time = CursorUtil.getColumnIndexOrThrow(columns, "time");
                    final ArrayList history = new ArrayList(columns.getCount());
                    while (columns.moveToNext()) {
                        final int rowId = columns.getInt(id);
                        final String rowUrl = columns.isNull(url) ? null : columns.getString(url);
                        final String rowTitle = columns.isNull(title) ? null : columns.getString(title);
                        final String rowTime = columns.isNull(time) ? null : columns.getString(time);
                        history.add(new HistoryItem(rowId, rowUrl, rowTitle, rowTime));
                    }
                    return history;
                } finally {
                    columns.close();
                }
            }
            // Download rows: size is kept as text, bytes as an int, and the three flags treat any
            // nonzero integer as true, so a stored 2 also reads as true.
            case 3: {
                final Cursor columns = ((RoomDatabase) dao.database).query(query, null);
                try {
                    final int id = CursorUtil.getColumnIndexOrThrow(columns, "id");
                    final int url = CursorUtil.getColumnIndexOrThrow(columns, "url");
                    final int title = CursorUtil.getColumnIndexOrThrow(columns, "title");
                    final int path = CursorUtil.getColumnIndexOrThrow(columns, "path");
                    final int size = CursorUtil.getColumnIndexOrThrow(columns, "size");
                    final int bytes = CursorUtil.getColumnIndexOrThrow(columns, "bytes");
                    final int selected = CursorUtil.getColumnIndexOrThrow(columns, "selected");
                    final int status = CursorUtil.getColumnIndexOrThrow(columns, "status");
                    final int iswallet = CursorUtil.getColumnIndexOrThrow(columns, "iswallet");
                    // Column indexes are looked up once before the loop and reused for every row.
                    final ArrayList downloads = new ArrayList(columns.getCount());
                    while (columns.moveToNext()) {
                        final int rowId = columns.getInt(id);
                        final String rowUrl = columns.isNull(url) ? null : columns.getString(url);
                        final String rowTitle = columns.isNull(title) ? null : columns.getString(title);
                        final String rowPath = columns.isNull(path) ? null : columns.getString(path);
                        final String rowSize = columns.isNull(size) ? null : columns.getString(size);
                        final int rowBytes = columns.getInt(bytes);
                        // For example, selected=1, status=0, iswallet=0 yields true, false, false.
                        final boolean rowSelected = columns.getInt(selected) != 0;
                        final boolean rowStatus = columns.getInt(status) != 0;
                        final boolean rowWallet = columns.getInt(iswallet) != 0;
                        downloads.add(new DownloadItem(rowId, rowUrl, rowTitle, rowPath, rowSize, rowBytes, rowSelected, rowStatus, rowWallet));
                    }
                    return downloads;
                } finally {
                    columns.close();
                }
            }
            // Window rows carry a fourth text column, path, passed as the last MediaWindow
            // constructor argument.
            case 0: {
                final Cursor columns = ((RoomDatabase) dao.database).query(query, null);
                try {
                    final int id = CursorUtil.getColumnIndexOrThrow(columns, "id");
                    final int url = CursorUtil.getColumnIndexOrThrow(columns, "url");
                    final int title = CursorUtil.getColumnIndexOrThrow(columns, "title");
                    final int path = CursorUtil.getColumnIndexOrThrow(columns, "path");
                    final ArrayList windows = new ArrayList(columns.getCount());
                    while (columns.moveToNext()) {
                        final int rowId = columns.getInt(id);
                        final String rowUrl = columns.isNull(url) ? null : columns.getString(url);
                        final String rowTitle = columns.isNull(title) ? null : columns.getString(title);
                        final String rowPath = columns.isNull(path) ? null : columns.getString(path);
                        windows.add(new MediaWindow(rowId, rowUrl, rowTitle, rowPath));
                    }
                    return windows;
                } finally {
                    columns.close();
                }
            }
            // Any kind outside 0 to 3 reads download rows exactly as case 3 does, so a query
            // lacking these nine columns fails at the lookups with IllegalArgumentException.
            default: {
                final Cursor columns = ((RoomDatabase) dao.database).query(query, null);
                try {
                    final int id = CursorUtil.getColumnIndexOrThrow(columns, "id");
                    final int url = CursorUtil.getColumnIndexOrThrow(columns, "url");
                    final int title = CursorUtil.getColumnIndexOrThrow(columns, "title");
                    final int path = CursorUtil.getColumnIndexOrThrow(columns, "path");
                    final int size = CursorUtil.getColumnIndexOrThrow(columns, "size");
                    final int bytes = CursorUtil.getColumnIndexOrThrow(columns, "bytes");
                    final int selected = CursorUtil.getColumnIndexOrThrow(columns, "selected");
                    final int status = CursorUtil.getColumnIndexOrThrow(columns, "status");
                    final int iswallet = CursorUtil.getColumnIndexOrThrow(columns, "iswallet");
                    final ArrayList downloads = new ArrayList(columns.getCount());
                    while (columns.moveToNext()) {
                        final int rowId = columns.getInt(id);
                        final String rowUrl = columns.isNull(url) ? null : columns.getString(url);
                        final String rowTitle = columns.isNull(title) ? null : columns.getString(title);
                        final String rowPath = columns.isNull(path) ? null : columns.getString(path);
                        final String rowSize = columns.isNull(size) ? null : columns.getString(size);
                        final int rowBytes = columns.getInt(bytes);
                        final boolean rowSelected = columns.getInt(selected) != 0;
                        final boolean rowStatus = columns.getInt(status) != 0;
                        final boolean rowWallet = columns.getInt(iswallet) != 0;
                        downloads.add(new DownloadItem(rowId, rowUrl, rowTitle, rowPath, rowSize, rowBytes, rowSelected, rowStatus, rowWallet));
                    }
                    return downloads;
                } finally {
                    columns.close();
                }
            }
        }
    }

    @Override
    public final void finalize() {
        // Every branch releases the query, returning it to Room's shared pool. This happens only
        // when the garbage collector finalizes the task, so call may run many times before then,
        // but nothing may use the query afterwards.
        switch (this.kind) {
            case 1: {
                this.query.release();
                return;
            }
            case 2: {
                this.query.release();
                return;
            }
            case 3: {
                this.query.release();
                return;
            }
            case 0: {
                this.query.release();
                return;
            }
            default: {
                this.query.release();
                return;
            }
        }
    }
}
