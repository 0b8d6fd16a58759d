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
import androidx.recyclerview.widget.LinearLayoutManager
import app.ads.AdHolder
import app.core.AppConfig
import app.databinding.ConsentServices
import app.dialog.AdEventListener
import app.dialog.ListenerRegistration
import app.dialog.VideoEventCallback
import app.helper.AdHelper
import app.listener.AdActionListener
import app.model.DownloadItem
import app.ui.SizeListAdapter
import app.util.BrowserUtils
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.fq
import com.google.android.gms.internal.ads.jj
import m7.y2_2
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Lists recent items and hosts the shared banner and a native ad. Item taps come back through
 * AdActionListener.onAdTriggered.
 */
class HomeFragment : BaseFragment(), AdActionListener {

    lateinit var binding: ConsentServices
    val items = mutableListOf<DownloadItem>()
    var adapter: SizeListAdapter? = null
    lateinit var dateFormat: SimpleDateFormat
    var adHelper: AdHelper? = null
    val scope = t8.b0_2.a(id.n_2.a)

    companion object {
        const val START_INDEX = 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View? {
        binding = ConsentServices.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Cleared first so that recreating the view starts from an empty list instead of appending
        // to the old entries.
        items.clear()
        val isAdShown = isAdded
        if (isAdShown) {
            val bannerAdContainer = binding.bannerParent
            Log.d("AdManager", "Attempting to attach banner ad to container")
            val bannerAdView = AdHolder.bannerView
            if (bannerAdView != null) {
                // A View can have only one parent, and addView throws IllegalStateException if the
                // shared banner is still inside an earlier container. It is detached first.
                val parent = bannerAdView.parent as? ViewGroup
                parent?.removeView(bannerAdView)

                bannerAdContainer.addView(bannerAdView)
                // The container is made visible only after a banner is attached. Otherwise its
                // visibility is left unchanged.
                bannerAdContainer.visibility = View.VISIBLE
                Log.d("AdManager", "Banner ad attached to container")
            } else {
                Log.d("AdManager", "Banner ad is not loaded yet")
            }

            val context = requireActivity()
            val adId = getString(R.string.adMob_nativeID)
            val builder = f7.c_2(context, adId)
            builder.b(ListenerRegistration(3, this))
            // Video options with the start muted flag set
            val opt = p3.l_2()
            opt.a = true
            val options = p3.l_2(opt)
            try {
                if (false) throw RemoteException()
                val loaderBuilder = builder.b
                val videoOptions = y2_2(options)
                val nativeAdOptions = jj(4, false, -1, false, 1, videoOptions, false, 0, 0, false, 1 - 1)
                loaderBuilder.F0(nativeAdOptions)
            } catch (e: RemoteException) {
                p7.g0_2.k("Failed to specify native ad options", e)
            }
            builder.c(AdEventListener(3))
            builder.c(AdEventListener(4))
            val adLoader = builder
                .a()
            val adRequest = f7.e_2()
            val request = f7.f_2(adRequest)
            adLoader.a(request)
        }

        val basicInfo = requireContext()
        adapter = SizeListAdapter(basicInfo,items)
        // Wiring the adapter to this fragment routes every item tap into onAdTriggered.
        adapter!!.listener = this

        val radius = binding.recyclerView
        radius.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        // This gives ten digits (month, day, hour, minute, second) with no year. Locale.ENGLISH
        // keeps the digits ASCII on any device locale.
        dateFormat = SimpleDateFormat("MMddHHmmss", Locale.ENGLISH)

        // Checked again because requireActivity throws once the fragment is detached.
        if (isAdded) {
            val basicFormat = BrowserUtils.getDownloadPath(requireActivity())
            val egyptFolderUrl = AppConfig.recentItems
            if (!egyptFolderUrl.isEmpty()) {
                // One coroutine is launched per recent entry, keyed by its index, and they run
                // concurrently on scope.
                for (index in egyptFolderUrl.indices) {
                    val item = SaveVideoEntry(index, this, basicFormat, null)
                    yd.a_2.t(scope, null, item, 3)

                }
            }
        }
    }

    /**
     * The counter counts 0→1→2→3 on three taps with no ad. The fourth tap sees 3 > 2, resets to
     * START_INDEX and takes the ad path.
     */
    override fun onAdTriggered(downloadItem: DownloadItem) {
        if (isAdded) {
            val isAdLoaded = AppConfig.adCounter
            if (isAdLoaded > 2) {
                AppConfig.adCounter = START_INDEX
                // Without a loaded interstitial, the tap falls through to ShowDownloadResult, and
                // the counter has still been reset.
                if (AdHolder.interstitialAd != null) {
                    val dialog = ProgressDialog(requireActivity())
                    dialog.setMessage("Ad is loading...")
                    // Outside touches cannot dismiss the dialog while AdLoadThread holds it.
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                    AdLoadThread(this, dialog, downloadItem, 1).start()
                } else {
                    val item = ShowDownloadResult(this, downloadItem, null)
                    yd.a_2.t(scope, null, item, 3)
                }
            } else {
                AppConfig.adCounter = (AppConfig.adCounter + 1)
                val item = ShowDownloadError(this, downloadItem, null)
                yd.a_2.t(scope, null, item, 3)
            }
        }
    }
    fun populateNativeAd(nativeAd: fq, adView: NativeAdView) {
        adView.headlineView = adView.findViewById(R.id.title_text_view)
        adView.bodyView = adView.findViewById(R.id.body_text_view)
        adView.callToActionView = adView.findViewById(R.id.cta_button)
        adView.iconView = adView.findViewById(R.id.icon_image_view)

        val headlineTextView = adView.headlineView as TextView
        headlineTextView.text = nativeAd.c()

        // A missing body or call-to-action becomes INVISIBLE and keeps its layout space. A missing
        // icon below becomes GONE and collapses.
        if (nativeAd.b() == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            val bodyTextView = adView.bodyView as TextView
            bodyTextView.text = nativeAd.b()
        }

        if (nativeAd.e() == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            val ctaButton = adView.callToActionView as android.widget.Button
            ctaButton.text = nativeAd.e()
        }

        if (nativeAd.c == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            val iconImageView = adView.iconView as ImageView
            iconImageView.setImageDrawable(nativeAd.c!!.b)
            adView.iconView!!.visibility = View.VISIBLE
        }
        // Called after every asset view is assigned and filled, so the registered views are the
        // ones shown.
        adView.setNativeAd(nativeAd)
        val vc = nativeAd.f()!!.a()

        if (vc.u()) {
            val vcListener = VideoEventCallback(2)
            vc.y(vcListener)
        }
    }
}
