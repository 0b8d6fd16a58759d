package app.dao;

import android.database.Cursor;

import db.Database;
import db.SqlQuery;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import model.Bookmark;
import model.DownloadItem;
import model.HistoryItem;
import model.MediaWindow;

/**
 * Runs one read for a DownloadDao. call and queryRows switch on the same kind, and call routes
 * every kind to queryRows.
 */
public final class QueryTask implements Callable {

    public final SqlQuery query;
    public final int kind;
    public final DownloadDao dao;

    public QueryTask(DownloadDao dao, SqlQuery query, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.query = query;
    }

    @Override
    public final Object call() {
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
        // Fields are copied into locals once before the branch chooses the row mapping.
        final int kind = this.kind;
        final SqlQuery query = this.query;
        final DownloadDao dao = this.dao;

        // Kind 1 gives Bookmark, 2 gives HistoryItem, 0 gives MediaWindow, and 3 or any other
        // value gives DownloadItem.
        switch (kind) {
            case 1: {
                // The query runs against the DAO's database, which must be a Database or the cast
                // throws.
                final Cursor columns = ((Database) dao.database).query(query);
                try {
                    // Column indices are looked up once and reused for every row. A renamed column
                    // must change here and in the matching insert text.
                    final int id = com.bumptech.glide.d_2.t(columns, "id");
                    final int url = com.bumptech.glide.d_2.t(columns, "url");
                    final int title = com.bumptech.glide.d_2.t(columns, "title");
                    // Presized from the row count. An empty result gives an empty list, never
                    // null.
                    final ArrayList bookmarks = new ArrayList(columns.getCount());
                    while (columns.moveToNext()) {
                        final int rowId = columns.getInt(id);
                        // The isNull check keeps SQL NULL as Java null instead of reading it as a
                        // string.
                        final String rowUrl = columns.isNull(url) ? null : columns.getString(url);
                        final String rowTitle = columns.isNull(title) ? null : columns.getString(title);
                        bookmarks.add(new Bookmark(rowId, rowUrl, rowTitle));
                    }
                    return bookmarks;
                } finally {
                    columns.close();
                }
            }
            case 2: {
                final Cursor columns = ((Database) dao.database).query(query);
                try {
                    final int id = com.bumptech.glide.d_2.t(columns, "id");
                    final int url = com.bumptech.glide.d_2.t(columns, "url");
                    final int title = com.bumptech.glide.d_2.t(columns, "title");
                    final int time = com.bumptech.glide.d_2.t(columns, "time");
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
            // Kind 3 and the default branch map rows identically, so any kind other than 0, 1 or 2
            // yields DownloadItem rows.
            case 3: {
                final Cursor columns = ((Database) dao.database).query(query);
                try {
                    final int id = com.bumptech.glide.d_2.t(columns, "id");
                    final int url = com.bumptech.glide.d_2.t(columns, "url");
                    final int title = com.bumptech.glide.d_2.t(columns, "title");
                    final int path = com.bumptech.glide.d_2.t(columns, "path");
                    final int size = com.bumptech.glide.d_2.t(columns, "size");
                    final int bytes = com.bumptech.glide.d_2.t(columns, "bytes");
                    final int selected = com.bumptech.glide.d_2.t(columns, "selected");
                    final int status = com.bumptech.glide.d_2.t(columns, "status");
                    final int iswallet = com.bumptech.glide.d_2.t(columns, "iswallet");
                    final ArrayList downloads = new ArrayList(columns.getCount());
                    while (columns.moveToNext()) {
                        final int rowId = columns.getInt(id);
                        final String rowUrl = columns.isNull(url) ? null : columns.getString(url);
                        final String rowTitle = columns.isNull(title) ? null : columns.getString(title);
                        final String rowPath = columns.isNull(path) ? null : columns.getString(path);
                        final String rowSize = columns.isNull(size) ? null : columns.getString(size);
                        final int rowBytes = columns.getInt(bytes);
                        // Flags are stored as integers, and any nonzero value reads as true,
                        // matching the 1 and 0 written by InsertAdapter.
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
            case 0: {
                final Cursor columns = ((Database) dao.database).query(query);
                try {
                    final int id = com.bumptech.glide.d_2.t(columns, "id");
                    final int url = com.bumptech.glide.d_2.t(columns, "url");
                    final int title = com.bumptech.glide.d_2.t(columns, "title");
                    final int path = com.bumptech.glide.d_2.t(columns, "path");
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
            default: {
                final Cursor columns = ((Database) dao.database).query(query);
                try {
                    final int id = com.bumptech.glide.d_2.t(columns, "id");
                    final int url = com.bumptech.glide.d_2.t(columns, "url");
                    final int title = com.bumptech.glide.d_2.t(columns, "title");
                    final int path = com.bumptech.glide.d_2.t(columns, "path");
                    final int size = com.bumptech.glide.d_2.t(columns, "size");
                    final int bytes = com.bumptech.glide.d_2.t(columns, "bytes");
                    final int selected = com.bumptech.glide.d_2.t(columns, "selected");
                    final int status = com.bumptech.glide.d_2.t(columns, "status");
                    final int iswallet = com.bumptech.glide.d_2.t(columns, "iswallet");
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

    /**
     * The query is released only here, when the task is finalized, and every kind releases it the
     * same way.
     */
    @Override
    public final void finalize() {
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
