package app.home

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.R
import android.widget.Toast
import app.ui2.HomeFragment as UiHomeFragment
import kotlinx.coroutines.withContext
import app.model.DownloadItem
import androidx.core.content.ContextCompat

/**
 * Same as resetHomeState, except the lookup also waits for isAdded and the pager moves to page 1.
 */
suspend fun DownloadFragment.resetHomeStateAlt(item: DownloadItem) {
    if (isAdded) {
        // The lookup is skipped entirely when the fragment is detached, so no message is resolved.
        val message = withContext(gd.b0_2.a, AdLoadTimer(this, item, null))
        if (isImdb) {
            if (UiHomeFragment.currentWebView != null) {
                UiHomeFragment.currentWebView!!.clearCache(true)
                UiHomeFragment.currentWebView!!.clearHistory()
                UiHomeFragment.currentWebView!!.loadUrl("https://www.imdb.com/")
            }
        }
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
        onTabChanged()
    }
}
