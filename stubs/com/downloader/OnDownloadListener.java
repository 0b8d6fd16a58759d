// Stand-in for PRDownloader's com.downloader.OnDownloadListener: told of a download's end, completed or failed.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();

    void onError(Error error);
}
