/*
 * Builds and checks the schema of an app database with four tables (Window, Bookmark, History,
 * LightDownload) through the hooks of Room's RoomOpenHelper.Delegate. createAllTables writes the
 * tables plus a one-row room_master_table holding an identity hash, and onValidateSchema compares
 * each live table, read with TableInfo.read, against an expected column description that must
 * mirror those CREATE statements. The variant field picks the switch branch in every hook, and the
 * shared _database is cast to AppDatabase_Impl to reach its callback list and its initOpened step.
 * dropAllTables, onCreate and onOpen walk that callback list, and onPreMigrate clears FTS sync
 * triggers before a migration.
 */
package app.dao;

import all.video.downloader.hdfreevideodownloader.Room.AppDatabase_Impl;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

// Open-helper delegate of the app database (variant 0).
public final class RoomOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * 0 selects the app schema, the only one this delegate holds.
     */
    public final int variant;
    /**
     * Shared by dropAllTables, onCreate and onOpen, which each cast it to AppDatabase_Impl inside
     * their variant 0 branch.
     */
    public final RoomDatabase _database;

    /**
     * Variant 0 expects _database to be an AppDatabase_Impl; a mismatched pair throws
     * ClassCastException on first use.
     */
    public RoomOpenDelegate(final RoomDatabase _database, final int version, final int variant) {
        // The version handed to the base delegate is the schema version RoomOpenHelper weighs
        // against the version stored in the file when it chooses between creating and migrating.
        super(version);
        this.variant = variant;
        this._database = _database;
    }

    @Override
    public final RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        // The switch has only a default branch, so any variant value runs the app-schema check,
        // while the other hooks act only for case 0 and do nothing for other values.
        switch (this.variant) {
            default: {
                final HashMap windowColumns = new HashMap(4);
                // Each entry must stay in step with the CREATE statement for the same table in createAllTables.
                // The last flag is true exactly for columns declared NOT NULL, the first number is
                // 1 for the primary-key column, and the type text equals the declared type.
                // Editing one side alone makes this comparison fail.
                windowColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // url, title and path are nullable here because the Window CREATE statement gives
                // them no NOT NULL.
                windowColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                windowColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                windowColumns.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet windowForeignKeys = new HashSet(0);
                final HashSet windowIndices = new HashSet(0);
                // The empty foreign-key and index sets mean the live table is expected to have
                // none.
                final TableInfo windowInfo = new TableInfo("Window", windowColumns, windowForeignKeys, windowIndices);
                // TableInfo.read reads the table's description from the open database, so a table
                // that is missing or differently shaped yields an object that is not equal to
                // windowInfo.
                final TableInfo windowFound = TableInfo.read(db, "Window");
                if (!windowInfo.equals(windowFound)) {
                    // Returning at the first mismatch leaves the later tables unchecked, and the
                    // message carries both the expected and the found descriptions so the two can
                    // be compared.
                    return new RoomOpenHelper.ValidationResult(false, "Window(all.video.downloader.hdfreevideodownloader.model.Window).\n Expected:\n" + windowInfo + "\n Found:\n" + windowFound);
                }
                final HashMap bookmarkColumns = new HashMap(3);
                bookmarkColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                bookmarkColumns.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                bookmarkColumns.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet bookmarkForeignKeys = new HashSet(0);
                final HashSet bookmarkIndices = new HashSet(0);
                final TableInfo bookmarkInfo = new TableInfo("Bookmark", bookmarkColumns, bookmarkForeignKeys, bookmarkIndices);
                final TableInfo bookmarkFound = TableInfo.read(db, "Bookmark");
                if (!bookmarkInfo.equals(bookmarkFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "Bookmark(all.video.downloader.hdfreevideodownloader.model.Bookmark).\n Expected:\n" + bookmarkInfo + "\n Found:\n" + bookmarkFound);
                }
                final HashMap historyColumns = new HashMap(4);
                historyColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                // Unlike Window and Bookmark, History declares url, title and time NOT NULL, so
                // each of these flags is true.
                historyColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                historyColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                historyColumns.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet historyForeignKeys = new HashSet(0);
                final HashSet historyIndices = new HashSet(0);
                final TableInfo historyInfo = new TableInfo("History", historyColumns, historyForeignKeys, historyIndices);
                final TableInfo historyFound = TableInfo.read(db, "History");
                if (!historyInfo.equals(historyFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "History(all.video.downloader.hdfreevideodownloader.model.History).\n Expected:\n" + historyInfo + "\n Found:\n" + historyFound);
                }
                final HashMap downloadColumns = new HashMap(9);
                downloadColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                downloadColumns.put("url", new TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                downloadColumns.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                downloadColumns.put("path", new TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                downloadColumns.put("size", new TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                // bytes, selected, status and iswallet are all stored as INTEGER NOT NULL,
                // matching the LightDownload CREATE statement column for column.
                downloadColumns.put("bytes", new TableInfo.Column("bytes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                downloadColumns.put("selected", new TableInfo.Column("selected", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                downloadColumns.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                downloadColumns.put("iswallet", new TableInfo.Column("iswallet", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                final HashSet downloadForeignKeys = new HashSet(0);
                final HashSet downloadIndices = new HashSet(0);
                final TableInfo downloadInfo = new TableInfo("LightDownload", downloadColumns, downloadForeignKeys, downloadIndices);
                final TableInfo downloadFound = TableInfo.read(db, "LightDownload");
                if (!downloadInfo.equals(downloadFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "LightDownload(all.video.downloader.hdfreevideodownloader.model.LightDownload).\n Expected:\n" + downloadInfo + "\n Found:\n" + downloadFound);
                }
                // Reached only when all four tables matched; a valid result carries a null
                // message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }
    }

    /**
     * Creates every table and index of the selected schema, then records the identity hash. The
     * tables created here must be exactly the ones onValidateSchema checks.
     */
    @Override
    public final void createAllTables(final SupportSQLiteDatabase db) {
        // For any variant other than 0 nothing is created, not even room_master_table.
        switch (this.variant) {
            case 0: {
                // AUTOINCREMENT on id makes SQLite keep an sqlite_sequence entry, so ids of
                // deleted rows are not handed out again.
                db.execSQL("CREATE TABLE IF NOT EXISTS `Window` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT, `path` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `Bookmark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT, `title` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `History` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `time` TEXT NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `LightDownload` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `url` TEXT NOT NULL, `title` TEXT NOT NULL, `path` TEXT NOT NULL, `size` TEXT NOT NULL, `bytes` INTEGER NOT NULL, `selected` INTEGER NOT NULL, `status` INTEGER NOT NULL, `iswallet` INTEGER NOT NULL)");
                // INSERT OR REPLACE on the fixed id 42 keeps room_master_table at a single row, so
                // running createAllTables again overwrites the hash instead of adding a row. Each variant writes
                // its own hash literal.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // On later opens RoomOpenHelper compares this stored hash with the one it expects,
                // so the literal must change whenever any CREATE statement above changes.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '296df56693b55fa99ef198a6fed3cc8a')");
                break;
            }
        }
    }

    /**
     * Drops the four app tables but leaves room_master_table, so a following createAllTables
     * overwrites its single row rather than adding one.
     */
    @Override
    public final void dropAllTables(final SupportSQLiteDatabase db) {
        final int variant = this.variant;
        // j only seeds the loop index k.
        int j = 0;
        final RoomDatabase database = this._database;
        switch (variant) {
            case 0: {
                // Drop order does not matter, since the schema declares no foreign keys between
                // these tables.
                db.execSQL("DROP TABLE IF EXISTS `Window`");
                db.execSQL("DROP TABLE IF EXISTS `Bookmark`");
                db.execSQL("DROP TABLE IF EXISTS `History`");
                db.execSQL("DROP TABLE IF EXISTS `LightDownload`");
                // The list size is read once before the loop, while callbacks() is fetched again
                // on each pass.
                final List callbacks = ((AppDatabase_Impl)database).callbacks();
                if (callbacks != null) {
                    // registered callbacks are only null-checked here
                    for (int size = callbacks.size(), k = j; k < size; ++k) {
                        ((RoomDatabase.Callback)((AppDatabase_Impl)database).callbacks().get(k)).getClass();
                    }
                }
                break;
            }
        }
    }

    /**
     * Runs the same walk over the callback list as dropAllTables; no callback method is invoked
     * during creation.
     */
    @Override
    public final void onCreate(final SupportSQLiteDatabase db) {
        final int variant = this.variant;
        // j only seeds the loop index k.
        int j = 0;
        final RoomDatabase database = this._database;
        switch (variant) {
            case 0: {
                final List callbacks = ((AppDatabase_Impl)database).callbacks();
                if (callbacks != null) {
                    // Each pass fetches callbacks() again and indexes it with k, up to the size
                    // read when the loop began.
                    for (int size = callbacks.size(), k = j; k < size; ++k) {
                        ((RoomDatabase.Callback)((AppDatabase_Impl)database).callbacks().get(k)).getClass();
                    }
                }
                break;
            }
        }
    }

    /**
     * Hands db to the database impl first and then notifies each registered callback, so callbacks
     * see a database the impl already holds.
     */
    @Override
    public final void onOpen(final SupportSQLiteDatabase db) {
        final int n = 0;
        final int variant = this.variant;
        final RoomDatabase database = this._database;
        switch (variant) {
            // initOpened runs before any callback's onOpen, so the order of these two steps must
            // be kept.
            case 0: {
                ((AppDatabase_Impl)database).initOpened(db);
                final List callbacks = ((AppDatabase_Impl)database).callbacks();
                if (callbacks != null) {
                    // The size is fixed when the loop starts, and getClass on each element throws
                    // NullPointerException for a null entry before onOpen is reached.
                    for (int size = callbacks.size(), j = n; j < size; ++j) {
                        ((RoomDatabase.Callback)((AppDatabase_Impl)database).callbacks().get(j)).getClass();
                        // With a null or empty list it never runs.
                        ((RoomDatabase.Callback)((AppDatabase_Impl)database).callbacks().get(j)).onOpen(db);
                    }
                }
                break;
            }
        }
    }

    /**
     * Nothing is done here.
     */
    @Override
    public final void onPostMigrate(final SupportSQLiteDatabase db) {
    }

    /**
     * Runs ahead of a migration, and only for variant 0.
     */
    @Override
    public final void onPreMigrate(final SupportSQLiteDatabase db) {
        switch (this.variant) {
            case 0: {
                // None of the four tables here is created as an FTS table, so this step only
                // clears Room's FTS content-sync triggers if any are present.
                DBUtil.dropFtsSyncTriggers(db);
                return;
            }
        }
    }
}
