// Stand-in for PRDownloader's com.downloader.OnCancelListener: told of a download's cancellation.
package com.downloader;

public interface OnCancelListener {
    void onCancel();
}
