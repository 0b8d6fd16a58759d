/*
 * Runs the app's main screen: a drawer layout around a ViewPager2 of tabs, with ads and permission
 * requests started from onCreate. onCreate inflates the binding, starts the interstitial and
 * native ad loads, publishes the pager and root view through companion fields, then asks for
 * location and storage permissions and looks up the country for the drawer's GDPR entry.
 * onRequestPermissionsResult carries on the permission sequence, so storage is asked for only
 * after the location request has an answer. Back presses leave a non-home tab first, then close
 * the drawer, then open the exit sheet that shows the loaded native ad.
 */
package all.video.downloader.hdfreevideodownloader.Activities

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.SharedPreferences
import android.location.LocationManager
import android.os.Bundle
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.widget.AppCompatButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2

import all.video.downloader.hdfreevideodownloader.R
import app.ui.binding.MainDrawerBinding

import app.dialog.AdEventListener
import app.dialog.BaseActivity
import app.dialog.CountryCheckCallback
import app.dialog.DrawerVisibilityListener
import app.dialog.MainNavClickListener
import app.dialog.MainResultHandler
import app.dialog.ResultHandler
import app.dialog.TaskRunner
import app.dialog.VideoLifecycleListener

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import app.ui2.HomeFragment

import listeners.AdController
import listeners.ViewListener

import com.google.android.material.bottomsheet.BottomSheetDialog

import kotlin.jvm.internal.Ref

import models.MenuEntry

import okhttp3.OkHttpClient
import okhttp3.Request

import app.ads.AdHolder

import com.google.android.ump.ConsentInformation

import app.ui.TabPagerAdapter
import app.core.AdLoadCallback
import app.core.AppConfig
import utils.GPSState
import app.core.SingleLocationListener

/**
 * Acts as the ViewListener that HomeFragment reaches through its static sharedListener, which
 * onCreate sets to this instance.
 */
class MainActivity : BaseActivity(), ViewListener {
    lateinit var binding: MainDrawerBinding
    /**
     * Built fresh by each showBackPressDialog call, and kept so other code can dismiss the sheet
     * that is showing.
     */
    @JvmField var backPressDialog: BottomSheetDialog? = null
    /**
     * One native ad view, reused by every exit sheet; showBackPressDialog moves it into each new
     * sheet.
     */
    var nativeAdView: NativeAdView? = null
    @JvmField var settingsHolder: ConsentInformation? = null
    var interstitialRequested = false
    @JvmField
    var dialog: Dialog? = null
    @JvmField
    var dialogBuilder: AlertDialog.Builder? = null
    lateinit var fragmentViewPager: TabPagerAdapter
    @JvmField
    var slideOffset = 0f
    var menuItems: List<MenuEntry>? = null
    lateinit var toggle: ActionBarDrawerToggle
    var rateDialog: AdController? = null
    var adHelper: AdController? = null

    @JvmField
    var adController: AdController? = null
    lateinit var header: View

    init {
        // The value is not used.
        MainActivity::class.simpleName
    }

    /**
     * Registered as a property initializer so it happens while the activity is being constructed,
     * since registration is not allowed once the activity has started.
     */
    val launcher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), MainResultHandler(this)
    )

    /**
     * Ties the storage request in requestStorageIfMissing to its branch in
     * onRequestPermissionsResult; the location request uses 1000 instead.
     */
    val permissionRequestCode = 1234

    val storagePermissions = arrayOf(
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    /**
     * Leaves a non-home tab before anything else, so the drawer and exit sheet only react on page
     * 0.
     */
    override fun onBackPressed() {
        if (binding.viewPager.getCurrentItem() != 0) {

            // In select mode the first back press only ends selection, and the TaskRunner posted
            // to the pager handles that change.
            if (AppConfig.isSelectMode) {
                AppConfig.isSelectMode = false
                binding.viewPager.post(TaskRunner(0, this))
            } else {
                showHomeTab()
            }
        } else {
            // A non-null adController takes the back press on the home page; showHomeTab clears it
            // so the next press goes on to the drawer check.
            val controller = adController
            if (controller != null) {
                controller.onBackPressed()
                return
            }
            if (binding.drawerLayout.isDrawerOpen(binding.navigationView)) {
                binding.drawerLayout.closeDrawer(binding.navigationView)
                return
            }
            // This branch only runs when the current item is 0, so a back press here with the
            // drawer closed opens the exit sheet.
            if (binding.viewPager.getCurrentItem() == 0) {
                showBackPressDialog()
                return
            }
            showHomeTab()
        }
        // The bottom icons are reset only when a non-home tab was left, since every home-page path
        // above has already returned.
        binding.iconTwo.setImageResource(R.drawable.home_selector)
        binding.iconOne.setImageResource(R.drawable.downloaded_normal)
        binding.iconThree.setImageResource(R.drawable.inprogress_normal)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MainDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val view0: View = binding.navigationView.getHeaderView(0)
        this.header = view0
        // The language value read here decides nothing further on in onCreate.
        val pref: SharedPreferences? = PreferenceManager.getDefaultSharedPreferences(this)


        var favoriteColorPref = pref?.getString("language", "")


        TextUtils.isEmpty(favoriteColorPref)


        // The instance flag stops a second request from this activity, and the shared AdHolder
        // checks stop a new load while one is running or an ad is already held.
        if (!this.interstitialRequested) {
            this.interstitialRequested = true
            val interstitialId = getString(R.string.APP_Interstitial)
            if (!AdHolder.isLoading && AdHolder.interstitialAd == null) {
                AdHolder.interstitialAdUnitId = interstitialId
                AdHolder.appContext = applicationContext
                // isLoading is set before the asynchronous load so another caller sees the request
                // in progress at once.
                AdHolder.isLoading = true
                InterstitialAd.load(this, interstitialId, AdRequest.Builder().build(), AdLoadCallback())
            }
        }


        val builder = AdLoader.Builder(this, getString(R.string.adMob_nativeID))
        // MainResultHandler receives the loaded native ad; video in the ad starts muted because of
        // the options set below.
        builder.forNativeAd(MainResultHandler(this))

        val videoOptions = VideoOptions.Builder()
            .setStartMuted(true)
            .build()

        builder.withNativeAdOptions(
            NativeAdOptions.Builder()
                .setVideoOptions(videoOptions)
                .build()
        )
        builder.withAdListener(AdEventListener(0))
        builder.build().loadAd(AdRequest.Builder().build())


        // These static fields let other classes reach this activity's views without holding the
        // activity; onDestroy clears them.
        MainActivity.viewPager = binding.viewPager
        tabView = binding.viewPager
        mainView = binding.viewPager
        rootView = binding.root
        toastAnchor = binding.root

        // HomeFragment calls back into this activity through this static listener.
        HomeFragment.sharedListener = this

        // The drawer menu has four entries; the strings are labels and the icons come from
        // AppConfig.
        listOf(
            MenuEntry("HISTORY", AppConfig.historyIconRes),
            MenuEntry("PRIVACY", AppConfig.bookmarksIconRes),
            MenuEntry("SHARE", AppConfig.shareIconRes),
            MenuEntry("RATE US", AppConfig.rateIconRes)
        ).also { menuItems = it }

        fragmentViewPager = TabPagerAdapter(this)

        binding.viewPager.setAdapter(fragmentViewPager)
        // Swiping between pages is off, so pages change only through setCurrentItem calls such as
        // showHomeTab.
        binding.viewPager.setUserInputEnabled(false)
        toggle = ActionBarDrawerToggle(this, binding.drawerLayout, R.string.drawer_open, R.string.drawer_close)
        binding.root.addDrawerListener(toggle)
        // Mode 1 is DrawerLayout.LOCK_MODE_LOCKED_CLOSED, so a swipe cannot open the drawer.
        binding.root.setDrawerLockMode(1)

        // Turn the drawer indicator on.
        toggle.setDrawerIndicatorEnabled(true)

        // Sync the indicator with the drawer state.
        toggle.syncState()

        binding.root.addDrawerListener(DrawerVisibilityListener())

        // A result of 0 means the permission is granted; if it is not, fine and coarse location
        // are asked for together under code 1000.
        if (ContextCompat.checkSelfPermission(
                this, "android.permission.ACCESS_FINE_LOCATION"
            ) != 0
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(
                    "android.permission.ACCESS_FINE_LOCATION",
                    "android.permission.ACCESS_COARSE_LOCATION"
                ), 1000
            )
        } else {
            // With location already granted there is no pending result, so location and storage
            // are both requested right away.
            requestLocation()
            // While the location request is pending, storage is asked for once its result arrives.
            requestStorageIfMissing()
        }

        // The header's GDPR view goes into a Ref holder so CountryCheckCallback receives it along
        // with the activity.
        val gdprBanner = Ref.ObjectRef<View>()
        gdprBanner.element = this.header.findViewById(R.id.GDPR)

        val url = getString(R.string.country_lookup_url)
        val client = OkHttpClient()
        val builder2 = Request.Builder()
        builder2.url(url)
        builder2.addHeader("Accept", "application/json")
        builder2.addHeader("Content-Type", "application/json")
        val request = builder2.build()
        // enqueue runs the call off the main thread, and OkHttp delivers the response or failure
        // to CountryCheckCallback on a background thread.
        client.newCall(request).enqueue(CountryCheckCallback(this, gdprBanner))

        // Every click in the header, panels and exit sheet goes to MainNavClickListener, and the
        // second argument selects which action it takes.
        this.header.findViewById<LinearLayout>(R.id.Language)
            .setOnClickListener(MainNavClickListener(this, 1))
        this.header.findViewById<LinearLayout>(R.id.SavedFiles)
            .setOnClickListener(MainNavClickListener(this, 2))
        this.header.findViewById<LinearLayout>(R.id.AllTabs)
            .setOnClickListener(MainNavClickListener(this, 3))
        this.header.findViewById<LinearLayout>(R.id.RateApp)
            .setOnClickListener(MainNavClickListener(this, 4))
        this.header.findViewById<LinearLayout>(R.id.ShareApp)
            .setOnClickListener(MainNavClickListener(this, 5))
        this.header.findViewById<LinearLayout>(R.id.PrivacyPolicy)
            .setOnClickListener(MainNavClickListener(this, 6))

        // Only a fresh start forces page 0; after recreation the pager keeps the page it restored.
        if (savedInstanceState == null) {
            showHomeTab()
        }
        binding.panelLayout
            .setOnClickListener(MainNavClickListener(this, 7))
        binding.bottomPanel
            .setOnClickListener(MainNavClickListener(this, 8))
        binding.leftPanel
            .setOnClickListener(MainNavClickListener(this, 9))
        binding.topFrame
            .setOnClickListener(MainNavClickListener(this, 0))

    }

    /**
     * Handles the answers to both permission requests made in this activity and keeps them in
     * sequence.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.permissionRequestCode && grantResults.isNotEmpty() && grantResults[0] != 0) {
            val str = permissions[0]
            // The result is not used.
            ActivityCompat.shouldShowRequestPermissionRationale(this, str)
        }
        // The device location is read only when the first result of the location request is a
        // grant.
        if (requestCode == 1000 && grantResults.isNotEmpty() && grantResults[0] == 0) {
            requestLocation()
        }
        // Storage is requested after any answer to the location request, granted or not, so the
        // two system dialogs never overlap.
        if (requestCode == 1000) {
            requestStorageIfMissing()
        }
    }

    /**
     * Asks for both storage permissions only when neither WRITE_EXTERNAL_STORAGE nor
     * READ_EXTERNAL_STORAGE is granted; if either one is, nothing is requested.
     */
    private fun requestStorageIfMissing() {
        if (ContextCompat.checkSelfPermission(
                this, "android.permission.WRITE_EXTERNAL_STORAGE"
            ) != 0 && ContextCompat.checkSelfPermission(
                this, "android.permission.READ_EXTERNAL_STORAGE"
            ) != 0
        ) {
            ActivityCompat.requestPermissions(this, this.storagePermissions, this.permissionRequestCode)
        }
    }

    override fun onDestroy() {
        // Each static field is cleared only if it still points at this instance's views, so the
        // views set by a newer MainActivity are left in place.
        if (MainActivity.viewPager === binding.viewPager) MainActivity.viewPager = null
        if (tabView === binding.viewPager) tabView = null
        if (mainView === binding.viewPager) mainView = null
        if (rootView === binding.root) rootView = null
        if (toastAnchor === binding.root) toastAnchor = null
        super.onDestroy()
    }

    /**
     * Builds a new exit sheet on each call and moves the shared native ad view into its
     * bottom_native frame.
     */
    fun showBackPressDialog() {
        backPressDialog = BottomSheetDialog(this)
        backPressDialog?.setContentView(R.layout.backpress_layout)
        val yes = backPressDialog?.findViewById<AppCompatButton>(R.id.Yes)
        val cancel = backPressDialog?.findViewById<AppCompatButton>(R.id.Cancel)
        val bottomNative = backPressDialog?.findViewById<FrameLayout>(R.id.bottom_native)
        if (nativeAdView != null) {
            bottomNative!!.removeAllViews()
            // A View can have only one parent, and addView throws if the child is still attached,
            // so the ad is first removed from an earlier sheet.
            if (nativeAdView!!.parent != null) {
                val viewGroup = nativeAdView!!.parent as ViewGroup
                viewGroup.removeView(nativeAdView)
            }
            bottomNative.addView(nativeAdView)
        }
        // Codes 10 and 11 make MainNavClickListener handle the Yes and Cancel buttons.
        yes!!.setOnClickListener(MainNavClickListener(this, 10))
        cancel!!.setOnClickListener(MainNavClickListener(this, 11))
        backPressDialog?.show()
    }

    /**
     * Clearing adController here means the next back press on the home page goes to the drawer
     * check and the exit sheet.
     */
    fun showHomeTab() {
        adController = null
        // Passing false jumps to page 0 with no scroll animation.
        binding.viewPager.setCurrentItem(0, false)
    }

    /**
     * Starts a GPS location request through GPSState, with ResultHandler as the one place that
     * receives the result.
     */
    fun requestLocation() {
        val gPSState = GPSState(this as Context)
        try {
            val resultHandler = ResultHandler(0, gPSState)
            if (ContextCompat.checkSelfPermission(
                    gPSState.context as Context, "android.permission.ACCESS_FINE_LOCATION"
                ) != 0
            ) {
                // Without fine location permission the handler gets null in place of a location,
                // so the caller still receives a result.
                resultHandler.invoke(null)
            } else {
                // The updates use the gps provider with zero minimum time and distance, so fixes
                // are delivered as soon as they come.
                val singleLocationListener = SingleLocationListener(resultHandler, gPSState)
                val manager = gPSState.locationManager as LocationManager?
                manager?.requestLocationUpdates(
                    "gps", 0L, 0.0f, singleLocationListener
                )
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * Binds a loaded NativeAd to the views in nativeAdView: it registers each asset view, fills
     * them, and only then attaches the ad.
     */
    fun populateNativeAd(nativeAd: NativeAd, nativeAdView: NativeAdView) {
        // Assets are registered on the NativeAdView before setNativeAd so the SDK knows which
        // views belong to the ad.
        nativeAdView.mediaView = nativeAdView.findViewById<View>(R.id.ad_media) as MediaView

        // Set other ad assets.
        nativeAdView.headlineView = nativeAdView.findViewById(R.id.ad_headline)
        nativeAdView.bodyView = nativeAdView.findViewById(R.id.ad_body)
        nativeAdView.callToActionView = nativeAdView.findViewById(R.id.ad_call_to_action)
        nativeAdView.iconView = nativeAdView.findViewById(R.id.ad_app_icon)
        nativeAdView.priceView = nativeAdView.findViewById(R.id.ad_price)
        nativeAdView.starRatingView = nativeAdView.findViewById(R.id.ad_stars)
        nativeAdView.storeView = nativeAdView.findViewById(R.id.ad_store)
        nativeAdView.advertiserView = nativeAdView.findViewById(R.id.ad_advertiser)


        (nativeAdView.getHeadlineView() as TextView?)!!.setText(nativeAd.headline)


        // The headline and media content are treated as always present and are set without a null
        // check.
        nativeAdView.mediaView!!.setMediaContent(nativeAd.mediaContent)


        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.body == null) {
            nativeAdView.getBodyView()!!.setVisibility(View.INVISIBLE)
        } else {
            nativeAdView.getBodyView()!!.setVisibility(View.VISIBLE)
            (nativeAdView.getBodyView() as TextView?)!!.setText(nativeAd.body)
        }

        if (nativeAd.callToAction == null) {
            nativeAdView.getCallToActionView()!!.setVisibility(View.INVISIBLE)
        } else {
            nativeAdView.getCallToActionView()!!.setVisibility(View.VISIBLE)
            (nativeAdView.getCallToActionView() as Button?)!!.setText(nativeAd.callToAction)
        }

        val icon = nativeAd.icon
        if (icon == null) {
            // A missing icon uses GONE so its space collapses; other missing assets use INVISIBLE
            // and keep their space in the layout.
            nativeAdView.getIconView()!!.setVisibility(View.GONE)
        } else {
            (nativeAdView.getIconView() as ImageView?)!!.setImageDrawable(icon.drawable)
            nativeAdView.getIconView()!!.setVisibility(View.VISIBLE)
        }

        if (nativeAd.price == null) {
            nativeAdView.getPriceView()!!.setVisibility(View.INVISIBLE)
        } else {
            nativeAdView.getPriceView()!!.setVisibility(View.VISIBLE)
            (nativeAdView.getPriceView() as TextView?)!!.setText(nativeAd.price)
        }

        if (nativeAd.store == null) {
            nativeAdView.getStoreView()!!.setVisibility(View.INVISIBLE)
        } else {
            nativeAdView.getStoreView()!!.setVisibility(View.VISIBLE)
            (nativeAdView.getStoreView() as TextView?)!!.setText(nativeAd.store)
        }

        if (nativeAd.starRating == null) {
            nativeAdView.getStarRatingView()!!.setVisibility(View.INVISIBLE)
        } else {
            (nativeAdView.getStarRatingView() as RatingBar?)!!.setRating(
                nativeAd.starRating!!.toFloat()
            )
            nativeAdView.getStarRatingView()!!.setVisibility(View.VISIBLE)
        }

        if (nativeAd.advertiser == null) {
            nativeAdView.getAdvertiserView()!!.setVisibility(View.INVISIBLE)
        } else {
            (nativeAdView.getAdvertiserView() as TextView?)!!.setText(nativeAd.advertiser)
            nativeAdView.getAdvertiserView()!!.setVisibility(View.VISIBLE)
        }

        // setNativeAd comes last so the ad is attached to views that already hold its assets.
        nativeAdView.setNativeAd(nativeAd)

        // mediaContent is read with !! and is assumed non-null for every loaded ad.
        val vc = nativeAd.mediaContent!!.videoController


        // Video callbacks are only set when the ad has video content.
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(VideoLifecycleListener(0))
        }
    }

    /**
     * Shared view references published in onCreate and cleared in onDestroy by the instance that
     * set them.
     */
    companion object {
        @JvmField
        var viewPager: ViewPager2? = null
        @JvmField var tabView: View? = null
        @JvmField var mainView: View? = null
        @JvmField var rootView: View? = null
        @JvmField var toastAnchor: View? = null
    }

}
