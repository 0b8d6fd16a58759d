/*
 * Returns the download screen to its home state after loading page data on the IO dispatcher. If
 * the fragment is in IMDb mode, the shared web view is wiped and pointed at the IMDb home page.
 * The loaded result is then shown as a toast, and a HomeRunnable is posted to the main view pager.
 * Finally the drawer's icons and text colours are reset and the fragment's list is refreshed.
 */
package app.home

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.R
import android.widget.Toast
import androidx.core.content.ContextCompat
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import p.DownloadItem

suspend fun homeResetCoroutine(fragment: DownloadFragment, item: DownloadItem) {
    // Checked before loading and again after; requireActivity() below throws if the fragment is not attached.
    if (!fragment.isAdded) return
    val res = withContext(Dispatchers.IO) { loadPageData(fragment, item) }

    if (fragment.isImdb) {
        // When HomeFragment has no current web view, this whole block is skipped.
        app.ui2.HomeFragment.currentWebView?.apply {
            clearCache(true)
            clearHistory()
            loadUrl("https://www.imdb.com/")
        }
    }
    if (!fragment.isAdded) return
    Toast.makeText(fragment.requireActivity(), res, Toast.LENGTH_SHORT).show()

    MainActivity.viewPager?.post(HomeRunnable(2))

    // The first two icons get their normal images and the third gets the in-progress selector.
    // captionText alone is coloured blue_text, while the other two texts are set to black.
    with(fragment.drawerBinding) {
        iconTwo.setImageResource(R.drawable.home_normal)
        iconOne.setImageResource(R.drawable.downloaded_normal)
        iconThree.setImageResource(R.drawable.inprogress_selector)
        
        subtitleText.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black))
        captionText.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.blue_text))
        titleText.setTextColor(ContextCompat.getColor(fragment.requireActivity(), R.color.black))
    }
    // The list refresh runs last, after the drawer has been restyled.
    fragment.refreshList()
}
