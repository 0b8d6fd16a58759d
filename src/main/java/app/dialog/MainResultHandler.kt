/*
 * Routes results and callbacks that reach MainActivity. Bookmark and history picks reopen the
 * chosen page in the home fragment's browser, consent-info updates either show a toast or load the
 * consent form, and loaded native ads are inflated into the activity's ad view. Both page-opening
 * paths read a serializable "PARAMS" extra. They then drive HomeFragment through the same fixed
 * sequence, which swaps in a new WebView for the current window before loading.
 */
package app.dialog

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.R
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.ui2.HomeFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import model.Bookmark
import model.HistoryItem

/**
 * Holds no state of its own apart from the activity it is built with, so every handler reads and
 * writes activity or fragment fields directly.
 */
class MainResultHandler(val activity: MainActivity) :
    ActivityResultCallback<ActivityResult>, NativeAd.OnNativeAdLoadedListener,
    ConsentInformation.OnConsentInfoUpdateSuccessListener,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Result code 4 carries a Bookmark and code 3 a HistoryItem, and any other code does nothing.
     * The two branches are identical except that the history branch also stops when the fragment
     * is not attached.
     */
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == 4) {
            val data = result.data
            val bookmarkItems = data?.getSerializableExtra("PARAMS") as Bookmark
            activity.showHomeTab()

            // The activity's adHelper is treated as the home fragment. When it is null the result
            // is dropped, but only after the home tab has already been shown.
            val home = (activity.adHelper ?: return) as HomeFragment

            home.currentWindow!!.url = bookmarkItems.url
            home.currentWindow!!.title = bookmarkItems.title
            // A cached view for this window is removed from the container first, so the new view
            // added below does not sit beside the old one. The cache entry is then overwritten
            // with the new view.
            if (home.isWindowCached()) {
                HomeFragment.currentWebView = home.webViewCache[home.currentWindow!!.id]!!
                home.binding.homeBrowser.webViewContainer.removeView(HomeFragment.currentWebView)
            }
            HomeFragment.currentWebView = home.createWebView()
            home.webViewCache[home.currentWindow!!.id] = HomeFragment.currentWebView!!
            // Index 0 makes the WebView the first child of the container, so children added later
            // draw over it.
            home.binding.homeBrowser.webViewContainer
                .addView(HomeFragment.currentWebView, 0)
            // The loading bar is shown before loadUrl so it is visible from the start of the
            // request.
            home.binding.homeBrowser.pbPageLoading.visibility = View.VISIBLE
            HomeFragment.currentWebView!!.loadUrl(home.currentWindow!!.url!!)
            // After loading starts, the fragment becomes its own back handler and the address bar
            // mirrors the URL. The browser is then shown with the WebView focused before the
            // background job starts.
            home.setBackHandler(home)
            home.binding.homeBrowser.searchUrl.setText(home.currentWindow!!.url)
            HomeFragment.currentWebView!!.requestFocus()
            home.showBrowser()
            home.startBackgroundJob()
        }

        if (result.resultCode == 3) {
            val data = result.data
            val historyItems = data?.getSerializableExtra("PARAMS") as HistoryItem
            activity.showHomeTab()

            val home = (activity.adHelper ?: return) as HomeFragment
            // History results are dropped unless the fragment is attached.
            if (!home.isAdded) return

            home.currentWindow!!.url = historyItems.url
            home.currentWindow!!.title = historyItems.title

            if (home.isWindowCached()) {
                HomeFragment.currentWebView = home.webViewCache[home.currentWindow!!.id]!!
                home.binding.homeBrowser.webViewContainer.removeView(HomeFragment.currentWebView)
            }
            HomeFragment.currentWebView = home.createWebView()
            home.webViewCache[home.currentWindow!!.id] = HomeFragment.currentWebView!!
            home.binding.homeBrowser.webViewContainer
                .addView(HomeFragment.currentWebView, 0)
            home.binding.homeBrowser.pbPageLoading.visibility = View.VISIBLE
            HomeFragment.currentWebView!!.loadUrl(home.currentWindow!!.url!!)
            home.setBackHandler(home)
            home.binding.homeBrowser.searchUrl.setText(home.currentWindow!!.url)
            HomeFragment.currentWebView!!.requestFocus()
            home.showBrowser()
            home.startBackgroundJob()
        }
    }

    /**
     * Shows the consent error's message briefly; no retry is made here.
     */
    override fun onConsentInfoUpdateFailure(error: FormError) {
        Toast.makeText(activity, error.message, Toast.LENGTH_SHORT).show()
    }

    /**
     * Once consent information is current, the form is loaded and shown only if the platform
     * reports it as required. The outcome goes to ResultCallback with tag 0.
     */
    override fun onConsentInfoUpdateSuccess() {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, ResultCallback(activity, 0))
    }

    /**
     * The root of the inflated layout must be a NativeAdView. Any exception while inflating or
     * populating is caught and discarded, so a failure never reaches the ad loader.
     */
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        try {
            // Inflate the native ad layout and show the ad in it
            val inflaterView = activity.layoutInflater.inflate(R.layout.ad_unified, null)
            activity.nativeAdView = inflaterView as NativeAdView
            activity.populateNativeAd(nativeAd, activity.nativeAdView!!)
        } catch (e: Exception) {
        }
    }
}
