// Stand-in for PRDownloader's com.downloader.internal.DownloadRunnable: downloads one request over HTTP(S) into its temporary file.
package com.downloader.internal;

import com.downloader.Error;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.request.DownloadRequest;
import com.downloader.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

/**
 * Has no priority or sequence number, unlike PRDownloader's runnable, which the download pool
 * compares to pick the next task.
 */
public class DownloadRunnable implements Runnable {
    private static final int BUFFER_SIZE = 8192;
    private final DownloadRequest request;

    DownloadRunnable(DownloadRequest request) {
        this.request = request;
    }

    /**
     * One task at a time holds the request, so a resume queued while the previous task is still
     * running waits for it, and then finds the request no longer queued if it completed.
     */
    @Override
    public void run() {
        synchronized (request) {
            if (request.getStatus() != Status.QUEUED) {
                return;
            }
            request.setStatus(Status.RUNNING);
            request.deliverStartEvent();
            File tempFile = new File(Utils.getTempPath(request.getDirPath(), request.getFileName()));
            HttpURLConnection connection = null;
            try {
                File dir = tempFile.getParentFile();
                if (dir != null && !dir.exists()) {
                    dir.mkdirs();
                }
                long downloadedBytes = tempFile.exists() ? tempFile.length() : 0;
                connection = ComponentHolder.getInstance().getConfig().getHttpClient()
                        .connect(request.getUrl(), downloadedBytes);
                int responseCode = connection.getResponseCode();
                if (responseCode >= HttpURLConnection.HTTP_BAD_REQUEST) {
                    request.deliverError(new Error(responseCode, connection.getResponseMessage()));
                    return;
                }
                // A server that ignores the Range header sends the whole file again.
                if (responseCode != HttpURLConnection.HTTP_PARTIAL) {
                    downloadedBytes = 0;
                }
                long contentLength = connection.getContentLengthLong();
                long totalBytes = contentLength < 0 ? -1 : downloadedBytes + contentLength;
                try (InputStream input = connection.getInputStream();
                     OutputStream output = new FileOutputStream(tempFile, downloadedBytes > 0)) {
                    byte[] buffer = new byte[BUFFER_SIZE];
                    int read;
                    while ((read = input.read(buffer)) != -1) {
                        if (request.getStatus() == Status.CANCELLED) {
                            return;
                        }
                        if (request.getStatus() == Status.PAUSED) {
                            request.deliverPauseEvent();
                            return;
                        }
                        output.write(buffer, 0, read);
                        downloadedBytes += read;
                        request.deliverProgress(new Progress(downloadedBytes, totalBytes));
                    }
                }
                if (request.getStatus() == Status.CANCELLED) {
                    return;
                }
                File file = new File(request.getDirPath(), request.getFileName());
                if (file.exists()) {
                    file.delete();
                }
                if (!tempFile.renameTo(file)) {
                    throw new IOException("cannot rename " + tempFile + " to " + file);
                }
                request.deliverSuccess();
            } catch (IOException e) {
                if (request.getStatus() == Status.PAUSED) {
                    request.deliverPauseEvent();
                } else {
                    request.deliverError(new Error(e));
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }
}
