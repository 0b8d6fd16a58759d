/*
 * Builds and binds single-row deletes by primary key for one of three tables, chosen by the kind
 * value fixed at construction. createQuery and bind branch on kind in the same way, so the SQL
 * text and the entity type cast in bind always belong to the same table.
 */
package app.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import model.Bookmark;
import model.HistoryItem;
import model.MediaWindow;

public final class DeleteAdapter extends EntityDeletionOrUpdateAdapter {
    /**
     * 0 selects Window, 1 Bookmark, and every other value History.
     */
    public final int kind;

    public DeleteAdapter(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        int n = kind;
        if (n != 0 && n != 1) {
            return "DELETE FROM `History` WHERE `id` = ?";
        }
        if (n != 0) {
            return "DELETE FROM `Bookmark` WHERE `id` = ?";
        }
        return "DELETE FROM `Window` WHERE `id` = ?";
    }

    @Override
    public final void bind(SupportSQLiteStatement stmt, Object object) {
        int n = kind;
        if (n != 0 && n != 1) {
            HistoryItem downloads = (HistoryItem) object;
            // Only the id is bound, to the statement's single placeholder; the entity's other
            // fields play no part in the delete.
            stmt.bindLong(1, downloads.id);
            return;
        }
        if (n != 0) {
            Bookmark bookmark = (Bookmark) object;
            stmt.bindLong(1, bookmark.id);
            return;
        }
        MediaWindow loadmw = (MediaWindow) object;
        stmt.bindLong(1, loadmw.id);
    }
}
