package app.home

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.R
import android.widget.Toast
import android.view.View
import androidx.core.content.ContextCompat
import app.tabs.TabRunnable
import app.model.DownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun showDownloadResult(fragment: HomeFragment, item: DownloadItem) {
    if (!fragment.isAdded()) return

    // The message is built off the main thread. The fragment may detach meanwhile, so the Toast is
    // guarded by a fresh isAdded check.
    val message = withContext(Dispatchers.IO) { ResultMessage(fragment, item).call() }
    fragment.binding.progressBar.visibility = View.GONE

    if (fragment.isAdded()) {
        Toast.makeText(
            fragment.requireActivity(),
            message,
            Toast.LENGTH_SHORT
        ).show()
    }

    // Nothing is queued when rootView is null.
    MainActivity.rootView?.post(TabRunnable(4))
    if (!fragment.isAdded()) return

    // The host activity must be a MainActivity, or the cast throws.
    val binding = (fragment.requireActivity() as MainActivity).binding
    // Shows the home and downloaded icons in their normal images and the in-progress icon as its
    // selector. Then it colors the caption blue and the subtitle and title black.
    binding.iconTwo.setImageResource(R.drawable.home_normal)
    binding.iconOne.setImageResource(R.drawable.downloaded_normal)
    binding.iconThree.setImageResource(R.drawable.inprogress_selector)
    binding.subtitleText.setTextColor(
        ContextCompat.getColor(
            fragment.requireActivity(),
            R.color.black
        )
    )
    binding.captionText.setTextColor(
        ContextCompat.getColor(
            fragment.requireActivity(),
            R.color.blue_text
        )
    )
    binding.titleText.setTextColor(
        ContextCompat.getColor(
            fragment.requireActivity(),
            R.color.black
        )
    )
}
