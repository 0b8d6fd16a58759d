// Stand-in for PRDownloader's com.downloader.httpclient.DefaultHttpClient: opens the HTTP(S) connection of a download.
package com.downloader.httpclient;

import com.downloader.PRDownloaderConfig;
import com.downloader.internal.ComponentHolder;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

public class DefaultHttpClient {

    /** Asks for the bytes from fromByte on (a Range header) when some are already written. */
    public HttpURLConnection connect(String url, long fromByte) throws IOException {
        PRDownloaderConfig config = ComponentHolder.getInstance().getConfig();
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setReadTimeout(config.getReadTimeout());
        connection.setConnectTimeout(config.getConnectTimeout());
        connection.addRequestProperty("User-Agent", config.getUserAgent());
        connection.addRequestProperty("Accept-Encoding", "identity");
        if (fromByte > 0) {
            connection.addRequestProperty("Range", "bytes=" + fromByte + "-");
        }
        connection.connect();
        return connection;
    }
}
