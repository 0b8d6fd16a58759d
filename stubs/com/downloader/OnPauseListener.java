// Stand-in for PRDownloader's com.downloader.OnPauseListener: told of a download's pause.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
