/*
 * Turns a server reply that lists video qualities into download rows for the owning
 * DownloadFragment, and fills that fragment's native ad slot. DownloadFragment creates instances
 * and registers them as Volley success and error listeners and as the native ad listener. The only
 * state held is the fragment, through which the handler reaches downloadItems, binding, scope and
 * nativeAd. A parsed reply launches one coroutine per quality found, each calling addDownloadItem.
 * A parse failure or a Volley error hides the progress bar and shows the error dialog layout
 * instead.
 */
package app.home

import all.video.downloader.hdfreevideodownloader.R
import android.app.AlertDialog
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ads.AdHolder
import app.util.BrowserUtils
import com.android.volley.Response
import com.android.volley.VolleyError
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Handles link responses (onResponse and onErrorResponse) and native ads (onNativeAdLoaded) for a
 * single fragment.
 */
class AdResponseHandler(private val fragment: DownloadFragment) :
    NativeAd.OnNativeAdLoadedListener,
    Response.Listener<Any>,
    Response.ErrorListener {



    override fun onResponse(response: Any?) {
        // The link request answers with a JSONObject, the page request with a String; both are read
        // as JSON text. A null response throws before the isAdded check.
        val url = response!!.toString()
        // The reply can arrive after the fragment has left its activity; requireContext and
        // requireActivity would throw then, so a detached fragment ignores the reply entirely.
        if (fragment.isAdded) {
            // Rows from any earlier reply are dropped here. The coroutines launched below run on
            // Dispatchers.Main only after this method returns, so the clear always happens before
            // their adds.
            fragment.downloadItems.clear()
            try {
                val jsonObject = JSONObject(url)
                // isNull is true both for a missing key and for a JSON null, so absent qualities
                // are skipped. If a present value is not an object or lacks "url", getJSONObject
                // or getString throws, control jumps to the catch and the error dialog shows,
                // while qualities launched before that point still add their rows.
                if (!jsonObject.isNull("Full HD Quality \u2013 1080p")) {
                    val videoUrl1 =
                        jsonObject.getJSONObject("Full HD Quality \u2013 1080p")
                            .getString("url")
                    // The name is the quality prefix, the current millisecond count and ".mp4"; at
                    // millis 5000 this gives "1080p_5000.mp4". Because each quality has its own
                    // prefix, two rows built in the same millisecond still get different names.
                    val date =
                        "1080p_" + System.currentTimeMillis() + ".mp4"
                    val downloadPath = BrowserUtils.getDownloadPath(
                        fragment.requireContext()
                    )
                    // addDownloadItem runs in a coroutine on the fragment's main-thread scope,
                    // with the URL, name and folder captured here.
                    fragment.scope.launch {
                        addDownloadItem(
                            fragment,
                            videoUrl1,
                            date,
                            downloadPath
                        )
                    }
                }
                // The keys are checked in a fixed order, so rows are launched as 1080p, 720p, HD,
                // Medium, SD.
                if (!jsonObject.isNull("HD Quality \u2013 720p")) {
                    val videoUrl2 =
                        jsonObject.getJSONObject("HD Quality \u2013 720p").getString("url")
                    val date =
                        "720p_" + System.currentTimeMillis() + ".mp4"
                    val downloadPath = BrowserUtils.getDownloadPath(
                        fragment.requireContext()
                    )
                    fragment.scope.launch {
                        addDownloadItem(
                            fragment,
                            videoUrl2,
                            date,
                            downloadPath
                        )
                    }
                }
                if (!jsonObject.isNull("DOWNLOAD HD")) {
                    val videoUrl3 =
                        jsonObject.getJSONObject("DOWNLOAD HD").getString("url")
                    val date =
                        "HD_" + System.currentTimeMillis() + ".mp4"
                    val downloadPath = BrowserUtils.getDownloadPath(
                        fragment.requireContext()
                    )
                    fragment.scope.launch {
                        addDownloadItem(
                            fragment,
                            videoUrl3,
                            date,
                            downloadPath
                        )
                    }
                }
                if (!jsonObject.isNull("Medium Quality")) {
                    val videoUrl4 =
                        jsonObject.getJSONObject("Medium Quality").getString("url")
                    val date =
                        "Medium_" + System.currentTimeMillis() + ".mp4"
                    val downloadPath = BrowserUtils.getDownloadPath(
                        fragment.requireContext()
                    )
                    fragment.scope.launch {
                        addDownloadItem(
                            fragment,
                            videoUrl4,
                            date,
                            downloadPath
                        )
                    }
                }
                if (!jsonObject.isNull("SD Quality \u2013 480p")) {
                    val videoUrl5 =
                        jsonObject.getJSONObject("SD Quality \u2013 480p").getString("url")
                    val date =
                        "SD_" + System.currentTimeMillis() + ".mp4"
                    val downloadPath = BrowserUtils.getDownloadPath(
                        fragment.requireContext()
                    )
                    fragment.scope.launch {
                        addDownloadItem(
                            fragment,
                            videoUrl5,
                            date,
                            downloadPath
                        )
                    }
                }
                // This point is also reached when none of the five keys is present; the list then
                // stays empty and no error is shown. The return skips the error dialog below.
                fragment.binding.progressBar.visibility = View.GONE
                return
            } catch (e: JSONException) {
            }
            // Reached only after a JSONException.
            if (fragment.isAdded) {
                fragment.binding.progressBar.visibility = View.GONE
                // The dialog has no title or buttons. Its whole content is the error_dialog
                // layout, inflated without a parent.
                val errorDialog =
                    AlertDialog.Builder(fragment.requireActivity()).create()
                val errorView =
                    LayoutInflater.from(fragment.requireActivity())
                        .inflate(R.layout.error_dialog, null)
                errorDialog.setView(errorView)
                errorDialog.show()
            }
        }
    }

    /**
     * The error's details are not read; any Volley failure gets the same progress-bar-off and
     * dialog treatment as a malformed reply.
     */
    override fun onErrorResponse(error: VolleyError?) {
        if (fragment.isAdded) {
            fragment.binding.progressBar.visibility = View.GONE
            val errorDialog =
                AlertDialog.Builder(fragment.requireActivity()).create()
            val errorView =
                LayoutInflater.from(fragment.requireActivity())
                    .inflate(R.layout.error_dialog, null)
            errorDialog.setView(errorView)
            errorDialog.show()
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // The previous ad, if any, is destroyed before it is replaced, so only one ad reference is
        // held.
        fragment.nativeAd?.destroy()
        fragment.nativeAd = nativeAd
        try {
            // The ad view is inflated without a parent and filled before it is attached. Clearing
            // the container first leaves at most one ad view in it.
            val adView = fragment.layoutInflater.inflate(R.layout.native_banner_admob, null) as NativeAdView
            fragment.populateNativeAd(nativeAd, adView)
            fragment.binding.nativeContainer.removeAllViews()
            fragment.binding.nativeContainer.addView(adView)
            // Hide banner when native ad is loaded
            fragment.binding.bannerParent.visibility = View.GONE
            fragment.binding.scrollView.visibility = View.VISIBLE
            // Hide the banner's parent container
            val bannerContainer = AdHolder.bannerView
            // AdHolder.bannerView is shared across screens; a null banner fails the is-check and
            // is skipped. Hiding the parent hides whatever container currently holds the banner.
            if (bannerContainer?.parent is ViewGroup) {
                (bannerContainer.parent as ViewGroup).visibility = View.GONE
                Log.d("AdManager", "Banner ad hidden")
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
