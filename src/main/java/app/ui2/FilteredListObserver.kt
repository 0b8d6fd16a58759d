/*
 * Filters a list of download items by file-name suffix into the owner's adapter and shows the
 * empty-state subtitle when nothing matches. It also receives loaded native ads and places them in
 * the owner's layout. Both paths act on the owning fragment's shared state: its adapter, binding
 * views and the mediaRepo slot holding the current ad.
 */
package app.ui2

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import app.model.DownloadItem
import app.ads.AdHolder
import androidx.lifecycle.Observer
import all.video.downloader.hdfreevideodownloader.R

// Mode 1 lists videos or images, any other mode lists audio files
class FilteredListObserver(private val owner: CompleteFragment, private val mode: Int) :
    NativeAd.OnNativeAdLoadedListener, Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (mode) {
            1 -> {
                // The value must be a List of DownloadItem; any other type throws a
                // ClassCastException here.
                val list: List<DownloadItem> = value as List<DownloadItem>
                Log.i(owner.tag3, "getData: $list")
                val list2: ArrayList<DownloadItem> = ArrayList<DownloadItem>()
                for (f in list) {
                    // videosTab picks the suffix: with it true, "clip.mp4" is kept and "pic.jpg"
                    // dropped; with it false, the reverse.
                    if (if (owner.videosTab) f.name.endsWith("mp4") else f.name.endsWith("jpg")) {
                        list2.add(f)
                    }
                }
                owner.adapter.updateItems(list2.toList())
                // The subtitle acts as the empty-list message, so it is hidden whenever at least
                // one item passed the filter.
                if (list2.isNotEmpty()) {
                    owner.binding.subtitleText.visibility = View.GONE
                } else {
                    owner.binding.subtitleText.visibility = View.VISIBLE
                }
            }

            else -> {
                val list3: List<DownloadItem> = value as List<DownloadItem>
                Log.i(owner.tag3, "getData: $list3")
                val list4: ArrayList<DownloadItem> = ArrayList<DownloadItem>()
                for (f3 in list3) {
                    // If musicTab is false, no item passes, the adapter is given an empty list and
                    // the subtitle is shown.
                    if (owner.musicTab && f3.name.endsWith("mp3")) {
                        list4.add(f3)
                    }
                }
                owner.adapter.updateItems(list4.toList())
                if (list4.isNotEmpty()) {
                    owner.binding.subtitleText.visibility = View.GONE
                } else {
                    owner.binding.subtitleText.visibility = View.VISIBLE
                }
            }
        }
    }

    override fun onNativeAdLoaded(ad: NativeAd) {
        // The previous ad in mediaRepo is destroyed before being replaced by ad.
        val media: NativeAd? = owner.mediaRepo
        media?.destroy()
        owner.mediaRepo = ad

        try {
            // If the inflated root is not a NativeAdView, the cast throws and the catch below
            // skips every view change that follows it.
            val adView: View = owner.layoutInflater.inflate(R.layout.native_banner_admob, null)
            val nativeAd: NativeAdView = adView as NativeAdView
            owner.populateNativeAd(ad, nativeAd)
            owner.binding.frameTwo.removeAllViews()
            owner.binding.frameTwo.addView(nativeAd)
            owner.binding.frameOne.visibility = View.GONE
            owner.binding.scrollView.visibility = View.VISIBLE

            // The banner's parent container is hidden, not the banner itself, and only when that
            // parent is a ViewGroup.
            val adView3: View? = AdHolder.bannerView
            if (adView3 != null) {
                val p = adView3.parent
                if (p is ViewGroup) {
                    val parentView = p
                    parentView.visibility = View.GONE
                    Log.d("AdManager", "Banner ad hidden")
                }
            }
        } catch (e: Exception) {
            e.message
        }
    }
}
