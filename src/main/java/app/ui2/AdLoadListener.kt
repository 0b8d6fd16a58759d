/*
 * Serves the wallet screen in two roles: as a native ad load callback it renders each new ad into
 * two containers, and as an observer of a list of download items it filters that list into the
 * fragment's adapter and toggles the empty view. Both paths read and write state held by the
 * fragment, including its stored ad and its view binding. The integer given at construction
 * matters only to the observer path, where 1 picks the video-or-image filter and any other value
 * picks the audio filter.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import app.model.DownloadItem
import app.ads.AdHolder
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

/**
 * Shows loaded native ads on the wallet screen and filters the observed downloads;
 * [action] selects the filter.
 */
class AdLoadListener(
    private val fragment: WalletFragment,
    private val action: Int
) : NativeAd.OnNativeAdLoadedListener, Observer<List<DownloadItem>> {
    override fun onNativeAdLoaded(fq: NativeAd) {
        // The ad already kept in the fragment is destroyed before the new one replaces it, so the
        // fragment holds one live ad at a time.
        fragment.adLoader?.destroy()
        fragment.adLoader = fq

        // === 1. Show your FULL native ad ===
        try {
            val nativeAdView = fragment.getLayoutInflater()
                .inflate(R.layout.ad_unified, null)
            val nativeAdViewBinding = nativeAdView as NativeAdView

            fragment.bindMediaNativeAd(fq, nativeAdViewBinding)

            fragment.binding.adContainer.removeAllViews()
            fragment.binding.adContainer.addView(nativeAdViewBinding)
            fragment.binding.myStatus.setVisibility(View.GONE)
            fragment.binding.ad1.setVisibility(View.VISIBLE)
        } catch (e: Exception) {
            e.message
        }

        // === 2. Show your SIMPLE native ad (title + icon only) ===
        try {
            // This second rendering sits in its own try, so a failure while building the full ad
            // view does not stop the compact one; both views bind the same ad object.
            val nativeAdView1 = fragment.getLayoutInflater()
                .inflate(R.layout.native_banner_admob, null)

            val nativeAdViewBinding1 = nativeAdView1 as NativeAdView

            WalletFragment.bindSimpleNativeAd(fq, nativeAdViewBinding1)

            fragment.binding.adContainer1.removeAllViews()
            fragment.binding.adContainer1.addView(nativeAdViewBinding1)
            fragment.binding.ad.setVisibility(View.VISIBLE)

            // Once the compact ad is showing, the shared banner's parent container is hidden; a
            // banner that is null or has no parent ViewGroup is left alone.
            val bannerView = AdHolder.bannerView
            if (bannerView != null && bannerView.parent is ViewGroup) {
                (bannerView.parent as ViewGroup).setVisibility(View.GONE)
                Log.d("AdManager", "Banner ad hidden")
            }
        } catch (e: Exception) {
            e.message
        }
    }

    override fun onChanged(list: List<DownloadItem>) {
        when (action) {
            // videos or images, depending on the fragment's mode
            1 -> {
                android.util.Log.i(fragment.logTag, "getData: $list")
                val downloadedList = ArrayList<DownloadItem>()
                for (item in list) {
                    // && binds tighter than ||, so with showAds true only names containing mp4
                    // pass, and with it false only names containing jpg; for example a.jpg passes
                    // only when showAds is false.
                    val isImage = fragment.showAds && item.name
                        .contains("mp4") || !fragment.showAds && item.name
                        .contains("jpg")
                    if (isImage) {
                        downloadedList.add(item)
                    }
                }
                fragment.adapter.updateList(downloadedList.toList())

                if (downloadedList.isNotEmpty()) {
                    fragment.binding.emptyView.setVisibility(View.GONE)
                } else {
                    fragment.binding.emptyView.setVisibility(View.VISIBLE)
                }
            }

            // audio only
            else -> {
                android.util.Log.i(fragment.logTag, "getData: $list")
                val downloadedList = ArrayList<DownloadItem>()
                for (item in list) {
                    // Outside local mode nothing passes, so the adapter gets an empty list and the
                    // empty view appears.
                    if (fragment.isLocalMode && item.name
                            .contains("mp3")
                    ) {
                        downloadedList.add(item)
                    }
                }
                fragment.adapter.updateList(downloadedList.toList())

                if (downloadedList.isNotEmpty()) {
                    fragment.binding.emptyView.setVisibility(View.GONE)
                } else {
                    fragment.binding.emptyView.setVisibility(View.VISIBLE)
                }
            }
        }
    }
}
