package app.home

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

internal class FetchMediaSize(private val mediaUrl: String) : Callable<Int?> {
    @Throws(IOException::class)
    override fun call(): Int {
        val connection = URL(this.mediaUrl).openConnection() as HttpURLConnection
        // Ask for an unencoded response so the reported length is the real file size.
        connection.setRequestProperty("Accept-Encoding", "identity")
        // Reading the length opens the connection; -1 comes back when the server gives no length
        // or it exceeds Int.
        return try {
            connection.contentLength
        } finally {
            connection.disconnect()
        }
    }
}
