/*
 * A dialog fragment that lists DownloadItem rows under an ad area and routes row clicks through an
 * ad-frequency counter. When the view is created, it moves the shared banner view into its
 * container, starts a muted native ad load, and binds a SizeListAdapter over the shared items list
 * with this fragment as its click listener. It then launches one saveVideoEntry coroutine for each
 * index of AppConfig.recentItems. All coroutines run in the main-thread scope, and their jobs are
 * cancelled when the view is destroyed.
 */
package app.home

import all.video.downloader.hdfreevideodownloader.R
import android.app.ProgressDialog
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdHolder
import app.binding.ConsentServices
import app.core.AppConfig
import app.dialog.ListenerRegistration
import listeners.AdActionListener
import listeners.AdController
import app.model.DownloadItem
import app.ui.SizeListAdapter
import app.util.BrowserUtils
import app.dialog.AdEventListener
import app.dialog.VideoLifecycleListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Locale

class HomeFragment : DialogFragment(), AdActionListener {

    /**
     * Assigned in onCreateView, so reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ConsentServices
    /**
     * The adapter is built over this same list, so any change to it must be followed by an adapter
     * notify before it shows up.
     */
    val items = ArrayList<DownloadItem>()
    var adapter: SizeListAdapter? = null
    /**
     * The pattern has no year, so 15 March 14:25:30 formats as 0315142530.
     */
    lateinit var dateFormat: SimpleDateFormat
    var adHelper: AdController? = null
    /**
     * This scope is not tied to the fragment lifecycle; onDestroyView cancels only its child jobs,
     * so the scope is still usable when a new view is created.
     */
    val scope = CoroutineScope(Dispatchers.Main)

    companion object {
        // Value that AppConfig.adCounter is reset to after a click takes the ad branch.
        const val START_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ConsentServices.inflate(inflater, container)
        return binding.root
    }

    override fun onDestroyView() {
        // Cancelling before super stops coroutines launched for this view before the view is torn
        // down; cancelChildren leaves the scope itself active.
        scope.coroutineContext.cancelChildren()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared first so that recreating the view does not stack new rows on top of the rows
        // from the previous view.
        items.clear()
        val isAdShown = isAdded
        if (isAdShown) {
            val bannerAdContainer = binding.bannerParent
            Log.d("AdManager", "Attempting to attach banner ad to container")
            val bannerAdView = AdHolder.bannerView
            if (bannerAdView != null) {
                // A view can have only one parent, and addView throws IllegalStateException
                // otherwise, so the shared banner is detached from any earlier container first.
                val parent = bannerAdView.parent as? ViewGroup
                parent?.removeView(bannerAdView)

                bannerAdContainer.addView(bannerAdView)
                bannerAdContainer.visibility = View.VISIBLE
                Log.d("AdManager", "Banner ad attached to container")
            } else {
                Log.d("AdManager", "Banner ad is not loaded yet")
            }

            val context = requireActivity()
            val adId = getString(R.string.adMob_nativeID)
            val builder = AdLoader.Builder(context, adId)
            // The native ad result goes to the listener given here, which receives this fragment.
            builder.forNativeAd(ListenerRegistration(3, this))
            // Video options with the start muted flag set
            val opt = VideoOptions.Builder()
            // Video ads inside the native ad begin without sound.
            opt.setStartMuted(true)
            val options = opt.build()
            try {
                if (false) throw RemoteException()
                val loaderBuilder = builder
                val nativeAdOptions = NativeAdOptions.Builder().setVideoOptions(options).build()
                loaderBuilder.withNativeAdOptions(nativeAdOptions)
            } catch (e: RemoteException) {
                Log.w("Ads", "Failed to specify native ad options", e)
            }
            builder.withAdListener(AdEventListener(3))
            builder.withAdListener(AdEventListener(4))
            val adLoader = builder
                .build()
            val adRequest = AdRequest.Builder()
            val request = adRequest.build()
            // The request is asynchronous, so the list setup below runs without waiting for the
            // ad.
            adLoader.loadAd(request)
        }

        val basicInfo = requireContext()
        adapter = SizeListAdapter(basicInfo,items)
        // Gives row clicks a route back to onDownloadClick.
        adapter!!.listener = this

        val radius = binding.recyclerView
        radius.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        dateFormat = SimpleDateFormat("MMddHHmmss", Locale.ENGLISH)

        if (isAdded) {
            // The download path is resolved once and shared by every coroutine launched below.
            val basicFormat = BrowserUtils.getDownloadPath(requireActivity())
            val egyptFolderUrl = AppConfig.recentItems
            if (!egyptFolderUrl.isEmpty()) {
                for (index in egyptFolderUrl.indices) {
                    // Each coroutine receives only the index; with the Main dispatcher they start
                    // after onViewCreated returns, in index order.
                    scope.launch { saveVideoEntry(this@HomeFragment, index, basicFormat) }

                }
            }
        }
    }

    /**
     * Every click while attached increments AppConfig.adCounter until it passes 2. Starting from
     * 0, clicks one to three raise it to 1, 2 and 3 via showDownloadError; the fourth sees 3,
     * resets it to 0 and takes the interstitial path. So every fourth click takes that path.
     */
    override fun onDownloadClick(downloadItem: DownloadItem) {
        if (isAdded) {
            val isAdLoaded = AppConfig.adCounter
            if (isAdLoaded > 2) {
                AppConfig.adCounter = START_INDEX
                if (AdHolder.interstitialAd != null) {
                    // A progress dialog that cannot be dismissed by an outside touch is shown,
                    // then handed to AdLoadThread together with the clicked item.
                    val dialog = ProgressDialog(requireActivity())
                    dialog.setMessage("Ad is loading...")
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    AdLoadThread(this, dialog, downloadItem, 1).start()
                } else {
                    // With no interstitial available, the click goes straight to
                    // showDownloadResult, and the counter has already been reset.
                    scope.launch { showDownloadResult(this@HomeFragment, downloadItem) }
                }
            } else {
                AppConfig.adCounter = (AppConfig.adCounter + 1)
                scope.launch { showDownloadError(this@HomeFragment, downloadItem) }
            }
        }
    }
    /**
     * Asset views are registered before setNativeAd so the ad view knows which children carry its
     * assets. A missing body or call to action is made INVISIBLE, which keeps its space, while a
     * missing icon is made GONE, which collapses it. The !! calls throw if the layout lacks these
     * ids or the ad has no media content.
     */
    fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.title_text_view)
        adView.bodyView = adView.findViewById(R.id.body_text_view)
        adView.callToActionView = adView.findViewById(R.id.cta_button)
        adView.iconView = adView.findViewById(R.id.icon_image_view)

        val headlineTextView = adView.headlineView as TextView
        headlineTextView.text = nativeAd.headline

        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            val bodyTextView = adView.bodyView as TextView
            bodyTextView.text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            val ctaButton = adView.callToActionView as android.widget.Button
            ctaButton.text = nativeAd.callToAction
        }

        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            val iconImageView = adView.iconView as ImageView
            iconImageView.setImageDrawable(nativeAd.icon!!.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }
        adView.setNativeAd(nativeAd)
        val vc = nativeAd.mediaContent!!.videoController

        // Video lifecycle callbacks are attached only when the media actually contains video.
        if (vc.hasVideoContent()) {
            val vcListener = VideoLifecycleListener(2)
            vc.setVideoLifecycleCallbacks(vcListener)
        }
    }
}
