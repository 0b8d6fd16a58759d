package app.home

import java.net.HttpURLConnection
import java.net.URL

/**
 * Compressed responses would report the compressed size rather than the file size.
 */
suspend fun DownloadFragment.fetchContentLengthCopy(url: String): Int {
    val urlNew = URL(url)
    val connection = urlNew.openConnection() as HttpURLConnection

    // Force the server to give us raw data so it doesn't compress it
    connection.setRequestProperty("Accept-Encoding", "identity")

    // Reading contentLength opens the connection. It gives -1 when the length is unknown or above
    // Int.MAX_VALUE.
    val size = connection.contentLength
    connection.disconnect()
    return size
}
