/*
 * Supplies one fixed SQL statement per kind for Room's shared statement, which compiles it once
 * and reuses it; callers bind the placeholders in order, with the id always last.
 */
package app.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class UpdateQuery extends SharedSQLiteStatement {
    public final int kind;

    public UpdateQuery(RoomDatabase database, int kind) {
        super(database);
        this.kind = kind;
    }

    @Override
    public final String createQuery() {
        // 0 sets title, 1 sets path, 4 sets iswallet, 3 deletes a download, 2 updates a Window
        // row, and any other value sets status and path.
        switch (kind) {
            case 1: {
                return "UPDATE LightDownload SET path=? WHERE id=?";
            }
            case 2: {
                return "UPDATE Window SET title=?,url=?,path=? WHERE id=?";
            }
            case 3: {
                return "DELETE FROM LightDownload WHERE id=?";
            }
            case 4: {
                return "UPDATE LightDownload SET iswallet=? WHERE id=?";
            }
            case 0: {
                return "UPDATE LightDownload SET title=? WHERE id=?";
            }
            default: {
                return "UPDATE LightDownload SET status=?,path=? WHERE id=?";
            }
        }
    }
}
