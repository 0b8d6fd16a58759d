/*
 * Prepares one pending download for a pasted URL and then either shows an interstitial ad or
 * starts the download. The URL's length is fetched off the main thread and stored in the
 * fragment's retryCount, which later steps reuse as the size. AppConfig.recentItems is reset to
 * hold just this video, and the fragment's pendingItems gets one DownloadItem built from it. Which
 * follow-up runs depends on the shared AppConfig.adCount counter.
 */
package app.ui2

import android.app.ProgressDialog
import android.widget.Toast
import app.core.AppConfig
import app.core.LogTags
import app.dialog.DialogDelayTimer
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.ads.AdHolder
import app.model.DownloadItem
import app.model.MediaItem
import app.video.VideoInfo
import app.util.BrowserUtils

suspend fun loadVideoListCoroutine(owner: LinkPasteFragment,account:MediaItem, urlInput: String, progressDialog: ProgressDialog) {
    // The length is fetched on the IO dispatcher, and the rest of the function runs back on the
    // caller's context.
    owner.retryCount = withContext(Dispatchers.IO) { fetchUrlLength(urlInput) }
    try {
        val list = ArrayList<VideoInfo>()
        list.add(VideoInfo(owner.retryCount.toString(), account.quality, urlInput, account.fileName, "Instagram.com", "Imstagram.com"))
        val items2: ArrayList<VideoInfo> = AppConfig.recentItems
        // After this, recentItems holds exactly one entry, so the later reads of index 0 refer to
        // this request.
        items2.clear()
        items2.addAll(list)
        SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH)
        val pendingItems: ArrayList<DownloadItem> = owner. pendingItems
        try {
            pendingItems.clear()
            // This return comes after pendingItems was cleared and before any requireContext call,
            // which would throw on a detached fragment.
            if (!owner.isAdded) return

            // A length of zero counts as an invalid URL: the size is set to "0" and the user is
            // told to restart, but the pending item is still added.
            if (owner.retryCount != 0) {
                val downloadItem = AppConfig.recentItems[0]
                val tag = LogTags.tag
                downloadItem.size = BrowserUtils.formatSize(owner.retryCount)
            } else {
                val recentItem = AppConfig.recentItems[0]
                recentItem.size = "0"
                val tag2 = LogTags.tag
                Toast.makeText(owner.requireContext(), "invalid url,restart app", Toast.LENGTH_LONG).show()
            }

            val tag3 = LogTags.tag

            val string = BrowserUtils.getDownloadPath(owner.requireContext())
            // The recent item's type must be non-null; otherwise the !! throws and the inner catch
            // ends the flow with a printed stack trace.
            pendingItems.add(
                DownloadItem(
                    0,
                    AppConfig.recentItems[0].url,
                    AppConfig.recentItems[0].type!!,
                    string,
                    BrowserUtils.formatSize(owner.retryCount),
                    owner.retryCount,
                    false,
                    false,
                    false
                )
            )

            progressDialog.dismiss()
            // Every third request shows an ad before continuing
            if (AppConfig.adCount > 2) {
                AppConfig.adCount = 0
                if (AdHolder.interstitialAd != null) {
                    val progresDialog = ProgressDialog(owner.requireActivity())
                    progresDialog.setMessage("Ad is loading...")
                    progresDialog.setCanceledOnTouchOutside(false)
                    progresDialog.show()
                    // The new dialog, the fragment and mode 1 are handed to DialogDelayTimer,
                    // which is started at once.
                    val timer = DialogDelayTimer(progresDialog, owner,1)
                    timer.start()
                } else {
                    // With no interstitial loaded, showToastJob is launched in the fragment's
                    // scope in place of the ad.
                    owner.scope.launch { showToastJob(owner) }
                }
            } else {
                owner.scope.launch { showToastCoroutine(owner) }
                AppConfig.adCount++
            }
        } catch (noSuchFieldError: Exception) {
            noSuchFieldError.printStackTrace()
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
