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
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdHolder
import app.core.AppConfig
import app.core.CompositeHelper
import app.core.ItemRegistry
import app.dao.QueryTask
import app.dialog.ActionClickListener
import app.dialog.AdLoaderCallback
import app.dialog.ListenerRegistration
import app.dialog.VideoEventCallback
import app.listener.DownloadActionListener
import app.media.util.MediaHelper
import app.model.DownloadItem
import app.ui.DownloadsAdapter
import app.ui.GenericViewHolder
import app.wrapper.MultiTypeWrapper
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.gms.internal.ads.eq
import com.google.android.gms.internal.ads.ex0
import com.google.android.gms.internal.ads.fq
import com.google.android.gms.internal.ads.jj
import com.google.android.gms.internal.ads.qt
import coroutines.n_2
import java.io.File
import java.io.UnsupportedEncodingException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * Lists downloads and starts or resumes their tasks. It also places a shared banner ad and loads a
 * native ad into this screen.
 */
class DownloadFragment : BaseTabFragment(), DownloadActionListener {

    companion object {
        private const val INITIAL_STATE = 0
    }

    lateinit var nativeAdView: v7.c_2
    lateinit var binding: qt
    lateinit var downloadsAdapter: DownloadsAdapter
    lateinit var downloadViewModel: CompositeHelper

    private val fragmentScope = t8.b0_2.a(n_2.a)
    private val downloads = mutableListOf<DownloadItem>()

    var selectedDownload: DownloadItem? = null
    private val downloadEventModel: MutableLiveData<Int> = MutableLiveData()

    val downloadUrls = ArrayList<MutableLiveData<DownloadItem>>()
    private val tag2 = DownloadFragment::class.simpleName

    override fun Q(inflater: LayoutInflater, parent: ViewGroup?): View {
        val container = inflater.inflate(R.layout.fragment_progress, parent, false)

        // Bind the layout's views; the first one that is missing is reported by its ID
        var missingId = R.id.GoBack
        val goBack = gd.t_2.i(container, R.id.GoBack) as ImageView?
        if (goBack != null) {
            missingId = R.id.SVMax
            val svMax = gd.t_2.i(container, R.id.SVMax) as ScrollView?
            if (svMax != null) {
                missingId = R.id.adloadingtext
                val adLoadingText = gd.t_2.i(container, R.id.adloadingtext) as TextView?
                if (adLoadingText != null) {
                    missingId = R.id.alertTitle
                    val alertTitle = gd.t_2.i(container, R.id.alertTitle) as TextView?
                    if (alertTitle != null) {
                        missingId = R.id.banner_container
                        val bannerContainer = gd.t_2.i(container, R.id.banner_container) as RelativeLayout?
                        if (bannerContainer != null) {
                            missingId = R.id.bannerParent
                            val bannerParent = gd.t_2.i(container, R.id.bannerParent) as FrameLayout?
                            if (bannerParent != null) {
                                missingId = R.id.native_ad_layout
                                val nativeAdLayout = gd.t_2.i(container, R.id.native_ad_layout) as FrameLayout?
                                if (nativeAdLayout != null) {
                                    missingId = R.id.recycler
                                    val recycler = gd.t_2.i(container, R.id.recycler) as RecyclerView?
                                    if (recycler != null) {
                                        missingId = R.id.topVid
                                        val topVid = gd.t_2.i(container, R.id.topVid) as RelativeLayout?
                                        if (topVid != null) {
                                            // The root must be a RelativeLayout or the cast
                                            // throws. The view returned is binding.I, cast the
                                            // same way.
                                            binding = qt(
                                                container as RelativeLayout, goBack, svMax, adLoadingText,
                                                alertTitle, bannerContainer, bannerParent, nativeAdLayout,
                                                recycler, topVid, 1
                                            )

                                            Log.i(tag2, "onCreateView: ")
                                            return binding.I as RelativeLayout
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; missingId then holds that view's ID.
        val resourceName = container.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun V() {
        k0 = true
        AppConfig.adCounter = androidx.fragment.app.o_2.o(AppConfig.adCounter, 1)

        // Hide the banner ad's container
        AdHolder.bannerView?.let { adView ->
            (adView.parent as? ViewGroup)?.let { adParent ->
                adParent.setVisibility(View.GONE)
                Log.d("AdManager", "Banner ad hidden")
            }
        }

        // Every LiveData in downloadUrls must hold a value or the !! throws.
        val allDownloads = downloadUrls
        for (download in allDownloads) {
            // Mark the current item as not running
            val currentItem = download.value!!
            currentItem.isRunning = false

            // Create a new instance with the same properties
            val updatedItem = currentItem.copy()

            // Reset the LiveData with the new item
            download.j(updatedItem)
        }

        // Emptied after the reset, so entries added later are handled on the next call only.
        downloadUrls.clear()
    }

    override fun X() {
        k0 = true
        if (K()) {
            val dao = getWindowDao()
            // The statement has a single placeholder, so the argument count is 1.
            val query = d2.g0_2.a(
                "SELECT * FROM LightDownload WHERE status=?", 1
            )
            query.E(1, 0)

            val liveData = (dao.db as d2.c0_2).e.b(arrayOf("LightDownload"), QueryTask(dao, query, 3))
            liveData.observe(f0(), AdObserver(this, 2))
        }
        if (M()) {
            attachBannerAd()
        }

        HomeFragment.currentWebView?.onPause()
    }

    override fun Z() {
        k0 = true

        HomeFragment.currentWebView?.apply {
            onPause()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        downloadViewModel = CompositeHelper(f0(), 0)
        downloadsAdapter = DownloadsAdapter(g0(), f0(), downloads)
        downloadsAdapter.listener = this
        (binding.Q as RecyclerView).setLayoutManager(LinearLayoutManager(g0()))
        (binding.Q as RecyclerView).setAdapter(downloadsAdapter)
        (binding.J as ImageView).setOnClickListener(
            ActionClickListener(2, this)
        )

        // Load the native ad
        val adLoaderBuilder = f7.c_2(f0(), getString(R.string.adMob_nativeID))
        adLoaderBuilder.b(AdObserver(this, 0))
        val videoOptionsBuilder = p3.l_2()
        videoOptionsBuilder.a = true
        val videoOptions = p3.l_2(videoOptionsBuilder)
        try {
            // A RemoteException is only logged. The loader is still built and the ad requested
            // without these options.
            adLoaderBuilder.b.F0(
                jj(4, false, -1, false, 1, m7.y2_2(videoOptions), false, 0, 0, false, 0)
            )
        } catch (e: RemoteException) {
            p7.g0_2.k("Failed to specify native ad options", e)
        }
        adLoaderBuilder.c(AdLoaderCallback(8))
        adLoaderBuilder.c(AdLoaderCallback(9))
        val adLoader = adLoaderBuilder.a()
        adLoader.a(f7.f_2(f7.e_2()))


        // Configure PRDownloader
        val httpClient = k4.a_2()
        val context = g0()
        val config = l4.a_2.f
        config.a = 20000
        config.b = 20000
        config.c = "PRDownloader"
        config.d = httpClient
        config.e = MultiTypeWrapper(context)
        i4.a_2.a().a.b.execute(n4.a_2())
        l4.b_2.a()
        downloadEventModel.observe(f0(), AdObserver(this, 1))

    }

    /**
     * Hiding detaches the shared banner so another screen can attach it, and showing attaches it
     * here again.
     */
    override fun k0(show: Boolean) {
        super.k0(show)
        if (show) {
            attachBannerAd()
        } else {
            // Detach the banner ad from its parent
            AdHolder.bannerView?.let { adView ->
                (adView.parent as? ViewGroup)?.removeView(adView)
                Log.d("AdManager", "Banner ad detached")
            }
        }
    }

    fun attachBannerAd() {
        val container = binding.O as FrameLayout
        Log.d("AdManager", "Attempting to attach banner ad to container")

        // A view can have only one parent, and addView throws IllegalStateException if the banner
        // is still in another container, so it is removed first. With no banner loaded, only a log
        // line is written and the container keeps its visibility.
        AdHolder.bannerView?.let { adView ->
            // Remove from previous parent if exists
            (adView.parent as? ViewGroup)?.removeView(adView)

            // Add to current container
            container.addView(adView)
            container.setVisibility(View.VISIBLE)
            Log.d("AdManager", "Banner ad attached to container")
        } ?: Log.d("AdManager", "Banner ad is not loaded yet")
    }

    fun startDownload(lightDownload: MutableLiveData<DownloadItem>, holder: GenericViewHolder) {

        // The !! throws if the LiveData is empty. selectedDownload is set whether the download is
        // new or resumed.
        selectedDownload = lightDownload.value!!
        val entries = ItemRegistry.items
        val existingEntry = MediaHelper.findEntryById(lightDownload.value!!.id)
        // No entry for this ID means a fresh request. Otherwise the task already in the queue map
        // is restarted.
        if (existingEntry == null) {
            // Create a new download request
            val requestBuilder = androidx.recyclerview.widget.i1_2(
                lightDownload.value!!.url,
                lightDownload.value!!.filePath,
                lightDownload.value!!.fileName
            )

            val builder = m4.b_2(requestBuilder)
            // Add listeners
            builder.o = MultiModeCallback(0)
            builder.p = MultiModeCallback(1)
            builder.q = MultiModeCallback(2)
            builder.m = ListenerRegistration(4, holder)
            builder.n = LiveDataPair(lightDownload, this)

            // The download ID is the hash code of the MD5 hex digest of "url/dirPath/fileName"
            val separator = File.separator
            val key = ex0.g(builder.c).append(separator).append(builder.d).append(separator)
                .append(builder.e).toString()
            val digest = try {
                MessageDigest.getInstance("MD5").digest(key.toByteArray(charset("UTF-8")))
            } catch (e: NoSuchAlgorithmException) {
                throw RuntimeException("NoSuchAlgorithmException", e)
            } catch (e: UnsupportedEncodingException) {
                throw RuntimeException("UnsupportedEncodingException", e)
            }
            val hex = StringBuilder(digest.size * 2)
            for (digestByte in digest) {
                // Masking turns a signed byte into 0..255. For example, -1 becomes 255 ("ff") and
                // 10 is padded to "0a", so every byte gives two characters and an MD5 digest gives
                // 32.
                val value = digestByte.toInt() and 0xff
                if (value < 16) {
                    hex.append("0")
                }
                hex.append(Integer.toHexString(value))
            }
            // String hash codes can collide, and the same url, path and name always give the same
            // ID, so a repeated request replaces the earlier one in the queue map.
            builder.r = hex.toString().hashCode()

            val queue = l4.b_2.a()
            // Stored in the map before submission, because the resume path looks the task up there
            // by ID.
            queue.a[builder.r] = builder
            builder.t = 1
            // The sequence number grows by one for each new request.
            builder.f = queue.b.incrementAndGet()
            builder.g = i4.a_2.a().a.a.submit(l4.c_2(builder))
            // Posts the new ID to downloadEventModel, which is observed from onViewCreated.
            downloadEventModel.j(builder.r)
        }
        else{
            // If the ID is no longer in the queue map, nothing is started.
            val existingDownloadTask = l4.b_2.a().a[existingEntry.downloadId] as m4.b_2?
            existingDownloadTask?.let {
                // Paused or failed download: resume it
                it.t = 1
                // The new future replaces the previous one in g.
                it.g =
                    i4.a_2.a().a.a.submit(l4.c_2(it))
            }
        }
    }

    fun bindNativeAd(nativeAd: fq, adView: NativeAdView) {

        // All four IDs must exist in the ad layout, or the later !! calls throw.
        adView.setHeadlineView(adView.findViewById(R.id.title_text_view))
        adView.setBodyView(adView.findViewById(R.id.body_text_view))
        adView.setCallToActionView(adView.findViewById(R.id.cta_button))
        adView.setIconView(adView.findViewById(R.id.icon_image_view))

        (adView.getHeadlineView() as TextView).setText(nativeAd.c())

        // INVISIBLE keeps the space of a missing body or button so the layout does not shift. A
        // missing icon uses GONE and collapses.
        if (nativeAd.b() == null) {
            adView.getBodyView()!!.setVisibility(View.INVISIBLE)
        } else {
            adView.getBodyView()!!.setVisibility(View.VISIBLE)
            (adView.getBodyView() as TextView).setText(nativeAd.b())
        }

        if (nativeAd.e() == null) {
            adView.getCallToActionView()!!.setVisibility(View.INVISIBLE)
        } else {
            adView.getCallToActionView()!!.setVisibility(View.VISIBLE)
            (adView.getCallToActionView() as Button).setText(nativeAd.e())
        }

        val nativeAdImage: eq? = nativeAd.c


        if (nativeAdImage == null) {
            adView.getIconView()!!.setVisibility(View.GONE)
        } else {
            ((adView.getIconView()) as ImageView).setImageDrawable(
                nativeAdImage.b
            )
            adView.getIconView()!!.setVisibility(View.VISIBLE)
        }

        // Asset views are assigned and filled before the ad is set on the view.
        adView.setNativeAd(nativeAd)
        val vc = nativeAd.f()
        // Both !! throw when f() or a() returns null.
        vc!!.a()!!.apply { if (u()) y(VideoEventCallback(6)) }

    }


}
