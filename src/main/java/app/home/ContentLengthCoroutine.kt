/*
 * Returns the server-reported content length for the video URL, asking for an uncompressed
 * response, then disconnects.
 */
package app.home

import java.net.HttpURLConnection
import java.net.URL

suspend fun fetchContentLength(request: app.video.VideoInfo): Int {
    val connection = URL(request.url).openConnection() as HttpURLConnection
    connection.setRequestProperty("Accept-Encoding", "identity")
    return try { connection.contentLength } finally { connection.disconnect() }
}
