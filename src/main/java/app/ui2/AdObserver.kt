/*
 * Connects a download fragment to two callbacks. The native-ad listener puts the loaded ad into
 * the fragment's container, hides the placeholder and hides any attached banner. The observer's
 * behaviour depends on type: with type 1, each non-zero count is recorded in ItemRegistry with the
 * selected download's id; otherwise the received download list replaces the adapter's items and
 * sets whether the empty-state text shows. The fragment's adLoader field holds the ad currently on
 * screen, so each newly loaded ad destroys the one before it.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R

import android.util.Log
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.DiffUtil

import app.ads.AdHolder
import app.core.ItemDiffCallback
import app.core.ItemRegistry
import app.model.DownloadItem
import app.model.MediaEntry

import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Shows the loaded native ad in [fragment] and observes its download list (type other than 1)
 * or its download count (type 1).
 */
class AdObserver(private val fragment: DownloadFragment, private val type: Int) :
    NativeAd.OnNativeAdLoadedListener, Observer<Any> {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Destroys the previous ad so that only the newest one is kept; from here on the fragment
        // field holds the new ad.
        fragment.adLoader?.destroy()
        fragment.adLoader = nativeAd
        try {
            // The view is inflated with a null parent. Any exception while inflating or populating
            // is caught below, and a failure before the visibility changes leaves the placeholder
            // showing.
            val nativeAdView =
                fragment.layoutInflater.inflate(R.layout.native_banner_admob, null) as NativeAdView
            fragment.populateNativeAdView(nativeAd, nativeAdView)
            fragment.binding.nativeAdContainer.removeAllViews()
            fragment.binding.nativeAdContainer.addView(nativeAdView)
            fragment.binding.adPlaceholder.visibility = View.GONE
            fragment.binding.contentScroll.visibility = View.VISIBLE

            val adView = AdHolder.bannerView
            // Hides the banner's whole parent container; this is skipped when no banner exists or
            // it has no ViewGroup parent.
            if (adView != null && adView.parent is ViewGroup) {
                (adView.parent as ViewGroup).visibility = View.GONE
                Log.d("AdManager", "Banner ad hidden")
            }
        } catch (e: java.lang.Exception) {
            e.message
        }
    }

    override fun onChanged(data: Any?) {
        when (type) {
            1 -> {
                // Null and 0 are ignored. A count of 5 adds MediaEntry(5, selectedDownload's id),
                // which throws if no download is selected.
                val count = data as Int?
                val state = fragment.binding
                Log.i(fragment.logTag, "onViewCreated: $state")
                if (count != null && count != 0) {
                    Log.i(fragment.logTag, "onStart: $state")
                    ItemRegistry.items.add(
                        MediaEntry(
                            count!!, fragment.selectedDownload!!.id
                        )
                    )
                }
            }
            else -> {
                // The list must be non-null because of list!!. The diff compares the adapter's
                // current items with the new list before those items are replaced.
                val list = data as List<DownloadItem>?
                Log.i(fragment.logTag, "getData: $list")
                DiffUtil.calculateDiff(ItemDiffCallback(3, fragment.adapter.items, list!!))
                    .dispatchUpdatesTo(fragment.adapter)
                fragment.adapter.items.clear()
                fragment.adapter.items.addAll(list)
                fragment.adapter.notifyDataSetChanged()

                // Any item hides the empty-state text; an empty list shows it.
                if (!list.isEmpty())
                    fragment.binding.emptyText.visibility = View.GONE
                else fragment.binding.emptyText.visibility = View.VISIBLE
            }
        }
    }
}
