// Stand-in for PRDownloader's com.downloader.internal.ComponentHolder: the configuration every download reads.
package com.downloader.internal;

import com.downloader.PRDownloaderConfig;

public class ComponentHolder {
    private static final ComponentHolder INSTANCE = new ComponentHolder();
    private volatile PRDownloaderConfig config = PRDownloaderConfig.newBuilder().build();

    public static ComponentHolder getInstance() {
        return INSTANCE;
    }

    public void init(PRDownloaderConfig config) {
        this.config = config;
    }

    public PRDownloaderConfig getConfig() {
        return config;
    }
}
