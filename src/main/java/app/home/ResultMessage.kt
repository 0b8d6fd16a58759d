package app.home

import all.video.downloader.hdfreevideodownloader.MyApp
import androidx.fragment.app.Fragment
import app.model.DownloadItem
import java.util.concurrent.Callable

/** Queues the chosen download (a row of the downloads table, which the in-progress page starts) and returns the toast text. */
class ResultMessage(private val fragment: Fragment, private val item: DownloadItem) : Callable<String> {
    override fun call(): String {
        MyApp.instance.windowDao.insertEntry(item)
        return "Download Start"
    }
}
