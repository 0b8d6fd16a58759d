// Stand-in for PRDownloader's com.downloader.OnStartOrResumeListener: told of a download's start or resume.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
