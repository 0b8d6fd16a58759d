/*
 * Routes list updates from HomeFragment to one of two UI reactions chosen by mode, and places
 * loaded native ads into the home page placeholder. With mode 0 the value is read as a list that
 * drives the download button: it shakes and is enabled only when the list is not empty. With any
 * other mode the value is read as the window list: a single entry becomes the current window and
 * is selected, the count goes to both tab counters, and an empty list makes the owner create a new
 * window.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.util.Log
import android.view.animation.AnimationUtils
import androidx.lifecycle.Observer
import model.MediaWindow
import app.ui.binding.ItemBinding2
import app.util.BrowserUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * mode is fixed per instance; 0 picks the button branch in onChanged and every other value picks
 * the window branch.
 */
internal class ListObserver(private val owner: HomeFragment, private val mode: Int) :
    Observer<Any?>,
    NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        try {
            // Any exception while inflating or filling the ad view is swallowed, so the
            // placeholder then keeps whatever it already showed.
            val adBinding = owner.layoutInflater.inflate(R.layout.ad_unified, null) as NativeAdView
            owner.populateNativeAd(nativeAd, adBinding)
            // Clearing first keeps only the newest ad view in the placeholder.
            owner.binding.homePage.fladplaceholder.removeAllViews()
            owner.binding.homePage.fladplaceholder.addView(adBinding)
        } catch (e: Exception) {
        }
    }

    override fun onChanged(value: Any?) {
        when (mode) {
            0 -> {
                // The unchecked cast throws if value is null or not a List.
                val list = value as List<*>
                Log.i(owner.logTag, "onViewCreated: hm yha b h " + list.size)
                if (list.isNotEmpty()) {
                    owner.binding.homeBrowser.downloadButton.startAnimation(
                        AnimationUtils.loadAnimation(
                            owner.requireContext(),
                            R.anim.shake
                        )
                    )
                }

                // For example, a list of 3 shakes and enables the button, while an empty list
                // disables it with no animation.
                owner.binding.homeBrowser.downloadButton.isEnabled = list.isNotEmpty()

            }

            else -> {
                val list = value as List<*>
                Log.i(owner.logTag, "getAllWindows: $value")

                if (list.isNotEmpty()) {
                    // currentWindow changes only when there is exactly one window; with two or
                    // more it keeps its earlier value.
                    if (list.size == 1) {
                        owner.currentWindow = list[0] as MediaWindow
                        Log.i(owner.logTag, "getAllWindows: " + owner.currentWindow!!.date)
                        try {
                            BrowserUtils.selectWindow(
                                owner.requireActivity(),
                                owner.currentWindow!!.id
                            )
                        } catch (e: Exception) {
                        }
                    }
                    // When the list is empty, the counters are left unchanged and only
                    // createNewWindow runs.
                    owner.binding.homePage.tabNumber.text = list.size.toString()
                    owner.getMainBinding().footerTitle.text =
                        list.size.toString()

                } else owner.createNewWindow()
            }
        }


    }
}
