/*
 * A dialog that lists one downloadable row per quality of the given videos, with a banner and a
 * native ad above the list. onViewCreated attaches the shared banner, starts a native ad load and
 * binds the list. For each VideoInfo it then picks a path: URLs without the three host words go to
 * MediaFetchJob, and the rest are posted as JSON through ApiRequest to AdResponseHandler. Those
 * helpers write into downloadItems, binding, dateFormat and resultCode, so onCreateView and the
 * setup in onViewCreated must run before any of them. onDestroy stops the request queue and
 * destroys the native ad.
 */
package app.home

import android.app.ProgressDialog
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.ads.AdHolder
import androidx.fragment.app.DialogFragment
import app.binding.ConsentServices
import app.core.AppConfig
import app.dialog.AdEventListener
import app.dialog.VideoLifecycleListener
import app.model.DownloadItem
import app.video.VideoInfo
import app.ui.SizeListAdapter
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import androidx.recyclerview.widget.LinearLayoutManager
import listeners.AdActionListener
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import all.video.downloader.hdfreevideodownloader.R

/**
 * Shows one size row per quality for the given videos. A null list means nothing is fetched; the
 * system's no-argument constructor, used when it recreates the dialog, passes null.
 */
class DownloadFragment(private val items: List<VideoInfo>? = null) : DialogFragment(), AdActionListener {
    private val tag: String? = DownloadFragment::class.simpleName
    /**
     * Written by MediaFetchJob with the fetched length and read back right after, within one
     * main-thread stretch, so concurrent jobs each see their own value.
     */
    var resultCode = 0
    /**
     * Replaced by AdResponseHandler.onNativeAdLoaded, which destroys the old one first; onDestroy
     * destroys the last.
     */
    var nativeAd: NativeAd? = null
    /**
     * Created on first use by obtainQueue, so every request from one fragment shares a single
     * queue.
     */
    private var sharedQueue: RequestQueue? = null
    /**
     * Set once per item, so after the loop it reflects only the last item's site.
     */
    var isImdb = false
    /**
     * Work launched here runs on the main thread, so it may touch views, provided it checks
     * isAdded first.
     */
    val scope = CoroutineScope(Dispatchers.Main)
    lateinit var binding: ConsentServices
    lateinit var adapter: SizeListAdapter
    /**
     * The adapter receives this same list, so additions show once the adapter is notified.
     */
    val downloadItems = ArrayList<DownloadItem>()
    /**
     * Used by MediaFetchJob to build the timestamp part of file names.
     */
    lateinit var dateFormat: SimpleDateFormat

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ConsentServices.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity and getString below need an attached fragment.
        if (isAdded) {
            val bannerContainer = binding.bannerParent
            // Log the attempt to show banner
            Log.d("AdManager", "Attempting to attach banner ad to container")
            
            // Check if banner exists
            val bannerView = AdHolder.bannerView
            if (bannerView != null) {
                // If banner is already attached to another parent, remove it
                (bannerView.parent as? ViewGroup)?.removeView(bannerView)
                
                // bannerParent starts hidden; it is shown only once a banner is actually attached.
                bannerContainer.addView(bannerView)
                bannerContainer.visibility = View.VISIBLE
                Log.d("AdManager", "Banner ad attached to container")
            } else {
                Log.d("AdManager", "Banner ad is not loaded yet")
            }
            
            // The native ad unit id comes from the adMob_nativeID string resource.
            val builder = AdLoader.Builder(
                requireActivity(),
                getString(R.string.adMob_nativeID)
            )
            // The same handler receives the loaded native ad in onNativeAdLoaded, which swaps the
            // banner for it.
            builder.forNativeAd(AdResponseHandler(this))

            // Video in the native ad starts muted.
            val adOptions = VideoOptions.Builder().setStartMuted(true).build()
            try {
                builder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(adOptions).build())
            } catch (e: RemoteException) {
                Log.w("AdManager", "Failed to specify native ad options", e)
            }
            builder.withAdListener(AdEventListener(1))
            builder.withAdListener(AdEventListener(2))
            val adLoader = builder.build()

            val request = AdRequest.Builder()
            // The result arrives asynchronously in AdResponseHandler.onNativeAdLoaded.
            adLoader.loadAd(request.build())
        }


        // The adapter reports row taps back to this fragment through onDownloadClick.
        adapter = SizeListAdapter(requireContext(), downloadItems)
        adapter.listener = this
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        dateFormat = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH)
        Log.i(tag, "onViewCreated: ${items?.size}")
        // Each item takes one of three paths. A URL naming none of dailymotion, vimeo or youtube
        // goes to MediaFetchJob. One naming them and passing URLUtil.isValidUrl goes to
        // ApiRequest. One naming them but invalid only gets a toast.
        items?.forEach {
            // Both site and url are force-unwrapped, so an item with either field null throws
            // here.
            isImdb = it.site!!.contains("imdb")
            if (!it.url!!.contains("dailymotion") && !it.url!!.contains(
                    "vimeo"
                ) && !it.url!!.contains("youtube")
            ) {
                // MediaFetchJob suspends while it works on Dispatchers.IO, so the loop is not
                // blocked.
                scope.launch {
                    MediaFetchJob(this@DownloadFragment, it)
                }
            } else if (URLUtil.isValidUrl(it.url!!)) {
                // The request body carries the video URL and a cookie field.
                val paramsWithUrl = JSONObject()
                paramsWithUrl.put(
                    "url", it.url!!
                )
                paramsWithUrl.put("cookie", "")
                val mRequestQueue = obtainQueue()
                // Separate handler instances serve the success and error callbacks; both point at
                // this fragment.
                val UrlListener = AdResponseHandler(this)
                val eventListener =
                    AdResponseHandler(this)
                val request1 = ApiRequest(
                    paramsWithUrl,
                    UrlListener,
                    eventListener, 0
                )
                // Each attempt waits 10000 ms before timing out, with Volley's default retry count
                // and backoff multiplier.
                request1.retryPolicy = DefaultRetryPolicy(
                    10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
                )
                mRequestQueue.add(request1)
            } else {
                if (isAdded) Toast.makeText(requireActivity(), "Not a valid URL", Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }


    override fun onDownloadClick(item: DownloadItem) {
        // AdConfig.adCount is a global counter. Clicks made while it is 0, 1 or 2 raise it to 1, 2
        // and 3 and go straight to resetHomeStateAlt. Once it exceeds 2 it is not raised here, and
        // every later click shows the ad wait when an interstitial is loaded.
        if (AppConfig.adCount > 2) {
            // An ad is ready: show a waiting dialog before continuing
            if (AdHolder.interstitialAd != null) {
                if (isAdded) {
                    val progressDialog = ProgressDialog(requireActivity())
                    progressDialog.setMessage("Ad is loading...")
                    progressDialog.setCanceledOnTouchOutside(false)
                    progressDialog.show()
                    // AdWaitThread receives the dialog and the clicked item, so handling of the
                    // click continues from that thread.
                    val countdownThread = AdWaitThread(this@DownloadFragment, progressDialog, item, 0)
                    countdownThread.start()
                }
                // This return keeps the click from also reaching resetHomeStateAlt directly.
                return
            } else {
                scope.launch {
                    resetHomeStateAlt(item)
                }
            }
        } else {
            AppConfig.adCount += 1
            scope.launch {
                resetHomeStateAlt(item)
            }
        }
    }

    /**
     * Lets MediaFetchJob reach the adapter without the lateinit property being accessed from
     * outside.
     */
    fun requireAdapter(): SizeListAdapter {
        return adapter
    }

    private fun obtainQueue(): RequestQueue {
        // Reuses the stored queue when present; otherwise it builds one and stores it.
        return sharedQueue ?: Volley.newRequestQueue(requireActivity()).also { sharedQueue = it }
    }

    override fun onDestroy() {
        // Stopping and clearing the queue means a later obtainQueue call would build a fresh one.
        sharedQueue?.stop()
        sharedQueue = null
        nativeAd?.destroy()
        nativeAd = null
        super.onDestroy()
    }

    /**
     * AdResponseHandler serves as both the success and error listener, so results land in its onResponse()
     * and onErrorResponse().
     */
    fun fetchVideoLinks(videoUrl: String) {
        // Both listener objects are AdResponseHandler instances, so either argument position
        // receives the full success and error handling.
        val mRequestQueue = obtainQueue()
        val listener = AdResponseHandler(this)
        val eventListener = AdResponseHandler(this)
        val request1 = GetRequest(
            0,
            eventListener,
            listener,
            videoUrl
        )
        request1.retryPolicy = DefaultRetryPolicy(
            10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT
        )
        mRequestQueue.add(request1)
    }

    fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        // Asset views must be registered with the NativeAdView before setNativeAd below, so the
        // SDK knows which views show which assets.
        adView.headlineView = adView.findViewById(R.id.title_text_view)
        adView.bodyView = adView.findViewById(R.id.body_text_view)
        adView.callToActionView = adView.findViewById(R.id.cta_button)
        adView.iconView = adView.findViewById(R.id.icon_image_view)

        (adView.headlineView as TextView).text = nativeAd.headline

        // A missing body or call to action makes its view INVISIBLE, which keeps its space. A
        // missing icon below uses GONE and collapses it.
        if (nativeAd.body == null) {
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction
        }

        val icon: NativeAd.Image? = nativeAd.icon

        if (icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)
        // The !! throws if mediaContent is null.
        val vc: MediaContent = nativeAd.mediaContent!!
        val videoController = vc.videoController

        // The lifecycle handler is attached only when the ad has video content.
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(
                VideoLifecycleListener(1)
            )
        }
    }
}
