/*
 * Abstract Room database exposing one DAO accessor, downloadDao, which the concrete subclass
 * supplies.
 */
package all.video.downloader.hdfreevideodownloader.Room;

import androidx.room.RoomDatabase;

import app.dao.DownloadDao;

public abstract class AppDatabase extends RoomDatabase {
    public abstract DownloadDao downloadDao();
}
