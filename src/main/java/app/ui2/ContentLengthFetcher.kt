/*
 * Returns the Content-Length the server reports for an HTTP URL, or -1 if unknown, asking for an
 * unencoded body and then disconnecting.
 */
package app.ui2

import java.net.HttpURLConnection
import java.net.URL

fun fetchUrlLength(url: String): Int {
    val connection = URL(url).openConnection()
    val httpConnection = connection as HttpURLConnection
    httpConnection.setRequestProperty("Accept-Encoding", "identity")
    try {
        return httpConnection.getContentLength()
    } finally {
        httpConnection.disconnect()
    }
}
