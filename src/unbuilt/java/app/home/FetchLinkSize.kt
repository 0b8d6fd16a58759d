package app.home

import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

internal class FetchLinkSize(private val link: String) : Callable<Int?> {
    @Throws(IOException::class)
    override fun call(): Int {
        val connection = URL(this.link).openConnection() as HttpURLConnection
        // Ask for an unencoded response so the reported length is the real file size.
        connection.setRequestProperty("Accept-Encoding", "identity")
        // Reading the length sends the request, so the header above must come first; -1 means
        // unknown or over Int range.
        try {
            return connection.contentLength
        } finally {
            connection.disconnect()
        }
    }
}
