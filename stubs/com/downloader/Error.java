// Stand-in for PRDownloader's com.downloader.Error: why a download failed (HTTP status or connection exception).
package com.downloader;

/**
 * Set once by one of its two constructors and has no header fields, unlike PRDownloader's Error,
 * which the library fills through setters.
 */
public class Error {
    private final boolean serverError;
    private final boolean connectionError;
    private final int responseCode;
    private final String serverErrorMessage;
    private final Exception connectionException;

    public Error(int responseCode, String serverErrorMessage) {
        this.serverError = true;
        this.connectionError = false;
        this.responseCode = responseCode;
        this.serverErrorMessage = serverErrorMessage;
        this.connectionException = null;
    }

    public Error(Exception connectionException) {
        this.serverError = false;
        this.connectionError = true;
        this.responseCode = 0;
        this.serverErrorMessage = null;
        this.connectionException = connectionException;
    }

    public boolean isServerError() {
        return serverError;
    }

    public boolean isConnectionError() {
        return connectionError;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getServerErrorMessage() {
        return serverErrorMessage;
    }

    public Exception getConnectionException() {
        return connectionException;
    }

    @Override
    public String toString() {
        return serverError ? "Error{responseCode=" + responseCode + ", message=" + serverErrorMessage + '}'
                : "Error{connectionException=" + connectionException + '}';
    }
}
