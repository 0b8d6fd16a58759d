/*
 * Shows download items in a RecyclerView, starts or resumes their transfers through PRDownloader,
 * and places banner and native ads. onCreateView builds the binding that later steps read.
 * onViewCreated then wires the adapter, requests a native ad, initializes PRDownloader and
 * observes the event LiveData that startDownload feeds with new download IDs. onResume watches
 * Room for LightDownload rows with status 0 and reattaches the shared banner. onPause drops that
 * watch, hides the banner's parent, and resets and clears downloadUrls. The banner is one AdHolder
 * view that moves between parents, so attachBannerAd detaches it before adding it.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.os.Bundle
import android.os.RemoteException
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.viewbinding.ViewBindings
import app.ads.AdHolder
import app.core.AppConfig
import app.core.CompositeHelper
import app.core.ItemRegistry
import app.dao.QueryTask
import app.dialog.ActionClickListener
import app.dialog.ListenerRegistration
import app.dialog.AdEventListener
import app.dialog.VideoLifecycleListener
import app.listener.DownloadActionListener
import app.media.util.MediaHelper
import app.model.DownloadItem
import app.ui.DownloadsAdapter
import app.ui.GenericViewHolder
import com.downloader.PRDownloader
import com.downloader.PRDownloaderConfig
import com.downloader.httpclient.DefaultHttpClient
import com.downloader.internal.DownloadRequestQueue
import com.downloader.request.DownloadRequestBuilder
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.FragmentProgressBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class DownloadFragment : BaseTabFragment(), DownloadActionListener {

    companion object {
        const val INITIAL_STATE = 0
    }

    var adLoader: NativeAd? = null
    lateinit var binding: FragmentProgressBinding
    lateinit var adapter: DownloadsAdapter
    lateinit var downloadViewModel: CompositeHelper

    @JvmField val fragmentScope = CoroutineScope(Dispatchers.Main)
    private val downloads = mutableListOf<DownloadItem>()

    var selectedDownload: DownloadItem? = null
    /**
     * Carries the ID of each newly queued download from startDownload to the observer registered
     * in onViewCreated. LiveData keeps only the latest value, so an observer that is inactive
     * while several IDs arrive sees just the last one.
     */
    private val downloadEventModel: MutableLiveData<Int> = MutableLiveData()
    /**
     * Holds the Room LiveData created in onResume so that onPause can remove its observer. That
     * observer's owner is the activity, which stays alive across fragment pauses.
     */
    private var pendingDownloadsLiveData: LiveData<*>? = null

    /**
     * Items whose selected flag onPause clears. Every entry must hold a non-null value or onPause
     * throws, and onPause empties the list afterwards.
     */
    val downloadUrls = ArrayList<MutableLiveData<DownloadItem>>()
    val logTag = DownloadFragment::class.simpleName

    override fun onCreateView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        val container = inflater.inflate(R.layout.fragment_progress, parent, false)

        // Bind the layout's views; the first one that is missing is reported by its ID
        var missingId = R.id.GoBack
        val goBack = ViewBindings.findChildViewById<View>(container, R.id.GoBack) as ImageView?
        if (goBack != null) {
            missingId = R.id.SVMax
            val svMax = ViewBindings.findChildViewById<View>(container, R.id.SVMax) as ScrollView?
            if (svMax != null) {
                missingId = R.id.adloadingtext
                val adLoadingText = ViewBindings.findChildViewById<View>(container, R.id.adloadingtext) as TextView?
                if (adLoadingText != null) {
                    missingId = R.id.alertTitle
                    val alertTitle = ViewBindings.findChildViewById<View>(container, R.id.alertTitle) as TextView?
                    if (alertTitle != null) {
                        missingId = R.id.banner_container
                        val bannerContainer = ViewBindings.findChildViewById<View>(container, R.id.banner_container) as RelativeLayout?
                        if (bannerContainer != null) {
                            missingId = R.id.bannerParent
                            val bannerParent = ViewBindings.findChildViewById<View>(container, R.id.bannerParent) as FrameLayout?
                            if (bannerParent != null) {
                                missingId = R.id.native_ad_layout
                                val nativeAdLayout = ViewBindings.findChildViewById<View>(container, R.id.native_ad_layout) as FrameLayout?
                                if (nativeAdLayout != null) {
                                    missingId = R.id.recycler
                                    val recycler = ViewBindings.findChildViewById<View>(container, R.id.recycler) as RecyclerView?
                                    if (recycler != null) {
                                        missingId = R.id.topVid
                                        val topVid = ViewBindings.findChildViewById<View>(container, R.id.topVid) as RelativeLayout?
                                        if (topVid != null) {
                                            // The root must be a RelativeLayout or the cast
                                            // throws. The view returned is binding.root.
                                            binding = FragmentProgressBinding(
                                                container as RelativeLayout, goBack, svMax, adLoadingText,
                                                alertTitle, bannerContainer, bannerParent, nativeAdLayout,
                                                recycler, topVid
                                            )

                                            Log.i(logTag, "onCreateView: ")
                                            return binding.root
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full name of the first absent view, in the form
        // package:id/recycler.
        val resourceName = container.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onPause() {
        super.onPause()
        // Counts pauses of this fragment in a counter shared through AppConfig.
        AppConfig.adCounter = AppConfig.adCounter + 1
        // The observer was registered against the activity, which outlives this pause. Without
        // removing it, each resume would leave one more live query observer behind.
        pendingDownloadsLiveData?.removeObservers(requireActivity())
        pendingDownloadsLiveData = null

        // Hide the banner ad's container
        AdHolder.bannerView?.let { adView ->
            (adView.parent as? ViewGroup)?.let { adParent ->
                adParent.setVisibility(View.GONE)
                Log.d("AdManager", "Banner ad hidden")
            }
        }

        // Each LiveData gets a fresh copy of its item with selected set to false, so its observers
        // are notified with a new object. The value!! throws if any entry is empty.
        val allDownloads = downloadUrls
        for (download in allDownloads) {
            // Mark the current item as not running
            val currentItem = download.value!!
            currentItem.selected = false

            // Create a new instance with the same properties
            val updatedItem = currentItem.copy()

            // Reset the LiveData with the new item
            download.value = updatedItem
        }

        downloadUrls.clear()
    }

    override fun onResume() {
        super.onResume()
        // isAdded guards requireActivity, which throws when the fragment is not attached.
        if (isAdded) {
            val dao = getWindowDao()
            // Acquires a pooled query with one bind slot; binding 0 to slot 1 selects the rows
            // whose status is 0.
            val query = RoomSQLiteQuery.acquire(
                "SELECT * FROM LightDownload WHERE status=?", 1
            )
            query.bindLong(1, 0)

            // Room re-runs the QueryTask whenever the LightDownload table is invalidated. The
            // false flag means the query is not run inside a transaction.
            val liveData = (dao.database as RoomDatabase).invalidationTracker
                .createLiveData(arrayOf("LightDownload"), false, QueryTask(dao, query, 3))
            liveData.observe(requireActivity(), AdObserver(this, 2))
            pendingDownloadsLiveData = liveData
        }
        if (isVisible) {
            attachBannerAd()
        }

        // Pauses the web view held by HomeFragment, if there is one; onStart does the same.
        HomeFragment.currentWebView?.onPause()
    }

    override fun onStart() {
        super.onStart()

        HomeFragment.currentWebView?.apply {
            onPause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        downloadViewModel = CompositeHelper(requireActivity(), 0)
        adapter = DownloadsAdapter(requireContext(), requireActivity(), downloads)
        // Registering this fragment as the listener routes the adapter's download actions to the
        // DownloadActionListener methods here.
        adapter.listener = this
        binding.recycler.setLayoutManager(LinearLayoutManager(requireContext()))
        binding.recycler.setAdapter(adapter)
        binding.goBack.setOnClickListener(
            ActionClickListener(2, this)
        )

        // Load the native ad
        val adLoaderBuilder = AdLoader.Builder(requireActivity(), getString(R.string.adMob_nativeID))
        adLoaderBuilder.forNativeAd(AdObserver(this, 0))
        val videoOptionsBuilder = VideoOptions.Builder()
        videoOptionsBuilder.setStartMuted(true)
        val videoOptions = videoOptionsBuilder.build()
        // withNativeAdOptions is wrapped because it can raise RemoteException. If it fails, the
        // loader is still built and requests an ad without these options.
        try {
            adLoaderBuilder.withNativeAdOptions(
                NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
            )
        } catch (e: RemoteException) {
            Log.w("Ads", "Failed to specify native ad options", e)
        }
        adLoaderBuilder.withAdListener(AdEventListener(8))
        adLoaderBuilder.withAdListener(AdEventListener(9))
        val adLoader = adLoaderBuilder.build()
        // loadAd is asynchronous, and its result arrives through the callbacks registered above.
        adLoader.loadAd(AdRequest.Builder().build())


        // Configure PRDownloader
        val httpClient = DefaultHttpClient()
        val context = requireContext()
        val config = PRDownloaderConfig.newBuilder()
        config.setReadTimeout(20000)
        config.setConnectTimeout(20000)
        config.setUserAgent("PRDownloader")
        config.setHttpClient(httpClient)
        // PRDownloader must be initialized before startDownload queues requests, and this runs on
        // every view creation.
        PRDownloader.initialize(context, config.build())
        // This observer is tied to the view's lifecycle, so it is removed when the view is
        // destroyed, unlike the activity-owned observer from onResume.
        downloadEventModel.observe(viewLifecycleOwner, AdObserver(this, 1))

    }

    /**
     * The isInitialized check is needed because the hint can arrive before onCreateView. At that
     * point, reading binding in attachBannerAd would throw.
     */
    override fun setUserVisibleHint(show: Boolean) {
        super.setUserVisibleHint(show)
        if (show) {
            if (::binding.isInitialized) attachBannerAd()
        } else {
            // Detach the banner ad from its parent
            AdHolder.bannerView?.let { adView ->
                (adView.parent as? ViewGroup)?.removeView(adView)
                Log.d("AdManager", "Banner ad detached")
            }
        }
    }

    /**
     * Moves the single AdHolder banner into bannerParent and makes that container visible. This
     * undoes the GONE that onPause set when bannerParent was the banner's parent. A view can have
     * only one parent, so addView would throw if the banner were not detached first. With no
     * banner held, only a log line is written.
     */
    fun attachBannerAd() {
        val container = binding.bannerParent
        Log.d("AdManager", "Attempting to attach banner ad to container")

        AdHolder.bannerView?.let { adView ->
            // Remove from previous parent if exists
            (adView.parent as? ViewGroup)?.removeView(adView)

            // Add to current container
            container.addView(adView)
            container.setVisibility(View.VISIBLE)
            Log.d("AdManager", "Banner ad attached to container")
        } ?: Log.d("AdManager", "Banner ad is not loaded yet")
    }

    /**
     * Records the item as selectedDownload. If MediaHelper finds no entry for the item's id, it
     * queues a new PRDownloader request; otherwise it resumes the existing entry by its
     * downloadId. Each value!! throws if the LiveData is empty. The progress listener gets the
     * given holder, and the download listener gets the LiveData and this fragment.
     */
    fun startDownload(lightDownload: MutableLiveData<DownloadItem>, holder: GenericViewHolder) {

        selectedDownload = lightDownload.value!!
        val entries = ItemRegistry.items
        val existingEntry = MediaHelper.findEntryById(lightDownload.value!!.id)
        if (existingEntry == null) {
            // Create a new download request
            val requestBuilder = DownloadRequestBuilder(
                lightDownload.value!!.url,
                lightDownload.value!!.path,
                lightDownload.value!!.name
            )

            // build() returns the request object; its listeners and downloadId are set on it
            // before it is queued.
            val builder = requestBuilder.build()
            // Add listeners
            builder.setOnStartOrResumeListener(MultiModeCallback(0))
            builder.setOnPauseListener(MultiModeCallback(1))
            builder.setOnCancelListener(MultiModeCallback(2))
            builder.setOnProgressListener(DownloadProgressListener(holder))
            builder.setOnDownloadListener(LiveDataPair(lightDownload, this))

            // The download ID is the hash code of the MD5 hex digest of "url/dirPath/fileName"
            val separator = File.separator
            // For url u, dirPath d and fileName f, the key is u/d/f, since File.separator is / on
            // Android.
            val key = StringBuilder(builder.url).append(separator).append(builder.dirPath).append(separator)
                .append(builder.fileName).toString()
            val digest = try {
                MessageDigest.getInstance("MD5").digest(key.toByteArray(charset("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException("NoSuchAlgorithmException", e)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("UnsupportedEncodingException", e)
            }
            // Each byte becomes two lowercase hex digits, so the 16-byte MD5 digest yields 32
            // characters. For example, 0x0a masks to 10, gets a leading 0 and gives 0a, while -1
            // masks to 255 and gives ff.
            val hex = StringBuilder(digest.size * 2)
            for (digestByte in digest) {
                val value = digestByte.toInt() and 0xff
                if (value < 16) {
                    hex.append("0")
                }
                hex.append(Integer.toHexString(value))
            }
            // String.hashCode folds the hex string into an Int that may be negative. The same url,
            // dirPath and fileName always give the same ID.
            builder.downloadId = hex.toString().hashCode()

            val queue = DownloadRequestQueue.getInstance()
            // Stored in the map before submission, because the resume path looks the task up there
            // by ID.
            // The sequence number grows by one for each new request.
            queue.addRequest(builder)
            // Setting value notifies the observer registered in onViewCreated and must happen on
            // the main thread.
            downloadEventModel.value = builder.downloadId
        }
        else{
            // If the ID is no longer in the queue map, nothing is started.
            // A paused download is resumed.
            PRDownloader.resume(existingEntry.downloadId)
        }
    }

    /**
     * Registers the asset views before setNativeAd so the SDK can track them, then fills each one
     * from the ad. A missing body or call to action is made INVISIBLE and keeps its space, while a
     * missing icon is GONE. The layout must contain all four IDs, with the title as a TextView and
     * cta_button as a Button, or the casts and !! throw.
     */
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeAdView) {

        adView.setHeadlineView(adView.findViewById(R.id.title_text_view))
        adView.setBodyView(adView.findViewById(R.id.body_text_view))
        adView.setCallToActionView(adView.findViewById(R.id.cta_button))
        adView.setIconView(adView.findViewById(R.id.icon_image_view))

        (adView.getHeadlineView() as TextView).setText(nativeAd.headline)

        if (nativeAd.body == null) {
            adView.getBodyView()!!.setVisibility(View.INVISIBLE)
        } else {
            adView.getBodyView()!!.setVisibility(View.VISIBLE)
            (adView.getBodyView() as TextView).setText(nativeAd.body)
        }

        if (nativeAd.callToAction == null) {
            adView.getCallToActionView()!!.setVisibility(View.INVISIBLE)
        } else {
            adView.getCallToActionView()!!.setVisibility(View.VISIBLE)
            (adView.getCallToActionView() as Button).setText(nativeAd.callToAction)
        }

        val nativeAdImage: NativeAd.Image? = nativeAd.icon


        if (nativeAdImage == null) {
            adView.getIconView()!!.setVisibility(View.GONE)
        } else {
            ((adView.getIconView()) as ImageView).setImageDrawable(
                nativeAdImage.drawable
            )
            adView.getIconView()!!.setVisibility(View.VISIBLE)
        }

        // setNativeAd comes only after every asset view is registered and filled.
        adView.setNativeAd(nativeAd)
        // Video lifecycle callbacks are attached only when the media actually has video.
        val vc = nativeAd.mediaContent
        // Both !! throw when the media content or its video controller is null.
        vc!!.videoController!!.apply { if (hasVideoContent()) setVideoLifecycleCallbacks(VideoLifecycleListener(6)) }

    }


}
