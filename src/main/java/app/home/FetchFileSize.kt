package app.home

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

internal class FetchFileSize(private val url: String) : Callable<Int> {
    @Throws(IOException::class)
    override fun call(): Int {
        val connection = URL(this.url).openConnection() as HttpURLConnection
        // Ask for an unencoded response so the reported length is the real file size.
        connection.setRequestProperty("Accept-Encoding", "identity")
        // Reading the length opens the connection, so headers must be set first; -1 means unknown
        // or too large for Int.
        try {
            return connection.contentLength
        } finally {
            connection.disconnect()
        }
    }
}
