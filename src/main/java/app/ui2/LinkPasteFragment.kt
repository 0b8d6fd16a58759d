/*
 * Takes the link stored in AppConfig.pastedLink, checks it and sends it down one of several
 * request paths on a shared Volley queue, then shows the results in a dialog or shows an error
 * dialog. onViewCreated and onResume both set the header from AppConfig.lastSearch and start a
 * processing pass; processedOnCreate stops the resume that directly follows view creation from
 * repeating that pass. Short links are loaded in the web view first, and onPageStarted hands the
 * expanded address to processUrl or requestDailymotionInfo once, guarded by AppConfig.isFirstRun.
 * Items held in videoItems are copied into AppConfig.recentItems by showSizeDialog before a
 * HomeFragment is shown, and a native ad is loaded in onViewCreated and filled in by
 * populateNativeAd.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.app.AlertDialog
import android.app.Dialog
import android.app.ProgressDialog
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatButton
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.core.AppConfig
import app.dialog.SplashEventListener
import app.home.ApiRequest
import app.home.GetRequest
import app.home.HomeFragment
import app.model.DownloadItem
import app.model.MediaItem
import model.MediaWindow
import app.video.VideoInfo
import app.ui.MediaListAdapter
import app.dialog.VideoLifecycleListener
import browser.BrowserListener
import com.android.volley.DefaultRetryPolicy
import com.android.volley.RequestQueue
import com.android.volley.toolbox.Volley
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import databinding.FragmentLinkpasteBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Implements BrowserListener so that the web view used for short links reports page events here;
 * of those callbacks only onPageStarted acts. The fragment is also passed to the listener and
 * callback objects (VideoUrlListener, DownloadCallback, SearchClickListener, ErrorCallback), each
 * built with this fragment plus an integer argument.
 */
@Suppress("DEPRECATION")
class LinkPasteFragment : BaseTabFragment(), BrowserListener {

    companion object {
        const val INITIAL_STATE: Int = 0
    }

    /**
     * Coroutines launched here resume on the main thread, so they may touch views directly;
     * startDownload is the only launcher in this class.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Only consulted for short links. When it is null, a fb.watch/ or dai.ly/ link skips the web
     * view and goes straight to processUrl.
     */
    @JvmField
    var webView: WebView? = null
    lateinit var currentWindow: MediaWindow

    lateinit var binding: FragmentLinkpasteBinding
    /**
     * Built once in onViewCreated from insta_error_dialog and reused by showErrorDialog for the
     * first failure of a link from the matching sites.
     */
    @get:JvmName("getInstaErrorDialog")
    lateinit var dialogInstaError: Dialog
    lateinit var builderInstaError: AlertDialog.Builder

    /**
     * Both flags are cleared by processUrl whenever a valid URL starts a new attempt, so values
     * left over from a previous link never carry into the next one.
     */
    @JvmField var requestFinished: Boolean = false
    @JvmField var requestCancelled: Boolean = false
    /**
     * The transparent progress dialog built in onViewCreated. processUrl and the request methods
     * show it, and showSizeDialog dismisses it. Because it is lateinit, any show() before
     * onViewCreated has built it throws UninitializedPropertyAccessException.
     */
    @get:JvmName("getProgressDialog")
    lateinit var dialog: Dialog
    lateinit var builder: AlertDialog.Builder
    /**
     * Replaced with a new HomeFragment on each showSizeDialog call.
     */
    lateinit var sizeFragment: HomeFragment
    var retryCount: Int = 0
    /**
     * Read only once, when the error dialog is built in onViewCreated; changing it later does not
     * hide a button that has already been built.
     */
    var hideReportButton: Boolean = false
    /**
     * The same list instance is handed to MediaListAdapter in onViewCreated, so it is only cleared
     * in place and never reassigned. showSizeDialog reads it to fill AppConfig.recentItems.
     */
    @JvmField
    val videoItems: ArrayList<MediaItem> = ArrayList()
    @JvmField val pendingItems: ArrayList<DownloadItem> = ArrayList()
    /**
     * The last link for which the instagram/facebook error path was shown; it stays empty until
     * the first such failure.
     */
    @JvmField
    var lastErrorUrl: String = ""
    /**
     * Created on demand by sharedQueue and dropped in onDestroy.
     */
    private var requestQueue: RequestQueue? = null
    /**
     * Set by onViewCreated when it runs a processing pass, then read and reset by the next
     * onResume so the same link is not sent twice.
     */
    private var processedOnCreate: Boolean = false

    /**
     * The item's url is used both as the item and as the format id passed to
     * loadVideoListCoroutine. The progress dialog is shown first and ignores taps outside it, so
     * it stays up while the coroutine runs on the main-dispatched scope; the dialog object is
     * passed on to that call.
     */
    fun startDownload(urlModel: MediaItem) {
        val formatId = urlModel.url

        val progressDialog = ProgressDialog(requireActivity())
        progressDialog.setMessage("Please Wait...")
        progressDialog.setCanceledOnTouchOutside(false)
        progressDialog.show()
        scope.launch { loadVideoListCoroutine(this@LinkPasteFragment, urlModel, formatId, progressDialog) }
    }

    fun processUrl(url: String) {
        // Assigned only on the paths that send nothing; every branch that queues a request returns
        // before the single toast at the end.
        val toastText: String
        if (TextUtils.equals(url, "")) {
            Toast.makeText(requireActivity(), getString(R.string.pasteurlfirst), Toast.LENGTH_SHORT).show()
        } else if (url.contains("facebook.com/profile.php?id") || TextUtils.equals(url, "facebook.com") || TextUtils.equals(url, "https://www.facebook.com") || TextUtils.equals(url, "instagram.com") || TextUtils.equals(url, "https://www.instagram.com") || TextUtils.equals(url, "dailymotion.com") || TextUtils.equals(url, "https://www.dailymotion.com") || TextUtils.equals(url, "twitter.com") || TextUtils.equals(url, "https://www.twitter.com") || TextUtils.equals(url, "x.com") || TextUtils.equals(url, "https://www.x.com") || TextUtils.equals(url, "tiktok.com") || TextUtils.equals(url, "https://www.tiktok.com") || TextUtils.equals(url, "linkedin.com") || TextUtils.equals(url, "https://www.linkedin.com") || TextUtils.equals(url, "vimeo.com") || TextUtils.equals(url, "https://www.vimeo.com") || TextUtils.equals(url, "pinterest.com") || TextUtils.equals(url, "https://www.pinterest.com") || TextUtils.equals(url, "likee.com") || TextUtils.equals(url, "https://www.likee.com")) {
            // Bare site addresses and profile links point to no single video.
            Toast.makeText(requireActivity(), "URL is invalid, Please paste a valid URL", Toast.LENGTH_SHORT).show()
        } else {
            // The result grid is hidden and downloadInserter shown again before validity is known,
            // so even an invalid URL resets this part of the screen.
            binding.downloadInserter.visibility = View.VISIBLE
            binding.detailsUpdater.visibility = View.GONE
            if (URLUtil.isValidUrl(url)) {
                requestFinished = false
                requestCancelled = false
                // These are plain substring tests, so a URL containing any of these words
                // anywhere, even in its query string, counts as supported.
                if (url.contains("threads") || url.contains("tiktok") || url.contains("instagram") || url.contains("facebook") || url.contains("pinterest") || url.contains("fb.watch") || url.contains("vimeo") || url.contains("twitter") || url.contains("x.com") || url.contains("imdb") || url.contains("www.xnxx.com") || url.contains("www.xvideos.com") || url.contains("likee") || url.contains("douyin") || url.contains("kuaishou") || url.contains("ifunny") || url.contains("reddit") || url.contains("bilibili") || url.contains("dailymotion") || url.contains("sharechat") || url.contains("linkedin") || url.contains("tumbl") || url.contains("mixcloud") || url.contains("zingmp3") || url.contains("pin.it") || url.contains("youtube") || url.contains("youtu.be")) {
                    // Story and likee links are sent to requestInstagramStory here, ahead of the
                    // broader instagram branch below, which would also match them.
                    if (url.contains("instagram.com/stories/") || url.contains("likee")) {
                        dialog.show()
                        requestInstagramStory(url)
                        return
                    } else if (url.contains("dailymotion") || url.contains("vimeo")) {
                        dialog.show()
                        requestDailymotionInfo(url)
                        return
                    } else if (url.contains("instagram") || url.contains("facebook") || url.contains("tiktok") || url.contains("fb.watch") || url.contains("x.com") || url.contains("youtu.be") || url.contains("youtube") || url.contains("twitter") || url.contains("pinterest")) {
                        DownloadTimer(6800L, this, url, 1).start()
                        // YouTube links also need AppConfig.YDownloadAllow. When it is off, a
                        // notallowed toast is shown and no request is sent.
                        if (url.contains("youtu.be") || url.contains("youtube")) {
                            if (AppConfig.YDownloadAllow) {
                                dialog.show()
                                val jsonBody = JSONObject()
                                jsonBody.put("url", url)
                                jsonBody.put("cookie", "")
                                val queue = sharedQueue()
                                val apiRequest = ApiRequest(jsonBody, VideoUrlListener(this, url, 0), VideoUrlListener(this, url, 1), 4)
                                // The request is set up fully before it is handed to the queue.
                                // Every request in this file gets the same DefaultRetryPolicy(10000, ...).
                                apiRequest.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                                queue.add(apiRequest)
                                return
                            }
                            Toast.makeText(requireActivity(), getString(R.string.notallowed), Toast.LENGTH_SHORT).show()
                            return
                        }
                        // The other links in this branch get the same JSON body with an empty
                        // cookie, but a different pair of VideoUrlListener cases than YouTube.
                        dialog.show()
                        val jsonBody = JSONObject()
                        jsonBody.put("url", url)
                        jsonBody.put("cookie", "")
                        val queue = sharedQueue()
                        val apiRequest = ApiRequest(jsonBody, VideoUrlListener(this, url, 2), VideoUrlListener(this, url, 3), 5)
                        apiRequest.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                        queue.add(apiRequest)
                        return
                    } else if (url.contains("twitter") || url.contains("x.com") || url.contains("tiktok") || url.contains("imdb") || url.contains("vimeo")) {
                        dialog.show()
                        val queue = sharedQueue()
                        val apiRequest = ApiRequest(6, DownloadCallback(this, 1), VideoUrlListener(this, url, 4), getString(R.string.link_api_url) + Uri.encode(url) + "&token=YOUR_API_TOKEN")
                        apiRequest.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                        queue.add(apiRequest)
                        return
                    } else if (url.contains("youtu.be") || url.contains("youtube")) {
                        if (AppConfig.YDownloadAllow) {
                            dialog.show()
                            requestVideoData(url)
                            return
                        }
                        toastText = getString(R.string.notallowed)
                    } else {
                        dialog.show()
                        val jsonBody = JSONObject()
                        jsonBody.put("url", url)
                        jsonBody.put("cookie", "")
                        val queue = sharedQueue()
                        val apiRequest = ApiRequest(jsonBody, VideoUrlListener(this, url, 9), VideoUrlListener(this, url, 10), 3)
                        apiRequest.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
                        queue.add(apiRequest)
                        return
                    }
                } else {
                    // A valid URL whose site is not in the list gets the notsupportrd message.
                    toastText = getString(R.string.notsupportrd)
                }
            } else {
                toastText = "URL is invalid, Please paste a valid URL"
            }
            Toast.makeText(requireActivity(), toastText, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Builds the binding by hand. Each required child is looked up in turn, and i holds the id
     * currently being looked up, so a missing child makes the NullPointerException name the first
     * absent id. For example, a layout without etLink fails with the resource name of R.id.etLink.
     * The root is cast to LinearLayout, so any other root type throws ClassCastException.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_linkpaste, container, false)
        var i = R.id.Backbtn
        val backBtn = ViewBindings.findChildViewById<ImageView>(view, R.id.Backbtn)
        if (backBtn != null) {
            i = R.id.DownloadBtn
            val downloadBtn = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.DownloadBtn)
            if (downloadBtn != null) {
                i = R.id.NativeAdView
                val nativeAdCard = ViewBindings.findChildViewById<CardView>(view, R.id.NativeAdView)
                if (nativeAdCard != null) {
                    i = R.id.PasteButton
                    val pasteBtn = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.PasteButton)
                    if (pasteBtn != null) {
                        i = R.id.ProgBar
                        val progBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.ProgBar)
                        if (progBar != null) {
                            i = R.id.RecyclerImages
                            val recycler = ViewBindings.findChildViewById<RecyclerView>(view, R.id.RecyclerImages)
                            if (recycler != null) {
                                i = R.id.SVAdmob
                                val adContainer = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.SVAdmob)
                                if (adContainer != null) {
                                    i = R.id.SiteTitle
                                    val siteTitle = ViewBindings.findChildViewById<TextView>(view, R.id.SiteTitle)
                                    if (siteTitle != null) {
                                        i = R.id.etLink
                                        val etLink = ViewBindings.findChildViewById<EditText>(view, R.id.etLink)
                                        if (etLink != null) {
                                            i = R.id.fladplaceholder
                                            val adPlaceholder = ViewBindings.findChildViewById<FrameLayout>(view, R.id.fladplaceholder)
                                            if (adPlaceholder != null) {
                                                i = R.id.siteIcon
                                                val siteIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.siteIcon)
                                                if (siteIcon != null) {
                                                    i = R.id.ss1
                                                    val ss1 = ViewBindings.findChildViewById<TextView>(view, R.id.ss1)
                                                    if (ss1 != null) {
                                                        i = R.id.ss2
                                                        val ss2 = ViewBindings.findChildViewById<TextView>(view, R.id.ss2)
                                                        if (ss2 != null) {
                                                            // Arguments must follow the binding constructor's
                                                            // parameter order. All thirteen children are known
                                                            // to be non-null at this point.
                                                            binding = FragmentLinkpasteBinding(view as LinearLayout, backBtn, downloadBtn, nativeAdCard, pasteBtn, progBar, recycler, adContainer, siteTitle, etLink, adPlaceholder, siteIcon, ss1, ss2)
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
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(i))
    }

    /**
     * Refreshes the header on every resume, since AppConfig.lastSearch may have changed while the
     * fragment was paused. ss1 and ss2 are shown only for "Link Paste"; a value that matches no
     * case leaves the header as it was.
     */
    override fun onResume() {
        super.onResume()
        when (AppConfig.lastSearch) {
            "Reddit" -> {
                binding.siteTitle.setText(R.string.reddit)
                binding.siteIcon.setImageResource(R.drawable.reddit_btn)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Tiktok" -> {
                binding.siteTitle.setText(R.string.tiktok)
                binding.siteIcon.setImageResource(R.drawable.tiktok_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Likee" -> {
                binding.siteTitle.setText(R.string.likee)
                binding.siteIcon.setImageResource(R.drawable.likee_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Vimeo" -> {
                binding.siteTitle.setText(R.string.vimeo)
                binding.siteIcon.setImageResource(R.drawable.vimeo_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Threads" -> {
                binding.siteTitle.setText(R.string.threads)
                binding.siteIcon.setImageResource(R.drawable.threads_app_btn)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Twitter" -> {
                binding.siteTitle.setText(R.string.twitter)
                binding.siteIcon.setImageResource(R.drawable.twitter_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Link Paste" -> {
                binding.siteTitle.setText(R.string.link_paste)
                binding.siteIcon.setImageResource(R.drawable.your_link)
                binding.ss1.visibility = View.VISIBLE
                binding.ss2.visibility = View.VISIBLE
            }
            "Pinterest" -> {
                binding.siteTitle.setText(R.string.pinterest)
                binding.siteIcon.setImageResource(R.drawable.pintrest_btn)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Instagram" -> {
                binding.siteTitle.setText(R.string.instagram)
                binding.siteIcon.setImageResource(R.drawable.instagram_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
        }
        // Unless isDarkMode is set, every resume other than the one right after onViewCreated
        // reprocesses pastedLink from scratch. The
        // on-screen lists and AppConfig.recentItems are emptied first.
        val skipUrl = processedOnCreate
        processedOnCreate = false
        if (!AppConfig.isDarkMode && !skipUrl) {
            val url = AppConfig.pastedLink
            binding.downloadInserter.visibility = View.VISIBLE
            binding.detailsUpdater.visibility = View.GONE
            // The counter goes up once per processing pass, in the same way in onViewCreated.
            AppConfig.adCounter = AppConfig.adCounter + 1
            videoItems.clear()
            pendingItems.clear()
            AppConfig.recentItems.clear()
            // Short links are resolved in the web view before they can be processed.
            if (url.contains("fb.watch/") || url.contains("dai.ly/")) {
                if (webView != null) {
                    binding.progBar.visibility = View.VISIBLE
                    webView!!.loadUrl(url)
                    // Setting isFirstRun to false lets onPageStarted handle the first matching
                    // address of this load. The return leaves processUrl to that callback.
                    AppConfig.isFirstRun = false
                    DownloadTimer(7000L, this, url, 0).start()
                    return
                }
            }
            processUrl(url)
        }
    }

    /**
     * Runs before the first onResume. It must build dialog and dialogInstaError before the
     * processUrl call at the end, because processUrl can show them. The header table repeats the
     * one in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (AppConfig.lastSearch) {
            "Reddit" -> {
                binding.siteTitle.setText(R.string.reddit)
                binding.siteIcon.setImageResource(R.drawable.reddit_btn)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Tiktok" -> {
                binding.siteTitle.setText(R.string.tiktok)
                binding.siteIcon.setImageResource(R.drawable.tiktok_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Likee" -> {
                binding.siteTitle.setText(R.string.likee)
                binding.siteIcon.setImageResource(R.drawable.likee_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Vimeo" -> {
                binding.siteTitle.setText(R.string.vimeo)
                binding.siteIcon.setImageResource(R.drawable.vimeo_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Threads" -> {
                binding.siteTitle.setText(R.string.threads)
                binding.siteIcon.setImageResource(R.drawable.threads_app_btn)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Twitter" -> {
                binding.siteTitle.setText(R.string.twitter)
                binding.siteIcon.setImageResource(R.drawable.twitter_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Link Paste" -> {
                binding.siteTitle.setText(R.string.link_paste)
                binding.siteIcon.setImageResource(R.drawable.your_link)
                binding.ss1.visibility = View.VISIBLE
                binding.ss2.visibility = View.VISIBLE
            }
            "Pinterest" -> {
                binding.siteTitle.setText(R.string.pinterest)
                binding.siteIcon.setImageResource(R.drawable.pintrest_btn)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
            "Instagram" -> {
                binding.siteTitle.setText(R.string.instagram)
                binding.siteIcon.setImageResource(R.drawable.instagram_icon)
                binding.ss1.visibility = View.GONE
                binding.ss2.visibility = View.GONE
            }
        }
        // Errors from windowDao are swallowed, so the screen still opens if observing fails. The
        // observer is bound to viewLifecycleOwner, so it stops when this view is destroyed.
        if (isAdded) {
            try {
                windowDao.getAllWindows().observe(viewLifecycleOwner, DownloadCallback(this, 2))
            } catch (e: Exception) { }
        }
        builder = AlertDialog.Builder(activity)
        builder.setView(R.layout.progress_dialog)
        // ColorDrawable(0) is a fully transparent colour, so only the progress_dialog layout is
        // visible around its content.
        dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(ColorDrawable(0))
        builderInstaError = AlertDialog.Builder(activity)
        // Inflated with a null parent because this view belongs to the dialog, not to the
        // fragment's layout.
        val errorView = LayoutInflater.from(requireActivity()).inflate(R.layout.insta_error_dialog, null)
        builderInstaError.setView(errorView)
        dialogInstaError = builderInstaError.create()
        val reportButton = errorView.findViewById<AppCompatButton>(R.id.Report)
        if (hideReportButton) {
            reportButton.visibility = View.GONE
        }
        reportButton.setOnClickListener(SearchClickListener(this, 0))
        binding.detailsUpdater.visibility = View.GONE
        binding.downloadInserter.visibility = View.VISIBLE
        binding.backBtn.setOnClickListener(SearchClickListener(this, 1))
        binding.pasteBtn.setOnClickListener(SearchClickListener(this, 2))
        this.videoItems.clear()
        // Three columns; the adapter gets videoItems only after it has been cleared.
        binding.detailsUpdater.layoutManager = GridLayoutManager(requireActivity(), 3)
        binding.detailsUpdater.setHasFixedSize(true)
        val photoListAdapter = MediaListAdapter(requireActivity(), videoItems, this)
        binding.detailsUpdater.adapter = photoListAdapter
        binding.downloadBtn.setOnClickListener(SearchClickListener(this, 3))
        // The ads SDK is initialized before the native ad request below.
        MobileAds.initialize(requireActivity(), SplashEventListener(2))
        val hostActivity = activity
        // The ad is requested only while the fragment is attached, because requireActivity throws
        // otherwise.
        if (isAdded && hostActivity != null) {
            val adLoaderBuilder = AdLoader.Builder(requireActivity(), getString(R.string.adMob_nativeID))
            adLoaderBuilder.forNativeAd(DownloadCallback(this, 0))
            val videoOptionsBuilder = VideoOptions.Builder()
            videoOptionsBuilder.setStartMuted(true)
            val videoOptions = videoOptionsBuilder.build()
            // If the options cannot be set, only a warning is logged and the ad is still loaded
            // without them.
            try {
                adLoaderBuilder.withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
            } catch (e: RemoteException) {
                Log.w("Ads", "Failed to specify native ad options", e)
            }
            adLoaderBuilder.withAdListener(ErrorCallback(this, 0))
            adLoaderBuilder.build().loadAd(AdRequest.Builder().build())
        }
        // The same processing pass as in onResume. processedOnCreate is set first, so the
        // following onResume skips the pass even when this one returns early for a short link.
        if (!AppConfig.isDarkMode) {
            processedOnCreate = true
            val url = AppConfig.pastedLink
            binding.detailsUpdater.visibility = View.GONE
            binding.downloadInserter.visibility = View.VISIBLE
            AppConfig.adCounter = AppConfig.adCounter + 1
            this.videoItems.clear()
            pendingItems.clear()
            AppConfig.recentItems.clear()
            if (url.contains("fb.watch/") || url.contains("dai.ly/")) {
                if (webView != null) {
                    binding.progBar.visibility = View.VISIBLE
                    webView!!.loadUrl(url)
                    AppConfig.isFirstRun = false
                    DownloadTimer(7000L, this, url, 0).start()
                    return
                }
            }
            processUrl(url)
        }
    }

    /**
     * Creates the queue on first use and reuses it afterwards, so all requests of this fragment
     * share one queue. It is built from the application context rather than the activity. After
     * onDestroy clears it, the next call creates a fresh queue, and a call while detached throws
     * through requireActivity.
     */
    private fun sharedQueue(): RequestQueue {
        val queue = requestQueue ?: Volley.newRequestQueue(requireActivity().applicationContext)
        requestQueue = queue
        return queue
    }

    /**
     * Stopping the queue halts its dispatchers; requests still waiting in it are not processed
     * after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        requestQueue?.stop()
        requestQueue = null
    }

    override fun onVideoFound(videoInfo: VideoInfo) {
    }

    /**
     * Acts only while AppConfig.isFirstRun is false, which onResume and onViewCreated set when
     * they load a short link. The first started page that is a dailymotion video, or whose address
     * contains /reel/, /posts/ or /videos/, is processed, and isFirstRun is then set to true so
     * later page starts in the same load are ignored. Example: a short link that expands to a
     * .../reel/... address reaches processUrl once. Other addresses return without changing the
     * flag.
     */
    override fun onPageStarted(window: MediaWindow) {
        // window.url!! throws if the page reports no address.
        val url = window.url!!
        if (url.contains("dailymotion.com/video/")) {
            if (!AppConfig.isFirstRun) {
                binding.progBar.visibility = View.GONE
                dialog.show()
                requestDailymotionInfo(window.url!!)
            } else {
                return
            }
        } else if (!window.url!!.contains("/reel/") && !window.url!!.contains("/posts/") && !window.url!!.contains("/videos/")) {
            return
        } else {
            if (!AppConfig.isFirstRun) {
                binding.progBar.visibility = View.GONE
                processUrl(window.url!!)
            } else {
                return
            }
        }
        AppConfig.isFirstRun = true
    }

    override fun onProgressChanged(progress: Int) {}

    /**
     * Shows the progress dialog itself, so when a caller has already shown it, calling show()
     * again on the visible dialog is harmless.
     */
    fun requestDailymotionInfo(url: String) {
        dialog.show()
        val jsonBody = JSONObject()
        jsonBody.put("url", url)
        jsonBody.put("cookie", "")
        val queue = sharedQueue()
        val apiRequest = ApiRequest(jsonBody, VideoUrlListener(this, url, 5), VideoUrlListener(this, url, 6), 1)
        apiRequest.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        queue.add(apiRequest)
    }

    override fun onPageLoaded(window: MediaWindow, webView: WebView) {
    }

    override fun onUrlChanged(window: MediaWindow) {
    }

    /**
     * Unlike requestDailymotionInfo and requestStepToDown, this does not show the progress dialog.
     * The link is passed to GetRequest unchanged, and both outcomes go to DownloadCallback
     * objects.
     */
    fun requestFallbackInfo(url: String) {
        sharedQueue().add(GetRequest(1, DownloadCallback(this, 6), DownloadCallback(this, 5), url).also {
            it.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        })
    }

    /**
     * Encodes the link and appends it to the link_api_url string, as processUrl's branch for
     * otherwise unmatched names does, but with its own DownloadCallback and VideoUrlListener
     * cases.
     */
    fun requestStepToDown(url: String) {
        dialog.show()
        val queue = sharedQueue()
        val request = ApiRequest(2, DownloadCallback(this, 8), VideoUrlListener(this, url, 11), getString(R.string.link_api_url) + Uri.encode(url) + "&token=YOUR_API_TOKEN").also {
            it.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        }
        queue.add(request)
    }

    /**
     * Does not show the progress dialog; processUrl shows it before calling this.
     */
    fun requestInstagramStory(url: String) {
        val queue = sharedQueue()
        val getRequest = GetRequest(url, VideoUrlListener(this, url, 7), VideoUrlListener(this, url, 8)).also {
            it.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        }
        queue.add(getRequest)
    }

    /**
     * Like requestInstagramStory, this does not show the progress dialog; processUrl shows it
     * before calling. The link goes to GetRequest unchanged.
     */
    fun requestVideoData(url: String) {
        sharedQueue().add(GetRequest(3, DownloadCallback(this, 4), DownloadCallback(this, 3), url).also {
            it.setRetryPolicy(DefaultRetryPolicy(10000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT))
        })
    }

    /**
     * Every asset view must be registered on the ad view before setNativeAd is called at the end,
     * so the ad can be tied to them. Null optional assets are hidden: the icon with GONE, which
     * frees its space, and the others with INVISIBLE, which keeps the layout from shifting. The
     * headline is always set, and the media content is assumed non-null.
     */
    fun populateNativeAd(nativeAd: NativeAd, ad: NativeAdView) {
        // The cast fails if the view with id ad_media in the layout is not a MediaView.
        ad.mediaView = ad.findViewById<View>(R.id.ad_media) as MediaView
        ad.headlineView = ad.findViewById(R.id.ad_headline)
        ad.bodyView = ad.findViewById(R.id.ad_body)
        ad.callToActionView = ad.findViewById(R.id.ad_call_to_action)
        ad.iconView = ad.findViewById(R.id.ad_app_icon)
        ad.priceView = ad.findViewById(R.id.ad_price)
        ad.starRatingView = ad.findViewById(R.id.ad_stars)
        ad.storeView = ad.findViewById(R.id.ad_store)
        ad.advertiserView = ad.findViewById(R.id.ad_advertiser)
        (ad.headlineView as TextView).text = nativeAd.headline
        val mediaContent = nativeAd.mediaContent
        ad.mediaView!!.setMediaContent(mediaContent)

        if (nativeAd.body == null) {
            ad.bodyView!!.visibility = View.INVISIBLE
        } else {
            ad.bodyView!!.visibility = View.VISIBLE
            (ad.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            ad.callToActionView!!.visibility = View.INVISIBLE
        } else {
            ad.callToActionView!!.visibility = View.VISIBLE
            (ad.callToActionView as Button).text = nativeAd.callToAction
        }
        val icon = nativeAd.icon
        if (icon == null) {
            ad.iconView!!.visibility = View.GONE
        } else {
            (ad.iconView as ImageView).setImageDrawable(icon.drawable)
            ad.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            ad.priceView!!.visibility = View.INVISIBLE
        } else {
            ad.priceView!!.visibility = View.VISIBLE
            (ad.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            ad.storeView!!.visibility = View.INVISIBLE
        } else {
            ad.storeView!!.visibility = View.VISIBLE
            (ad.storeView as TextView).text = nativeAd.store
        }
        // starRating is a Double and is converted to Float for the RatingBar.
        if (nativeAd.starRating == null) {
            ad.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (ad.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            ad.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            ad.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (ad.advertiserView as TextView).text = nativeAd.advertiser
            ad.advertiserView!!.visibility = View.VISIBLE
        }
        ad.setNativeAd(nativeAd)
        // Video lifecycle callbacks are attached only when the media actually holds video.
        val videoController = nativeAd.mediaContent!!.videoController
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(VideoLifecycleListener(5))
        }
    }

    /**
     * Copies each MediaItem into a VideoInfo in AppConfig.recentItems, replacing earlier entries,
     * then shows a new HomeFragment under the tag "dialog". Any fragment already under that tag is
     * removed in the same transaction, so only one is present. On any exception the stack trace is
     * printed and downloadInserter is shown again.
     */
    fun showSizeDialog() {
        try {
            dialog.dismiss()
            AppConfig.recentItems.clear()
            for (i in 0 until videoItems.size) {
                // The first argument is always "0", the item's url fills three further arguments,
                // and quality and extension are copied as they are. For example, two items give
                // two entries in recentItems, in the same order.
                val videoItem = VideoInfo("0", this.videoItems[i].quality, this.videoItems[i].url, this.videoItems[i].extension, this.videoItems[i].url, this.videoItems[i].url)
                AppConfig.recentItems.add(videoItem)
            }
            sizeFragment = HomeFragment()
            val transaction = requireActivity().supportFragmentManager.beginTransaction()
            val previous = requireActivity().supportFragmentManager.findFragmentByTag("dialog")
            if (previous != null) {
                transaction.remove(previous)
            }
            transaction.addToBackStack(null)
            // Hidden before the dialog appears; the catch below makes it visible again if showing
            // fails.
            binding.downloadInserter.visibility = View.GONE
            sizeFragment.show(transaction, "dialog")
            // show() commits the transaction asynchronously. Running pending transactions now
            // makes the dialog fragment create its dialog, so dialog!! on the next line has a
            // value.
            requireActivity().supportFragmentManager.executePendingTransactions()
            // The dismiss listener can only be attached once the dialog exists, which is why it
            // comes after the pending transactions are run.
            sizeFragment.dialog!!.setOnDismissListener(DismissCardListener(this))
        } catch (e: Exception) {
            e.printStackTrace()
            binding.downloadInserter.visibility = View.VISIBLE
        }
    }

    /**
     * An empty list means nothing usable was found for str. Links containing instagram, facebook
     * or fb.com get dialogInstaError first; other links get the generic error dialog every time.
     * Example: two failures on link A show dialogInstaError and then error_dialog, and a following
     * failure on link B shows dialogInstaError again. Exceptions while showing are ignored.
     */
    fun showErrorDialog(str: String, list: ArrayList<MediaItem>) {
        if (list.isEmpty()) {
            try {
                if (str.contains("instagram") || str.contains("facebook") || str.contains("fb.com")) {
                    val errorDialog: Dialog
                    // A repeated failure for the same link gets the generic error dialog.
                    if (lastErrorUrl == str) {
                        val alertDialog = AlertDialog.Builder(requireActivity()).create()
                        alertDialog.setView(LayoutInflater.from(requireActivity()).inflate(R.layout.error_dialog, null))
                        errorDialog = alertDialog
                    } else {
                        errorDialog = dialogInstaError
                    }
                    errorDialog.show()
                    lastErrorUrl = str
                } else {
                    val alertDialog = AlertDialog.Builder(requireActivity()).create()
                    alertDialog.setView(LayoutInflater.from(requireActivity()).inflate(R.layout.error_dialog, null))
                    alertDialog.show()
                }
            } catch (e: Exception) {
            }
        } else {
            list[0].url
            System.currentTimeMillis()
            list[0].url
            // A non-empty list skips the error dialogs. The list itself is not passed on;
            // showSizeDialog reads videoItems instead.
            showSizeDialog()
        }
    }
}
