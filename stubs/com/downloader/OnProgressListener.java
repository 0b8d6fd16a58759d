// Stand-in for PRDownloader's com.downloader.OnProgressListener: told of a download's progress, on the main thread.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
