/*
 * Wraps a Room database with insert, update and delete methods and two live queries. Each of the
 * six write methods first asserts it is off the main thread and runs its work inside its own
 * transaction: some hand an entity to an insertion adapter, others bind values into a shared
 * prepared statement and release it in the finally block so the statement can be reused. The two
 * read methods acquire a parameterised query and return LiveData that re-runs it whenever the
 * named table is invalidated. The constructor builds every helper from the same database, so no
 * method may run before construction completes.
 */
package app.dao;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.model.DownloadItem;
import model.MediaWindow;

public final class DownloadDao {
    // Role of this instance: 0 database access.
    public final int kind;
    /**
     * Held as Object and cast to RoomDatabase at each use; the constructor only ever stores a
     * RoomDatabase here.
     */
    public final Object database;
    /**
     * The helper fields are typed Object, so each method's cast (EntityInsertionAdapter or
     * SharedSQLiteStatement) must match the class the constructor assigns to that field.
     */
    public final Object rowInserter;
    public final Object windowInserter;
    public final Object downloadInserter;
    public final Object listInserter;
    public final Object statusUpdater;
    public final Object detailsUpdater;
    public final Object componentBuilder;
    public final Object settingsSource;
    public final Object deleter;
    public final Object idStatusUpdater;
    public final Object walletUpdater;
    public final Object detailsQuery;
    public final Object settingsHolder;

    /**
     * setTransactionSuccessful() is reached only if the write does not throw, and endTransaction()
     * runs either way.
     */
    public void insertEntry(DownloadItem entry) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.listInserter).insert(entry);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void updateWalletFlag(int id, boolean isWallet) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();
        // The acquired statement belongs to this call until it is released in the finally block,
        // so it is returned even when the update throws.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.settingsSource).acquire();
        // Indices are 1-based. The boolean is stored as 1 or 0.
        statement.bindLong(1, isWallet ? 1L : 0L);
        // The int id is widened to long for binding to placeholder 2.
        statement.bindLong(2, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) this.settingsSource).release(statement);
        }
    }

    /**
     * Inserts the window through rowInserter, the InsertAdapter built with selector 0, inside a
     * transaction.
     */
    public void deleteItem(MediaWindow window) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();
        db.beginTransaction();
        try {
            ((EntityInsertionAdapter) this.rowInserter).insert(window);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public void deleteById(int downloadId) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();
        // settingsHolder is the UpdateQuery built with selector 3, and only one placeholder is
        // bound here.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.settingsHolder).acquire();
        statement.bindLong(1, downloadId);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) this.settingsHolder).release(statement);
        }
    }

    public LiveData getAllWindows() {
        // The count 0 means this query has no bind arguments.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM Window", 0);
        // The false flag tells Room not to wrap the query in a transaction. QueryTask with
        // selector 0 receives the acquired query and runs it each time the Window table changes.
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(new String[]{"Window"}, false, new QueryTask(this, query, 0));
    }

    public LiveData getDownloads(boolean isWallet) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM LightDownload WHERE status=? AND iswallet=?", 2);
        // status is always bound to 1; only iswallet varies, as 1 or 0. The count 2 passed to
        // RoomSQLiteQuery.acquire matches the two placeholders, so the two must change together.
        query.bindLong(1, 1);
        query.bindLong(2, isWallet ? 1L : 0L);
        // Only changes to LightDownload trigger a re-run, and QueryTask is given selector 4 here
        // instead of 0.
        return ((RoomDatabase) this.database).getInvalidationTracker().createLiveData(new String[]{"LightDownload"}, false, new QueryTask(this, query, 4));
    }

    public void updateStatus(String status, int id) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();
        // idStatusUpdater binds the status at placeholder 1 and the id at placeholder 2.
        SupportSQLiteStatement statement = ((SharedSQLiteStatement) this.idStatusUpdater).acquire();
        // A null status is bound through bindNull(1) rather than passed to bindString.
        if (status == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, status);
        }
        statement.bindLong(2, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            ((SharedSQLiteStatement) this.idStatusUpdater).release(statement);
        }
    }

    /**
     * Placeholders 1 to 3 take the three strings in argument order and placeholder 4 takes the id;
     * a null string is passed straight to bindString.
     */
    public void updateDetails(int id, String first, String second, String third) {
        RoomDatabase db = (RoomDatabase) this.database;
        db.assertNotMainThread();
        // Keeping the helper in a local ensures the same object that acquires the statement also
        // releases it.
        SharedSQLiteStatement updater = (SharedSQLiteStatement) this.detailsQuery;
        SupportSQLiteStatement statement = updater.acquire();
        statement.bindString(1, first);
        statement.bindString(2, second);
        statement.bindString(3, third);
        statement.bindLong(4, id);
        db.beginTransaction();
        try {
            statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updater.release(statement);
        }
    }

    /**
     * Every helper receives the same database. The integer passed to each helper chooses its
     * variant, and these numbers do not follow the field order: for example, settingsSource gets 4
     * while idStatusUpdater gets 0.
     */
    public DownloadDao(RoomDatabase database) {
        // The constructor always sets kind to 0.
        this.kind = 0;
        this.database = database;
        this.rowInserter = new InsertAdapter(database, 0);
        this.windowInserter = new InsertAdapter(database, 1);
        this.downloadInserter = new InsertAdapter(database, 2);
        this.listInserter = new InsertAdapter(database, 3);
        this.statusUpdater = new DeleteAdapter(database, 0);
        this.detailsUpdater = new DeleteAdapter(database, 1);
        this.componentBuilder = new DeleteAdapter(database, 2);
        this.settingsSource = new UpdateQuery(database, 4);
        this.deleter = new UpdateQuery(database, 5);
        this.idStatusUpdater = new UpdateQuery(database, 0);
        this.walletUpdater = new UpdateQuery(database, 1);
        this.detailsQuery = new UpdateQuery(database, 2);
        this.settingsHolder = new UpdateQuery(database, 3);
    }
}
