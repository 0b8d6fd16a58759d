// Stand-in for PRDownloader's com.downloader.PRDownloaderConfig: timeouts, user agent and HTTP client of the downloads.
package com.downloader;

import com.downloader.httpclient.DefaultHttpClient;

/**
 * Has no database switch, unlike PRDownloader's config with its setDatabaseEnabled, and takes only
 * a DefaultHttpClient, where the library accepts any HttpClient.
 */
public class PRDownloaderConfig {
    private final int readTimeout;
    private final int connectTimeout;
    private final String userAgent;
    private final DefaultHttpClient httpClient;

    private PRDownloaderConfig(Builder builder) {
        this.readTimeout = builder.readTimeout;
        this.connectTimeout = builder.connectTimeout;
        this.userAgent = builder.userAgent;
        this.httpClient = builder.httpClient;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getConnectTimeout() {
        return connectTimeout;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public DefaultHttpClient getHttpClient() {
        return httpClient;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static class Builder {
        int readTimeout = 20000;
        int connectTimeout = 20000;
        String userAgent = "PRDownloader";
        DefaultHttpClient httpClient = new DefaultHttpClient();

        public Builder setReadTimeout(int readTimeout) {
            this.readTimeout = readTimeout;
            return this;
        }

        public Builder setConnectTimeout(int connectTimeout) {
            this.connectTimeout = connectTimeout;
            return this;
        }

        public Builder setUserAgent(String userAgent) {
            this.userAgent = userAgent;
            return this;
        }

        public Builder setHttpClient(DefaultHttpClient httpClient) {
            this.httpClient = httpClient;
            return this;
        }

        public PRDownloaderConfig build() {
            return new PRDownloaderConfig(this);
        }
    }
}
