/*
 * Implements the Room database by hand: it builds the SQLite open helper around a
 * RoomOpenDelegate, tracks four tables for invalidation, and lazily creates one shared
 * DownloadDao. Because the delegate works outside this class, callbacks and initOpened expose the
 * protected callback list, and the step that stores the opened database and starts change
 * tracking. clearAllTables empties the same four tables within a single transaction.
 */
package all.video.downloader.hdfreevideodownloader.Room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.DownloadDao;
import app.dao.RoomOpenDelegate;


import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Volatile so that the unlocked first read in downloadDao sees an instance fully published
     * under the lock.
     */
    public volatile DownloadDao _downloadDao;

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // The two strings fill RoomOpenHelper's identity-hash and legacy-hash arguments, which
        // Room compares with the hash stored in an existing database file.
        RoomOpenHelper openCallback = new RoomOpenHelper(config, new RoomOpenDelegate(this, 4, 0), "296df56693b55fa99ef198a6fed3cc8a", "37e4a1d85489a93d77a6bf0beb8e88e5");
        Context context = config.context;
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(context).name(config.name).callback(openCallback).build();
        // A null config.name makes the factory open an in-memory database rather than a file.
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        final HashMap hashMap = new HashMap(0);
        final HashMap hashMap2 = new HashMap(0);
        // Both maps are empty, so there are no shadow tables and no views; the four names must
        // match the real table names for observers to be notified of writes.
        return new InvalidationTracker(this, hashMap, hashMap2, "Window", "Bookmark", "History", "LightDownload");
    }

    @Override
    public final List getAutoMigrations(Map autoMigrationSpecs) {
        // No automatic migrations are declared, and none are required.
        return Arrays.asList();
    }

    @Override
    protected final Map getRequiredTypeConverters() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // DownloadDao is registered as needing no type converters.
        _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final void clearAllTables() {
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        // All four deletes share one transaction, so a failing statement leaves every table
        // untouched; endTransaction in finally closes it either way.
        beginTransaction();
        try {
            db.execSQL("DELETE FROM `Window`");
            db.execSQL("DELETE FROM `Bookmark`");
            db.execSQL("DELETE FROM `History`");
            db.execSQL("DELETE FROM `LightDownload`");
            setTransactionSuccessful();
        } finally {
            endTransaction();
        }
    }

    /** The open delegate runs outside this class: these hand it the protected members it uses. */
    public final List callbacks() {
        return mCallbacks;
    }

    /**
     * Must run when the database opens: it keeps the handle as mDatabase and starts invalidation
     * tracking on it.
     */
    public final void initOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    @Override
    public final DownloadDao downloadDao() {
        // Double-checked locking: the fast path skips the lock, and the second null check under
        // the lock stops two threads from each creating a DAO.
        if (_downloadDao != null) {
            return _downloadDao;
        } else {
            synchronized(this) {
                if(_downloadDao == null) {
                    this._downloadDao = new DownloadDao(this);
                }
                return _downloadDao;
            }
        }
    }
}
