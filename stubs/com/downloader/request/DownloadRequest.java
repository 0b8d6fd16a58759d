// Stand-in for PRDownloader's com.downloader.request.DownloadRequest: one download, its state and its listeners.
package com.downloader.request;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.utils.Utils;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public class DownloadRequest {
    private final String url;
    private final String dirPath;
    private final String fileName;
    /**
     * Stays 0 until setDownloadId is called here, whereas PRDownloader's start() derives it from
     * the URL, folder and file name.
     */
    private int downloadId;
    private volatile Status status = Status.UNKNOWN;
    private Future<?> future;
    private OnStartOrResumeListener onStartOrResumeListener;
    private OnPauseListener onPauseListener;
    private OnCancelListener onCancelListener;
    private OnProgressListener onProgressListener;
    private OnDownloadListener onDownloadListener;

    DownloadRequest(DownloadRequestBuilder builder) {
        this.url = builder.url;
        this.dirPath = builder.dirPath;
        this.fileName = builder.fileName;
    }

    public String getUrl() {
        return url;
    }

    public String getDirPath() {
        return dirPath;
    }

    public String getFileName() {
        return fileName;
    }

    public int getDownloadId() {
        return downloadId;
    }

    public void setDownloadId(int downloadId) {
        this.downloadId = downloadId;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    public void setFuture(Future<?> future) {
        this.future = future;
    }

    public DownloadRequest setOnStartOrResumeListener(OnStartOrResumeListener listener) {
        this.onStartOrResumeListener = listener;
        return this;
    }

    public DownloadRequest setOnPauseListener(OnPauseListener listener) {
        this.onPauseListener = listener;
        return this;
    }

    public DownloadRequest setOnCancelListener(OnCancelListener listener) {
        this.onCancelListener = listener;
        return this;
    }

    public DownloadRequest setOnProgressListener(OnProgressListener listener) {
        this.onProgressListener = listener;
        return this;
    }

    /** The code sets this listener itself and queues the request (PRDownloader's start() does both). */
    public DownloadRequest setOnDownloadListener(OnDownloadListener listener) {
        this.onDownloadListener = listener;
        return this;
    }

    private static Executor mainThread() {
        return Core.getInstance().forMainThreadTasks();
    }

    public void deliverStartEvent() {
        mainThread().execute(() -> {
            if (onStartOrResumeListener != null) {
                onStartOrResumeListener.onStartOrResume();
            }
        });
    }

    public void deliverProgress(Progress progress) {
        mainThread().execute(() -> {
            if (onProgressListener != null && status != Status.CANCELLED) {
                onProgressListener.onProgress(progress);
            }
        });
    }

    public void deliverPauseEvent() {
        mainThread().execute(() -> {
            if (onPauseListener != null) {
                onPauseListener.onPause();
            }
        });
    }

    public void deliverSuccess() {
        if (status == Status.CANCELLED) {
            return;
        }
        status = Status.COMPLETED;
        // Listeners stay set after the request finishes here, unlike PRDownloader's request, which
        // clears them on completion or failure.
        DownloadRequestQueue.getInstance().finish(this);
        mainThread().execute(() -> {
            if (onDownloadListener != null) {
                onDownloadListener.onDownloadComplete();
            }
        });
    }

    public void deliverError(Error error) {
        if (status == Status.CANCELLED) {
            return;
        }
        status = Status.FAILED;
        DownloadRequestQueue.getInstance().finish(this);
        mainThread().execute(() -> {
            if (onDownloadListener != null) {
                onDownloadListener.onError(error);
            }
        });
    }

    /**
     * Stops the download and deletes what it wrote. The file is deleted once the running task has
     * let go of the request, so no later write can bring it back.
     */
    public void cancel() {
        status = Status.CANCELLED;
        if (future != null) {
            future.cancel(true);
        }
        mainThread().execute(() -> {
            if (onCancelListener != null) {
                onCancelListener.onCancel();
            }
        });
        File tempFile = new File(Utils.getTempPath(dirPath, fileName));
        Core.getInstance().forBackgroundTasks().execute(() -> {
            synchronized (this) {
                tempFile.delete();
            }
        });
    }
}
