/*
 * Provides Room insert statements and their parameter binding for four entity tables, selected by
 * the kind given to the constructor. createQuery returns the SQL and bind fills its placeholders
 * from an entity. Both branch on kind in the same order, so the cast in bind always matches the
 * table in the SQL. Null strings are bound as SQL NULL, and booleans are stored as 1 or 0.
 */
package app.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Bookmark;
import app.model.DownloadItem;
import model.HistoryItem;
import model.MediaWindow;

public final class InsertAdapter extends EntityInsertionAdapter {
    /**
     * 0 selects Window, 1 Bookmark, 2 History and any other value LightDownload; every object
     * passed to bind must be of the matching type, or the cast throws ClassCastException.
     */
    public final int kind;

    public InsertAdapter(RoomDatabase database, int kind) {

        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        int n = kind;
        if (n != 0 && n != 1) {
            if (n != 2) {
                // nullif(?, 0) turns an id of 0 into NULL, which lets SQLite assign the key when
                // id is an integer primary key; OR ABORT makes a constraint conflict fail the
                // statement.
                return "INSERT OR ABORT INTO `LightDownload` (`id`,`url`,`title`,`path`,`size`,`bytes`,`selected`,`status`,`iswallet`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }
            return "INSERT OR ABORT INTO `History` (`id`,`url`,`title`,`time`) VALUES (nullif(?, 0),?,?,?)";
        }
        if (n != 0) {
            return "INSERT OR ABORT INTO `Bookmark` (`id`,`url`,`title`) VALUES (nullif(?, 0),?,?)";
        }
        return "INSERT OR ABORT INTO `Window` (`id`,`url`,`title`,`path`) VALUES (nullif(?, 0),?,?,?)";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object object) {
        int n = kind;
        if (n != 0 && n != 1) {
            if (n != 2) {
                // Placeholders are numbered from 1 in the column order of the SQL above; the
                // item's name fills the title column, and bytes is bound as a long.
                DownloadItem download = (DownloadItem) object;
                stmt.bindLong(1, download.id);
                String str = download.url;
                if (str == null) {
                    stmt.bindNull(2);
                } else {
                    stmt.bindString(2, str);
                }
                str = download.name;
                if (str == null) {
                    stmt.bindNull(3);
                } else {
                    stmt.bindString(3, str);
                }
                str = download.path;
                if (str == null) {
                    stmt.bindNull(4);
                } else {
                    stmt.bindString(4, str);
                }
                str = download.size;
                if (str == null) {
                    stmt.bindNull(5);
                } else {
                    stmt.bindString(5, str);
                }
                stmt.bindLong(6, download.bytes);
                // Each flag maps true to 1 and false to 0, so selected=true and status=false put 1
                // and 0 in placeholders 7 and 8.
                stmt.bindLong(7, download.selected ? 1L : 0L);
                stmt.bindLong(8, download.status ? 1L : 0L);
                stmt.bindLong(9, download.iswallet ? 1L : 0L);
                return;
            }
            // Kind 2 binds the id, then three nullable strings in the order url, title, time.
            HistoryItem hist = (HistoryItem) object;
            stmt.bindLong(1, hist.id);
            String str = hist.url;
            if (str == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, str);
            }
            str = hist.title;
            if (str == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, str);
            }
            str = hist.time;
            if (str == null) {
                stmt.bindNull(4);
            } else {
                stmt.bindString(4, str);
            }
            return;
        }
        if (n != 0) {
            Bookmark bookmark = (Bookmark) object;
            stmt.bindLong(1, bookmark.id);
            String str = bookmark.url;
            if (str == null) {
                stmt.bindNull(2);
            } else {
                stmt.bindString(2, str);
            }
            str = bookmark.title;
            if (str == null) {
                stmt.bindNull(3);
            } else {
                stmt.bindString(3, str);
            }
            return;
        }
        MediaWindow loadmw = (MediaWindow) object;
        stmt.bindLong(1, loadmw.id);
        String str = loadmw.url;
        if (str == null) {
            stmt.bindNull(2);
        } else {
            stmt.bindString(2, str);
        }
        str = loadmw.title;
        if (str == null) {
            stmt.bindNull(3);
        } else {
            stmt.bindString(3, str);
        }
        str = loadmw.date;
        if (str == null) {
            stmt.bindNull(4);
        } else {
            stmt.bindString(4, str);
        }
    }
}
