/*
 * Splash screen that builds its view binding by hand, applies a stored language other than "en" to
 * the resources, and starts start-up work through a main-looper Handler and a TaskRunner on a
 * small thread pool. initAds starts the Mobile Ads SDK and, if the stored "isFirstUpdate" flag is
 * set, loads a splash interstitial. loadBannerAd works out an adaptive banner width, requests one
 * interstitial and one banner through the shared AdHolder flags, then launches navigateFromSplash.
 * That coroutine runs on a main-dispatcher scope that onDestroy cancels.
 */
package all.video.downloader.hdfreevideodownloader.Activities

import databinding.ActivitySplashBinding

import all.video.downloader.hdfreevideodownloader.AppOpenManager
import all.video.downloader.hdfreevideodownloader.MyApp
import all.video.downloader.hdfreevideodownloader.R

import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import app.dialog.AdEventListener
import app.dialog.BaseActivity
import app.dialog.MessageDispatcher
import app.dialog.SplashAdCallback
import app.dialog.SplashEventListener
import app.dialog.navigateFromSplash
import app.dialog.TaskRunner

import app.core.AdLoadCallback
import app.core.AppConfig
import app.core.CompositeHelper

import app.ads.AdHolder

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd

import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import com.google.android.ump.ConsentInformation

class Splash : BaseActivity(){
    private lateinit var binding :ActivitySplashBinding
    companion object{

        const val DEFAULT_INDEX =0;

    }

    @JvmField var interstitialAd: InterstitialAd? = null
    lateinit var tinyDB: CompositeHelper

    var isFirstUpdate = false

    /**
     * Bound to the main thread, so navigateFromSplash runs on the UI thread, and it is cancelled
     * in onDestroy.
     */
    val coroutineScope = CoroutineScope(Dispatchers.Main)
    private val defaultLanguage = "en"
    private lateinit var myLocale: Locale
    @JvmField val requestCode: Int = 1
    @JvmField var scopeHolder: ConsentInformation? = null

        /**
         * Starts false; reads and writes on it are atomic across threads.
         */
        @JvmField val navigated: AtomicBoolean = AtomicBoolean(false)

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Inflated with no parent and not attached, because setContentView attaches the root
            // below.
            val rootView = layoutInflater.inflate(R.layout.activity_splash, null, false)
            // Each required child is looked up by id, and a missing one fails at once with an
            // exception that names the resource.
            val adloadingtext = ViewBindings.findChildViewById<TextView>(rootView, R.id.adloadingtext)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.adloadingtext))
            val bannerParent = ViewBindings.findChildViewById<FrameLayout>(rootView, R.id.bannerParent)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.bannerParent))
            val logo = ViewBindings.findChildViewById<ImageView>(rootView, R.id.logo)
                ?: throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(R.id.logo))
            // The layout's root must be a ConstraintLayout, or this cast throws.
            binding = ActivitySplashBinding(rootView as ConstraintLayout, adloadingtext, bannerParent, logo)
            setContentView(binding.root)
            AppConfig.isEnabled= true
            tinyDB =  CompositeHelper(this, 0)
            // Read once here; initAds uses it to decide whether to request the splash
            // interstitial.
            isFirstUpdate = tinyDB!!.getBooleanPref("isFirstUpdate")
            var languages = tinyDB.getStringPref("language")
            // The locale is changed only when a language is stored and differs from "en". For
            // example, "fr" becomes Locale("fr") and is written into the resources' configuration.
            if (!TextUtils.isEmpty(languages)) {
                if (languages != defaultLanguage) {
                    val context = setLocale(this, languages!!)
                    myLocale = Locale(languages!!);
                    val res = context.resources;
                    val dm = res.displayMetrics;
                    val conf = res.configuration;
                    conf.locale = myLocale;
                    res.updateConfiguration(conf, dm);
                }
            }
            // handlerCallback is a property, so it is set at construction and is non-null here,
            // even though it is declared below onCreate.
            handler = Handler(Looper.getMainLooper(),handlerCallback);
            // Only one TaskRunner is submitted. shutdown lets it finish but refuses further tasks.
            val executor = Executors.newFixedThreadPool(2) as ThreadPoolExecutor
            executor.execute(TaskRunner(1,this));
            executor.shutdown()

            // Initialize AppOpenManager
           AppOpenManager(MyApp.instance)
        }

        /**
         * Initialized when the activity is constructed, before onCreate hands it to the Handler.
         */
        private val handlerCallback: MessageDispatcher =
            MessageDispatcher(0,this)

        @JvmField var handler: Handler? = null
        override fun onDestroy() {
            super.onDestroy()
            coroutineScope.coroutineContext.cancel()

        }


    fun initAds(){
        MobileAds.initialize(this, SplashEventListener(0))
        // The interstitial is requested only when the stored flag is set, and its result goes to
        // SplashAdCallback.
        if (isFirstUpdate) {
            val adRequest2: AdRequest.Builder = AdRequest.Builder()
            val b2=adRequest2.build()
            InterstitialAd.load(
                this@Splash,
                    getString(R.string.APP_InterstitialSplash),
                b2 ,
                SplashAdCallback(this)
            )
        }
    }


    fun loadBannerAd() {
        // Default width, replaced below by the container or screen width.
        var adWidth = 320F
        if (binding.bannerParent!=null) {
            adWidth = (binding.bannerParent as FrameLayout?)!!.getWidth().toFloat()
        }

        val displayMetrics: DisplayMetrics?
        val currentBounds: Rect?
        if (Build.VERSION.SDK_INT >= 30) {
            val windowMetrics = windowManager.currentWindowMetrics
            currentBounds = windowMetrics.bounds
            displayMetrics = null
        } else {
            displayMetrics = DisplayMetrics()
            currentBounds = null
        }
        if (Build.VERSION.SDK_INT < 30) {
            val windowManager = windowManager
            val display = windowManager.defaultDisplay
            display.getMetrics(displayMetrics)
            val width = displayMetrics!!.widthPixels
            adWidth = width.toFloat()
        }
        // On API 30+ a container that is not yet laid out reports 0, so the window width is used
        // instead.
        if (adWidth == 0f) {
            adWidth = currentBounds!!.width().toFloat()
        }
        val density = resources.displayMetrics.density
        val adWidthPixels: Float = adWidth

        // The adaptive size API takes dp. For example, 1080 px at density 2.625 gives 411 dp.
        val adWidthDp = (adWidthPixels / density).toInt()
        val adSize1: AdSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidthDp)

        val interUnit = getString(R.string.APP_Interstitial)

        // The requested flag is set before loading, so a later call does not start a second
        // request while the first is still pending or after an ad is held.
        if (!AdHolder.interstitialRequested && AdHolder.interstitialAd == null) {
            AdHolder.interstitialAdUnitId = interUnit
            AdHolder.appContext = applicationContext
            AdHolder.interstitialRequested = true

            val builderNew = AdRequest.Builder().build()
            InterstitialAd.load(
                this,
                interUnit,
                builderNew,
                AdLoadCallback()
            )
        }

        val bannerUnitId = getString(R.string.adMob_BannerID)
        // The banner is built with the application context and stored in AdHolder, so it outlives
        // this activity. The same flag guard applies as for the interstitial.
        if (!AdHolder.bannerRequested && AdHolder.bannerView == null) {
            AdHolder.appContext = applicationContext
            AdHolder.bannerRequested = true

            val newBanner = AdView(applicationContext)
            newBanner.setAdUnitId(bannerUnitId)
            newBanner.setAdSize(adSize1)
            AdHolder.bannerView = newBanner

            newBanner.adListener = AdEventListener(11)
            AdHolder.bannerView?.loadAd(AdRequest.Builder().build())
        }

        // Navigation starts right after the requests are issued and does not wait for either ad to
        // load.
        this.coroutineScope.launch(
            block = { navigateFromSplash(this@Splash) })
    }
    override fun onStart() {
        super.onStart()
        // Set again on every start, not only in onCreate.
        AppConfig.isEnabled = true
    }








}
