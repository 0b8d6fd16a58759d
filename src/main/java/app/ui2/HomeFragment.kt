/*
 * Hosts a home page of site shortcuts and an embedded browser in one fragment, switching between
 * them by toggling the visibility of the two root layouts. A shortcut tap or a search submit goes
 * through openSite. That either posts work to another tab, starts another activity, or fills
 * currentWindow and shows it in a WebView kept in webViewCache under the window id. Browser
 * callbacks for page start, page load, URL change and detected videos update currentWindow, launch
 * coroutines on scope, and push found videos into itemsLiveData for its observer. The companion
 * fields expose the live binding and web view to other classes and are cleared with the view.
 */
package app.ui2

import app.ui.DownloadListAdapter
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity
import all.video.downloader.hdfreevideodownloader.Activities.TrendingActivity
import all.video.downloader.hdfreevideodownloader.R
import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWA
import android.app.AlertDialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.viewbinding.ViewBindings
import app.util.BrowserUtils
import app.core.AppConfig
import app.core.DotsIndicatorDecoration
import app.dialog.VideoLifecycleListener
import app.dialog.SplashEventListener
import app.dialog.AdEventListener
import app.tabs.TabRunnable
import app.ui.binding.BrowserBinding
import app.ui.binding.HomePageBinding
import app.ui.binding.ItemBinding2
import app.ui.SiteListener
import app.video.WebViewHolder
import bindings.DateHeaderBinding
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import browser.BrowserListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import listeners.AdController
import listeners.ViewListener
import model.MediaWindow
import app.video.VideoInfo
import model.MediaItem
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale

/**
 * The fragment is its own browser, ad, site, preference and clipboard listener, so each
 * registration below passes this. Each registration is paired with a removal in a lifecycle
 * callback.
 */
class HomeFragment : BaseTabFragment(), BrowserListener, AdController, SiteListener,

    SharedPreferences.OnSharedPreferenceChangeListener,

    ClipboardManager.OnPrimaryClipChangedListener {

    val logTag = HomeFragment::class.java.simpleName


    /**
     * Work is launched here onto Dispatchers.Default. The scope is cancelled in onDestroy, and
     * after that any further launch on it is cancelled immediately.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main)


    /**
     * The window being browsed. Most browser callbacks dereference it with !!, so it must be set
     * before a page is loaded or a callback arrives.
     */
    @JvmField var currentWindow: MediaWindow? = null


    private lateinit var builder: AlertDialog.Builder


    /**
     * The JvmName makes the getter visible to Java as getDateFormat. The field is assigned in
     * onViewCreated, and openSite uses it to stamp the window's date, so it must not be used
     * before the view exists.
     */
    @get:JvmName("getDateFormat")
    lateinit var sdf: SimpleDateFormat


    /**
     * This list and siteIcons and siteUrls are index-aligned: entry i of each describes the same
     * shortcut in the first tab group.
     */
    private val siteNames = ArrayList<String>()


    private val siteIcons = ArrayList<Int>()


    private val siteUrls = ArrayList<String>()


    /**
     * This list and secondaryIcons and secondaryCodes are index-aligned and padded to the same
     * length as the first group.
     */
    private val secondaryNames = ArrayList<String>()


    private val secondaryIcons = ArrayList<Int>()


    private val secondaryCodes = ArrayList<String>()


    /**
     * Holds one MediaItem per page of the horizontal shortcut pager. This same list is handed to
     * DownloadListAdapter.
     */
    private val tabGroups = ArrayList<MediaItem>()


    lateinit var binding: DateHeaderBinding


    /**
     * Maps a window id to the WebView created for it. loadWebView reuses an entry instead of
     * reloading the page, and onStop and onBackPressed drop the entry for the current window.
     */
    @JvmField val webViewCache = HashMap<Int, WebView>()


    /**
     * The list is mutated in place, so every change is followed by reassigning value, which makes
     * LiveData notify its observers.
     */
    @JvmField val itemsLiveData = MutableLiveData<MutableList<VideoInfo>>()


    private lateinit var sharedPrefernces: SharedPreferences


    /**
     * Only the most recently created holder is kept. onBackPressed cancels that holder's client
     * scope.
     */
    private var webViewHolder: WebViewHolder? = null


    /**
     * Kept from onAttach so loadPageInContainer can use a context without requiring the activity.
     */
    private var attachedContext: Context? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    /**
     * Binds the layout by hand. Each required child is looked up and, if absent, missingView
     * throws with the resource name. A missing child fails inflation instead of failing later with
     * a null view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.fragment_home, container, false)
        // Lookups are scoped to each subtree because ids such as header and search_url exist in
        // both the browser and home layouts. Searching from the parent picks the view inside that
        // subtree.
        val homeBrowserView = ViewBindings.findChildViewById<View>(rootView, R.id.homeBrowser)
            ?: throw rootView.missingView(R.id.homeBrowser)
        val homeBrowser = BrowserBinding(
            root = homeBrowserView as ConstraintLayout,
            downloadButton = ViewBindings.findChildViewById(homeBrowserView, R.id.download_button)
                ?: throw homeBrowserView.missingView(R.id.download_button),
            header = ViewBindings.findChildViewById(homeBrowserView, R.id.header)
                ?: throw homeBrowserView.missingView(R.id.header),
            menu = ViewBindings.findChildViewById(homeBrowserView, R.id.menu)
                ?: throw homeBrowserView.missingView(R.id.menu),
            menuContainer = ViewBindings.findChildViewById(homeBrowserView, R.id.menu_container)
                ?: throw homeBrowserView.missingView(R.id.menu_container),
            pbPageLoading = ViewBindings.findChildViewById(homeBrowserView, R.id.pb_page_loading)
                ?: throw homeBrowserView.missingView(R.id.pb_page_loading),
            reload = ViewBindings.findChildViewById(homeBrowserView, R.id.reload)
                ?: throw homeBrowserView.missingView(R.id.reload),
            reloadContainer = ViewBindings.findChildViewById(homeBrowserView, R.id.reload_container)
                ?: throw homeBrowserView.missingView(R.id.reload_container),
            searchContainer = ViewBindings.findChildViewById(homeBrowserView, R.id.search_container)
                ?: throw homeBrowserView.missingView(R.id.search_container),
            searchUrl = ViewBindings.findChildViewById(homeBrowserView, R.id.search_url)
                ?: throw homeBrowserView.missingView(R.id.search_url),
            webViewContainer = ViewBindings.findChildViewById(homeBrowserView, R.id.webViewContainer)
                ?: throw homeBrowserView.missingView(R.id.webViewContainer)
        )
        val homePageView = ViewBindings.findChildViewById<View>(rootView, R.id.homePage)
            ?: throw rootView.missingView(R.id.homePage)
        val homePage = HomePageBinding(
            root = homePageView as ConstraintLayout,
            HowToDownload = R.id.HowToDownload.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            ProgBar = R.id.ProgBar.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            RecyclerHomeTabs = R.id.RecyclerHomeTabs.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            SVAdmob = R.id.SVAdmob.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            body = R.id.body.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            fladplaceholder = R.id.fladplaceholder.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            gicon = R.id.gicon.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            header = R.id.header.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            moreTab2 = R.id.moreTab2.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            openVault = R.id.openVault.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            searchArea = R.id.searchArea.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            searchUrl = R.id.search_url.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            sideMenu = R.id.sideMenu.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            },
            tabNumber = R.id.tab_number.let { id ->
                ViewBindings.findChildViewById(homePageView, id) ?: throw homePageView.missingView(id)
            }
        )
        val rootLayout = rootView as ConstraintLayout
        binding = DateHeaderBinding(rootLayout, homeBrowser, homePage, rootLayout)
        return binding.root
    }

    /**
     * Cancelling scope stops pending save and update coroutines. The preference listener is
     * registered at the end of onViewCreated, so it is unregistered here.
     */
    override fun onDestroy() {
        super.onDestroy()
        scope.cancel()
        sharedPrefernces.unregisterOnSharedPreferenceChangeListener(this)
    }

    /**
     * Removes the clipboard listener added in onViewCreated. It also clears the static references
     * so other classes stop reaching a destroyed view.
     */
    override fun onDestroyView() {
        val clipboard = activity?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.removePrimaryClipChangedListener(this)
        currentBinding = null
        currentWebView = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        currentWebView?.onPause()
    }

    /**
     * Forwards the resume to the shown web view and makes this fragment the back handler again.
     * The adHelper assignment is wrapped so that an exception there does not stop the layout
     * listener step.
     */
    override fun onResume() {
        super.onResume()
        currentWebView?.run {
            onResume()
            setBackHandler(this@HomeFragment)
        }
        mainActivity.rateDialog = this
        try {
            mainActivity.adHelper = this
        } catch (e: Exception) {
        }
        // The layout listener is attached only while the boolean SNAPSHOT in the app's private
        // preferences file is false or absent.
        if (!requireContext().getSharedPreferences("all.video.downloader.hdfreevideodownloader", Context.MODE_PRIVATE).getBoolean("SNAPSHOT", false)) {
            binding.root.viewTreeObserver.addOnGlobalLayoutListener(LayoutListener(0, this))
        }
    }

    /**
     * Restores the window whose id was saved in preferences each time the fragment becomes
     * visible.
     */
    override fun onStart() {
        super.onStart()
        loadSelectedWindow()
    }

    /**
     * Destroys the current web view and drops its cache entry, so after a stop the next
     * loadWebView builds a fresh one and loads the window URL again. Only an uninitialized
     * lateinit is caught; other exceptions propagate.
     */
    override fun onStop() {
        super.onStop()
        try {
            Log.i(logTag, "onStop: try")
            if (webViewCache.isNotEmpty()) {
                webViewCache.remove(currentWindow!!.id)
            }
            if (currentWebView != null) {
                binding.homeBrowser.webViewContainer.removeView(currentWebView)
                currentWebView?.removeAllViews()
                currentWebView?.destroy()
                currentWebView = null
            }
        } catch (e: UninitializedPropertyAccessException) {
            Log.i(logTag, "onStop: ${e.message}")
        }
    }

    /**
     * Wires the home page and browser once the view exists. The order matters: currentBinding,
     * itemsLiveData and sdf are set before any listener or observer that reads them is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        builder = AlertDialog.Builder(activity).apply {
            setView(R.layout.progress_dialog)
        }

        val dialog = builder.create()
        dialog.window!!.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )


        // Publishes the binding through the companion so other classes can reach the views of this
        // fragment instance.
        currentBinding = binding


        // Starts with an empty list so later value?.add calls in onVideoFound have a list to
        // mutate.
        itemsLiveData.value = ArrayList()
        sdf = SimpleDateFormat("yyyy-MM-dd-HH-mm-ss", Locale.ENGLISH)


        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireActivity())
        val language = sharedPreferences.getString("language", "")
        if (!TextUtils.isEmpty(language)) {

        }

        // A horizontal pager that snaps one page at a time, with dots showing the current page.
        binding.homePage.RecyclerHomeTabs.apply {
            layoutManager = LinearLayoutManager(this@HomeFragment.context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            addItemDecoration(DotsIndicatorDecoration())
            PagerSnapHelper().attachToRecyclerView(this)
        }


        // These lists are fields and outlive the view, so they are cleared first. Otherwise a
        // recreated view would append a second copy of every shortcut.
        listOf(siteNames, siteIcons, siteUrls, secondaryNames, secondaryIcons, secondaryCodes, tabGroups).forEach { it.clear() }
        siteNames.apply {
            add(getString(R.string.dailymotion))
            add(getString(R.string.vimeo))
            add(getString(R.string.facebook))
            add(getString(R.string.instagram))
            add(getString(R.string.twitter))
            add(getString(R.string.tiktok))
            add(getString(R.string.imdb))
            add(getString(R.string.whatsapp))
            add(getString(R.string.trendings))
            add(getString(R.string.link_paste))
        }

        secondaryNames.apply {
            add(getString(R.string.threads))
            add(getString(R.string.likee))
            add(getString(R.string.pinterest))
            add(getString(R.string.reddit))
            // Pads the four real entries with six blanks so both groups have ten, matching the ten
            // entries of the first group (4 + 6 = 10).
            repeat(6) { add("") }
        }


        // Full URLs here fall through to the browser branch of openSite. Short codes select a tab
        // or activity there instead.
        siteUrls.apply {
            add("https://www.dailymotion.com")
            add("https://www.vimeo.com/watch")
            add("https://www.facebook.com/watch/")
            add("in")
            add("tw")
            add("tt")
            add("https://www.imdb.com")
            add("WA")
            add("tv")
            add("lp")
        }

        secondaryCodes.apply {
            add("th")
            add("li")
            add("pt")
            add("ri")
            repeat(6) { add("") }
        }


        siteIcons.apply {
            add(R.drawable.dailymotion_icon)
            add(R.drawable.vimeo_icon)
            add(R.drawable.facebook_icon)
            add(R.drawable.instagram_icon)
            add(R.drawable.twitter_icon)
            add(R.drawable.tiktok_icon)
            add(R.drawable.imdb)
            add(R.drawable.wapp_icon)
            add(R.drawable.trending_btn)
            add(R.drawable.your_link)
        }

        secondaryIcons.apply {
            add(R.drawable.threads_app_btn)
            add(R.drawable.likee_icon)
            add(R.drawable.pintrest_btn)
            add(R.drawable.reddit_btn)
            // Blank padding slots get a transparent icon, so they stay index-aligned with the six
            // empty names and codes.
            repeat(6) { add(R.drawable.transparent_icon) }
        }


        tabGroups.apply {
            add(MediaItem(siteNames, siteUrls, siteIcons))
            add(MediaItem(secondaryNames, secondaryCodes, secondaryIcons))
        }


        // The adapter calls back into this fragment through SiteListener.
        if (isAdded) {
            binding.homePage.RecyclerHomeTabs.adapter = DownloadListAdapter(tabGroups, this)
        }


        // Each click source gets its own index in the shared listener classes.
        binding.homePage.apply {
            HowToDownload.setOnClickListener(BrowserClickListener(this@HomeFragment, 0))
            moreTab2.setOnClickListener(NavClickListener(0))
            sideMenu.setOnClickListener(BrowserClickListener(this@HomeFragment, 2))
            gicon.setOnClickListener(BrowserClickListener(this@HomeFragment, 3))
        }


        // Initializes the ads SDK before the native ad request below.
        MobileAds.initialize(requireActivity(), SplashEventListener(1))


        if (isAdded && activity != null) {

            // Requests one native ad, with video starting muted. The loaded ad is delivered to
            // ListObserver.
            val adLoader = AdLoader.Builder(requireActivity(), getString(R.string.adMob_nativeID)).apply {
                forNativeAd(ListObserver(this@HomeFragment, 1))
                val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
                withNativeAdOptions(NativeAdOptions.Builder().setVideoOptions(videoOptions).build())
                withAdListener(AdEventListener(7))
            }.run { build() }


            adLoader.loadAd(AdRequest.Builder().build())
        }


        // This registration is removed in onDestroyView.
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
        clipboard?.addPrimaryClipChangedListener(this)


        // The two search fields share one listener class. The index tells the home field (0) from
        // the browser field (1).
        binding.homePage.searchUrl.setOnEditorActionListener(SearchEditorActionListener(this, 0))


        binding.homeBrowser.searchUrl.setOnEditorActionListener(SearchEditorActionListener(this, 1))


        binding.homeBrowser.reloadContainer.setOnClickListener(BrowserClickListener(this@HomeFragment, 4))
        binding.homeBrowser.menuContainer.setOnClickListener(BrowserClickListener(this@HomeFragment, 5))
        binding.homeBrowser.downloadButton.setOnClickListener(BrowserClickListener(this@HomeFragment, 1))


        // Observers are bound to the fragment view's lifecycle, not the activity's.
        itemsLiveData.observe(viewLifecycleOwner, ListObserver(this, 0))

        if (isAdded) {
            getWindowDao().getAllWindows().observe(viewLifecycleOwner, ListObserver(this, 2))
        }
        // The same private preferences file read in onResume and loadSelectedWindow. A change to
        // SELECTED_ID in it triggers loadSelectedWindow through onSharedPreferenceChanged.
        sharedPrefernces = requireContext().getSharedPreferences("all.video.downloader.hdfreevideodownloader", Context.MODE_PRIVATE)
        sharedPrefernces.registerOnSharedPreferenceChangeListener(this)
    }

    /**
     * Dispatches on info.site. Most hosts replace the list with the single new video. One host
     * keeps accumulating, and one appends only links not yet listed. Unknown hosts return before
     * observers are notified.
     */
    override fun onVideoFound(info: VideoInfo) {
        if (!isAdded) return

        val host = info.site
        when (host) {
            "dailymotion.com" -> {

                // currentWindow and the search bar get the page URL before info.url is rewritten
                // below, so the user sees the page address and not the API address.
                currentWindow!!.url = info.url
                currentWindow!!.title = host

                startBackgroundJob()
                binding.homeBrowser.searchUrl.setText(info.url)

                // Turn the page URL into the JSON API URL for the stream
                val modifiedUrl = StringBuilder(info.url!!).apply {
                    // info.url must have at least 27 characters, or StringBuilder.insert throws.
                    // The fields query is then appended to the end.
                    insert(27, "/json")
                    append("?fields=title,stream_h264_sd_url").toString()
                }.toString()
                info.url = modifiedUrl


                itemsLiveData.value?.clear()
                itemsLiveData.value?.add(info)
            }
            "youtube.com" -> {
                itemsLiveData.value?.clear()
                itemsLiveData.value?.add(info)
            }
            "vimeo.com" -> {
                itemsLiveData.value?.clear()
                itemsLiveData.value?.add(info)
            }
            "facebook.com" -> {
                Log.i(logTag, "milGaiVideo: facebook")
                // The list grows until it holds eight items. The next find clears it and adds one,
                // so with 8 items it becomes 1, and with 7 it becomes 8.
                if (itemsLiveData.value?.size!! > 7) {
                    itemsLiveData.value?.clear()
                }
                itemsLiveData.value?.add(info)
            }
            "like.com" -> {
                val urlToCheck = info.url!!
                // A link that is already listed is not added again
                val alreadyAdded = itemsLiveData.value?.any { item ->
                    item.url == urlToCheck
                } ?: false

                // Returns before the reassignment below, so a duplicate triggers no observer
                // update.
                if (alreadyAdded) return
                itemsLiveData.value?.add(info)
            }
            "imdb.com" -> {
                itemsLiveData.value?.clear()
                itemsLiveData.value?.add(info)
            }
            else -> return
        }


        // Reassigning the same list is what notifies observers of the in-place changes above.
        itemsLiveData.value = itemsLiveData.value
    }

    /**
     * If the web view has history, it steps back, clears the video list, and returns early,
     * keeping this fragment as back handler. Otherwise it tears the browser down, resets
     * currentWindow to blank fields and returns to the home page.
     */
    override fun onBackPressed() {
        if (currentWebView != null) {
            if (currentWebView!!.canGoBack()) {

                itemsLiveData.value = ArrayList()
                currentWebView!!.goBack()
                return
            } else {

                // The teardown cancels the client scope of the last holder so its pending work
                // stops with the destroyed view.
                binding.homeBrowser.webViewContainer.removeAllViews()
                showHome()
                currentWindow?.run {
                    webViewCache.remove(id)
                    url = "about:blank"
                    title = "about:blank"
                    date = "about:blank"
                }
                currentWebView?.destroy()
                currentWebView = null
                webViewHolder?.let { it.client.scope.coroutineContext.cancel(null) }
                itemsLiveData.value = ArrayList()
            }
        } else {

            binding.homeBrowser.webViewContainer.removeAllViews()
            showHome()
            currentWindow?.run {
                webViewCache.remove(id)
                url = "about:blank"
                title = "about:blank"
                date = "about:blank"
            }
            currentWebView = null
            webViewHolder?.let { it.client.scope.coroutineContext.cancel(null) }
            itemsLiveData.value = ArrayList()
        }

        // Runs only after a teardown, since the go-back branch returned. Clearing the back handler
        // lets the next back press leave the fragment.
        startBackgroundJob()
        setBackHandler(null)
    }

    /**
     * Copies url, date and title from the callback window into currentWindow, which must be
     * non-null. Then it launches SaveRecordCoroutine with a day-only formatter on Default,
     * followed by the tab update job.
     */
    override fun onUrlChanged(window: MediaWindow) {
        currentWindow!!.run {
            url = window.url
            date = window.date
            title = window.title
        }

        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        scope.launch(Dispatchers.Default, block = SaveRecordCoroutine(this, formatter, null) as suspend CoroutineScope.() -> Unit)

        startBackgroundJob()
    }

    override fun onPrimaryClipChanged() {

    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {

        if (key == "SELECTED_ID") {
            loadSelectedWindow()
        }
    }

    /**
     * Shows the home page and starts a new window with id 0 and blank fields, then hands it to
     * SaveCoroutine off the main thread. Id 0 is also the value loadSelectedWindow treats as no
     * saved window.
     */
    fun createNewWindow() {


        showHome()

        currentWindow = MediaWindow(0, "about:blank", "about:blank", "about:blank")


        scope.launch(Dispatchers.Default, block = SaveCoroutine(this, null) as suspend CoroutineScope.() -> Unit)
    }

    override fun onProgressChanged(progress: Int) {
        binding.homeBrowser.pbPageLoading.progress = progress
    }

    /**
     * Passes currentWindow's date, not the window argument and not a URL, as the url argument of
     * loadPageInContainer. It then hides the progress bar that loadWebView showed.
     */
    override fun onPageLoaded(window: MediaWindow, webView: WebView) {
        Log.i(logTag, "OnPageFinish: $window")

        val loadUrl = currentWindow!!.date!!
        loadPageInContainer(loadUrl)

        binding.homeBrowser.pbPageLoading.visibility = View.GONE
    }

    /**
     * Throws if currentWindow is null, so callers must set a window first.
     */
    fun isWindowCached(): Boolean = webViewCache.containsKey(currentWindow!!.id)


    override fun onPageStarted(window: MediaWindow) {
        // The whole body is in a try, so a null currentWindow is logged and not thrown.
        try {

            // Here too window.date, not window.url, goes to loadPageInContainer. A null date or a
            // failed thumbnail save skips only that step; the remaining steps still run.
            window.date?.let { windowUrl ->
                try {
                    loadPageInContainer(windowUrl)
                } catch (e: Exception) {
                    Log.e(logTag, "onPageStarted: ${e.message}")
                }
            }


            // Only url and date are copied here; the title is left as it was.
            currentWindow!!.url = window.url
            currentWindow!!.date = window.date


            binding.homeBrowser.searchUrl.setText(currentWindow!!.url)


            startBackgroundJob()


            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
            scope.launch(Dispatchers.Default, block = SaveRecordCoroutine(this, formatter, null) as suspend CoroutineScope.() -> Unit)


        } catch (e: Exception) {
            Log.e(logTag, "onPageStarted: ${e.message}")
        }
    }

    /**
     * Every caller goes through this method to launch UpdateTabCoroutine on Default. The job
     * belongs to scope and is cancelled with it.
     */
    fun startBackgroundJob() {


        scope.launch(Dispatchers.Default, block = UpdateTabCoroutine(this, null) as suspend CoroutineScope.() -> Unit)

    }

    /**
     * Reads SELECTED_ID from the private preferences file. A missing key reads as 0, which loads
     * nothing. Any other id is handed to BannerLoadContinuation inside a coroutine on scope.
     */
    fun loadSelectedWindow() {

        val sharedPreferences = requireContext().getSharedPreferences("all.video.downloader.hdfreevideodownloader", Context.MODE_PRIVATE)
        val savedId = sharedPreferences.getInt("SELECTED_ID", 0)
        Log.i(logTag, "getWindow: save id $savedId")
        if (savedId != 0) {
            scope.launch { BannerLoadContinuation(savedId) }
        }
    }

    /**
     * Shows currentWindow in the browser. A cached web view is re-attached as it is, without
     * reloading. Otherwise a new one is created, cached under the window id, shown with the
     * progress bar and pointed at the window URL. Nothing happens past the clearing if the
     * fragment is not added.
     */
    fun loadWebView() {

        // Clears the previous web view and the video list before attaching, so videos found on the
        // old page are not shown for the new one.
        binding.homeBrowser.webViewContainer.removeAllViews()

        itemsLiveData.value = ArrayList()


        if (isAdded) {
            if (isWindowCached()) {
                Log.i(logTag, "loadwebView: current webview null")
                // The log text says null, but this branch is the cached case.
                currentWebView = webViewCache[currentWindow!!.id]!!
                binding.homeBrowser.webViewContainer.addView(currentWebView, 0)


            } else {

                currentWebView = createWebView()
                webViewCache[currentWindow!!.id] = currentWebView!!


                binding.homeBrowser.webViewContainer.addView(currentWebView, 0)


                binding.homeBrowser.pbPageLoading.visibility = View.VISIBLE


                currentWebView!!.loadUrl(currentWindow!!.url!!)


            }

            // Registers this fragment for back presses, so onBackPressed can walk web history or
            // return home.
            setBackHandler(this)
            binding.homeBrowser.searchUrl.setText(currentWindow!!.url)
            currentWebView!!.requestFocus()

            showBrowser()
        }
    }

    /**
     * Builds a WebViewHolder bound to currentWindow and this fragment as listener, and keeps the
     * holder for later cancellation.
     */
    fun createWebView(): WebView {
        val holder = WebViewHolder(this, currentWindow!!, requireActivity())
        webViewHolder = holder
        return holder.webView
    }

    /**
     * Codes from the shortcut lists select an action. Most codes post a TabRunnable with a fixed
     * index to the main tab view and record lastSearch. The tw and li codes and the activity code
     * tv leave adCounter unchanged; every other branch increments it. Any other string, including
     * the full URLs and the empty padding codes, is loaded in the embedded browser.
     */
    fun openSite(sCode: String) {
        if (TextUtils.equals(sCode, "in")) {
            AppConfig.adCounter += 1
            AppConfig.lastSearch = "Instagram"
            MainActivity.tabView?.post(TabRunnable(7))
        } else if (TextUtils.equals(sCode, "pt")) {
            AppConfig.adCounter += 1
            AppConfig.lastSearch = "Pinterest"
            MainActivity.tabView?.post(TabRunnable(8))
        } else if (TextUtils.equals(sCode, "ri")) {
            AppConfig.adCounter += 1
            AppConfig.lastSearch = "Reddit"
            MainActivity.tabView?.post(TabRunnable(9))
        } else if (TextUtils.equals(sCode, "tw")) {
            AppConfig.lastSearch = "Twitter"
            MainActivity.tabView?.post(TabRunnable(10))
        } else if (TextUtils.equals(sCode, "th")) {
            AppConfig.adCounter += 1
            AppConfig.lastSearch = "Threads"
            MainActivity.tabView?.post(TabRunnable(11))
        } else if (TextUtils.equals(sCode, "lp")) {
            AppConfig.adCounter += 1
            AppConfig.lastSearch = "Link Paste"
            // Only the link-paste code sets isDarkMode before switching tabs.
            AppConfig.isDarkMode = true
            MainActivity.tabView?.post(TabRunnable(12))
        } else if (TextUtils.equals(sCode, "tv")) {
            val intent = Intent(activity, TrendingActivity::class.java)
            startActivity(intent)
        } else if (TextUtils.equals(sCode, "tt")) {
            AppConfig.adCounter += 1
            AppConfig.lastSearch = "Tiktok"
            MainActivity.tabView?.post(TabRunnable(13))
        } else if (TextUtils.equals(sCode, "li")) {
            AppConfig.lastSearch = "Likee"
            MainActivity.tabView?.post(TabRunnable(14))
        } else if (TextUtils.equals(sCode, "WA")) {
            AppConfig.adCounter += 1
            val intent = Intent(requireActivity(), MainActivityWA::class.java)
            startActivity(intent)
        } else {

            // The title comes from the home search box, and the date is the current time formatted
            // by sdf. The search box is cleared only after loadWebView has read the window.
            AppConfig.adCounter += 1
            currentWindow!!.title = binding.homePage.searchUrl.text.toString()
            currentWindow!!.url = buildUrl(sCode)
            currentWindow!!.date = sdf.format(Date())

            loadWebView()
            binding.homePage.searchUrl.setText("")
        }
    }

    /**
     * Registers each asset view with the NativeAdView, fills it from the ad, and only then calls
     * setNativeAd. The views must be registered before the ad is attached.
     */
    fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.apply {
            mediaView = findViewById<View>(R.id.ad_media) as MediaView
            headlineView = adView.findViewById(R.id.ad_headline)
            bodyView = adView.findViewById(R.id.ad_body)
            callToActionView = adView.findViewById(R.id.ad_call_to_action)
            iconView = adView.findViewById(R.id.ad_app_icon)
            priceView = adView.findViewById(R.id.ad_price)
            starRatingView = adView.findViewById(R.id.ad_stars)
            storeView = adView.findViewById(R.id.ad_store)
            advertiserView = adView.findViewById(R.id.ad_advertiser)
        }

        val headlineView = adView.headlineView as TextView
        headlineView.text = nativeAd.headline
        adView.mediaView!!.setMediaContent(nativeAd.mediaContent)

        // Missing text assets become INVISIBLE, which keeps their space in the layout. A missing
        // icon becomes GONE below.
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

        if (nativeAd.price == null) {
            adView.priceView!!.visibility = View.INVISIBLE
        } else {
            adView.priceView!!.visibility = View.VISIBLE
            (adView.priceView as TextView).text = nativeAd.price
        }

        if (nativeAd.store == null) {
            adView.storeView!!.visibility = View.INVISIBLE
        } else {
            adView.storeView!!.visibility = View.VISIBLE
            (adView.storeView as TextView).text = nativeAd.store
        }

        if (nativeAd.starRating == null) {
            adView.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (adView.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            adView.starRatingView!!.visibility = View.VISIBLE
        }

        if (nativeAd.advertiser == null) {
            adView.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (adView.advertiserView as TextView).text = nativeAd.advertiser
            adView.advertiserView!!.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        // mediaContent is dereferenced with !!, so an ad without media content throws here.
        // Lifecycle callbacks are set only for ads that carry video.
        val mediaContent: MediaContent? = nativeAd.mediaContent
        val videoController = mediaContent!!.videoController
        if (videoController.hasVideoContent()) {
            videoController.setVideoLifecycleCallbacks(VideoLifecycleListener(4))
        }
    }


    /**
     * Static state shared across fragment instances. It is set in onViewCreated and loadWebView,
     * and cleared in onDestroyView, onStop and onBackPressed.
     */
    companion object {

        @JvmField
        var currentBinding: DateHeaderBinding? = null


        @JvmField
        var currentWebView: WebView? = null


        @JvmField
        var sharedListener: ViewListener? = null

        @JvmStatic
        fun buildUrl(input: String): String {
            val protocol = if (input.startsWith("http://") || input.startsWith("https://")) {
                input
            } else {
                "http://$input"
            }

            // The search query encodes the raw input, not the version with the prepended scheme.
            return if (!Patterns.WEB_URL.matcher(protocol).matches()) {
                "https://www.google.com/search?q=${URLEncoder.encode(input, "UTF-8")}"
            } else {
                protocol
            }
        }
    }

    /**
     * This method and showHome keep exactly one of the two root layouts visible at a time.
     */
    fun showBrowser() {
        binding.homePage.root.visibility = View.GONE
        binding.homeBrowser.root.visibility = View.VISIBLE
    }

    fun showHome() {
        binding.homePage.root.visibility = View.VISIBLE
        binding.homeBrowser.root.visibility = View.GONE
    }

    /**
     * Returns Nothing because it always throws. The throw at each call site therefore never runs,
     * and the exception names the missing resource.
     */
    private fun View.missingView(id: Int): Nothing {
        throw NullPointerException("Missing required view with ID: ${resources.getResourceName(id)}")
    }

    /**
     * Hands the browser container and the given string to BrowserUtils.saveThumbnail. Callers pass
     * a window's date here. It uses the context from onAttach when one was stored, and otherwise
     * requires the activity.
     */
    fun loadPageInContainer(url: String) {

        val targetContainer = binding.homeBrowser.webViewContainer

        BrowserUtils.saveThumbnail(
            attachedContext ?: requireActivity(),
            targetContainer,
            url
        )
    }
}
