package all.video.downloader.hdfreevideodownloader.Room;

import android.content.Context;

import d2.f0_2;
import d2.n_2;

import app.dao.DownloadDao;
import app.dao.RoomOpenDelegate;

import h2.b_2;
import h2.d_2;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Concrete database that supplies the open callback, the table names and the single DAO.
 */
public final class AppDatabase_Impl extends AppDatabase {
    public volatile DownloadDao _downloadDao;

    @Override
    public final d_2 e(d2.d_2 config) {
        f0_2 openCallback = new f0_2(config, new RoomOpenDelegate(this, 4, 0), "296df56693b55fa99ef198a6fed3cc8a", "37e4a1d85489a93d77a6bf0beb8e88e5");
        Context context = config.b;
        // A null context fails here, before any configuration object is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        b_2 configuration = new b_2(context, config.c, openCallback, false);
        return config.a.f(configuration);
    }

    @Override
    public final n_2 d() {
        final HashMap hashMap = new HashMap(0);
        final HashMap hashMap2 = new HashMap(0);
        // The four table names Window, Bookmark, History and LightDownload are passed with two
        // maps that start empty.
        return new n_2(this, hashMap, hashMap2, "Window", "Bookmark", "History", "LightDownload");
    }

    @Override
    public final List f() {
        return Arrays.asList();
    }

    @Override
    public final Map h() {
        final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
        // DownloadDao is registered with an empty converter list.
        _typeConvertersMap.put(DownloadDao.class, Collections.emptyList());
        return _typeConvertersMap;
    }

    @Override
    public final Set g() {
        return new HashSet();
    }

    @Override
    public final DownloadDao downloadDao() {
        // Double-checked lazy creation. The volatile field lets the unlocked read see a fully
        // built DAO, and the lock keeps it to one DownloadDao per database.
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
