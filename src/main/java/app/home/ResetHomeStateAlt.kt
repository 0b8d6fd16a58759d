package app.home

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.MyApp
import all.video.downloader.hdfreevideodownloader.R
import android.widget.Toast
import app.ui2.HomeFragment as UiHomeFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.DownloadItem
import androidx.core.content.ContextCompat

/**
 * After a row is chosen: the download is stored for the in-progress page, the pager moves to page 1
 * (in progress) and the size dialog closes.
 */
suspend fun DownloadFragment.resetHomeStateAlt(item: DownloadItem) {
    if (isAdded) {
        // The row is skipped entirely when the fragment is detached, so no message is resolved.
        // A new LightDownload row is what hands the download to the in-progress page.
        val message = withContext(Dispatchers.IO) {
            MyApp.instance.windowDao.insertEntry(item)
            "Download Start"
        }
        if (isImdb) {
            if (UiHomeFragment.currentWebView != null) {
                UiHomeFragment.currentWebView!!.clearCache(true)
                UiHomeFragment.currentWebView!!.clearHistory()
                UiHomeFragment.currentWebView!!.loadUrl("https://www.imdb.com/")
            }
        }
        if (!isAdded) return
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()

        // Posted so the page change runs on a later UI pass. It is skipped when viewPager is null.
        MainActivity.viewPager?.post(Runnable {
            MainActivity.viewPager!!.currentItem = 1
        })

        tabBinding().iconTwo
            .setImageResource( R.drawable.home)
        tabBinding().iconOne
            .setImageResource( R.drawable.downloaded_normal)
        tabBinding().iconThree
            .setImageResource( R.drawable.inprogress_selector)

        tabBinding().subtitleText
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))
        tabBinding().captionText
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.blue_text))
        tabBinding().titleText
            .setTextColor(ContextCompat.getColor(requireActivity(), R.color.black))

        // Runs after the tab icons and colours are set.
        dismiss()
    }
}

/** The main activity's binding, which holds the bottom tab icons and labels. */
private fun DownloadFragment.tabBinding() = (requireActivity() as MainActivity).binding
