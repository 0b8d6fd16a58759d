/*
 * Runs ResetStateTask for a HomeFragment and a download item on Dispatchers.IO, then back on the
 * caller's thread refreshes the list and toasts the returned status. It then posts
 * TabSelectRunnable(3) to the shared tab bar and restyles three icons and three text colors.
 * Nothing runs if the fragment is detached at the start.
 */
package app.home

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.R
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import app.video.DownloadItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ResetUiJob(activity: HomeFragment, item: DownloadItem) {
    if (activity.isAdded) {
        val status = withContext(Dispatchers.IO) {
           return@withContext ResetStateTask(activity, item)
        }
        // refreshList runs right after the background task returns, before attachment is checked
        // again.
        activity.refreshList()
        if (activity.isAdded) {
            Toast.makeText(activity.requireActivity(), status, Toast.LENGTH_SHORT)
                .show()
        }
        // MainActivity.tabView is shared static state; when it is null the tab post is skipped.
        val tabBar: View? = MainActivity.tabView
        tabBar?.post(TabSelectRunnable(3))
        // The wait on the background task can outlast the fragment, and binding and
        // requireActivity below need it attached.
        if (!activity.isAdded) return
        // The third icon gets a selector drawable while the other two get their normal drawables,
        // marking the third as current.
        activity.binding.iconOne.setImageResource(R.drawable.home_normal)
        activity.binding.iconTwo.setImageResource(R.drawable.downloaded_normal)
        activity.binding.iconThree.setImageResource(R.drawable.inprogress_selector)
        activity.binding.subtitleText.setTextColor(
            ContextCompat.getColor(activity.requireActivity(), R.color.black)
        )
        activity.binding.captionText.setTextColor(
            ContextCompat.getColor(
                activity.requireActivity(),
                R.color.blue_text
            )
        )
        activity.binding.titleText.setTextColor(
            ContextCompat.getColor(
                activity.requireActivity(),
                R.color.black
            )
        )
    }
}
