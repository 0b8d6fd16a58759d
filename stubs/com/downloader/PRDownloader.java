// Stand-in for PRDownloader's com.downloader.PRDownloader: set up once, then pause, resume or cancel a queued download by id.
package com.downloader;

import android.content.Context;

import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;

public class PRDownloader {

    private PRDownloader() {
    }

    /** The progress of a download is the length of its temporary file, so no database is opened. */
    public static void initialize(Context context, PRDownloaderConfig config) {
        ComponentHolder.getInstance().init(config);
        DownloadRequestQueue.initialize();
    }

    public static void pause(int downloadId) {
        DownloadRequestQueue.getInstance().pause(downloadId);
    }

    public static void resume(int downloadId) {
        DownloadRequestQueue.getInstance().resume(downloadId);
    }

    public static void cancel(int downloadId) {
        DownloadRequestQueue.getInstance().cancel(downloadId);
    }
}
