/*
 * Resolves a toast message through ResolveTitle, and resets the shared web view for the isImdb
 * case. Then, only if the fragment is attached, it shows the message, moves the pager to page 0,
 * restyles the bottom tab icons and labels, and calls onTabChanged.
 */
package app.home

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.R
import android.widget.Toast
import app.ui2.HomeFragment as UiHomeFragment
import kotlinx.coroutines.withContext
import app.model.DownloadItem
import androidx.core.content.ContextCompat

suspend fun DownloadFragment.resetHomeState(item: DownloadItem) {
    val message = withContext(gd.b0_2.a, ResolveTitle(this, item, null))
    // The web view reset runs before the attachment check, so it happens even when the fragment is
    // detached.
    if (isImdb) {
        if (UiHomeFragment.currentWebView != null) {
            UiHomeFragment.currentWebView!!.clearCache(true)
            UiHomeFragment.currentWebView!!.clearHistory()
            UiHomeFragment.currentWebView!!.loadUrl("https://www.imdb.com/")
        }
    }
    if (isAdded) {
        Toast.makeText(requireActivity(), message, Toast.LENGTH_SHORT).show()

        // Posting defers the page change to the pager's message queue, and the pager is looked up
        // again when the runnable runs.
        MainActivity.viewPager?.post(Runnable {
            MainActivity.viewPager!!.currentItem = 0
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

        // Runs after the tab styles are set, and only while attached.
        onTabChanged()

    }
}
