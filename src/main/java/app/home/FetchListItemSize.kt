package app.home

import app.core.AppConfig
import app.video.VideoInfo
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.Callable

internal class FetchListItemSize(private val itemIndex: Int) : Callable<Int?> {
    @Throws(IOException::class)
    override fun call(): Int {
        // Throws if the index is out of range, or that entry or its url is null.
        val endpoint = (AppConfig.recentItems[itemIndex] as VideoInfo?)?.url!!
        val connection = URL(endpoint).openConnection() as HttpURLConnection
        // Ask for an unencoded response so the reported length is the real file size.
        connection.setRequestProperty("Accept-Encoding", "identity")
        try {
            // Reading the length sends the request; -1 means the size is unknown.
            return connection.contentLength
        } finally {
            connection.disconnect()
        }
    }
}
