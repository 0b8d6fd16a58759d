package all.video.downloader.hdfreevideodownloader.Room;

import d2.c0_2;

import app.dao.DownloadDao;

/**
 * Room database whose only data access goes through downloadDao().
 */
public abstract class AppDatabase extends c0_2 {
    public abstract DownloadDao downloadDao();
}
