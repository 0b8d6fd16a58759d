/*
 * Shows a list of download entries in a RecyclerView, lets the user open, share, rename, select or
 * move each entry, and places a shared banner ad and a native ad around the list. onCreateView
 * looks up every required child view and builds the binding, then onViewCreated creates the
 * adapter over the items list, registers click and touch handlers, starts the native ad request
 * and calls loadItems. Three tab methods (updateTabBackgrounds, switchToLocalTab,
 * switchToRemoteTab) each set the showAds and isLocalMode flags, underline one of the three
 * buttons and call loadItems, which picks the data source from those flags. Several actions add to
 * AppConfig.adCounter, long clicks set CompleteFragment.selectionMode, onPause clears it, and the
 * one banner in AdHolder.bannerView is moved between containers. Everything that touches binding
 * or viewLifecycleOwner must run after onCreateView has returned.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ads.AdHolder
import app.core.AppConfig
import app.core.CompositeHelper
import app.dialog.AdEventListener
import app.dialog.ClickHandler
import app.dialog.VideoLifecycleListener
import app.listener.DownloadItemListener
import app.model.DownloadItem
import app.ui.BindingViewHolder
import app.ui.StatusAdapter
import app.ui.binding.WalletBinding
import app.util.BrowserUtils
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

/**
 * The adapter calls back into this fragment through the DownloadItemListener methods (onSelected,
 * onItemClick, onOpen, onShare, onRename and the rest), because onViewCreated sets
 * adapter.listener to this.
 */
class WalletFragment : BaseTabFragment(), DownloadItemListener {
    companion object {
        const val startPosition = 0

        /**
         * Sets showAds false and isLocalMode true, which sends loadItems into its second branch
         * (the downloads query with listener mode 2). It underlines loadMusic and clears the other
         * two buttons. It reads fragment.binding and calls requireContext, so the fragment must be
         * attached and its view created before the call.
         */
        @JvmStatic
        fun updateTabBackgrounds(fragment: WalletFragment) {
            fragment.showAds = false
            fragment.isLocalMode = true
            // This shared counter grows by one on every tab switch, selection, share and open in
            // this class; only the increments happen here.
            AppConfig.adCounter += 1
            val b = fragment.binding
            b.loadImages.background =
                ContextCompat.getDrawable(fragment.requireContext(), R.color.tran)
            fragment.binding.loadMusic.background = ContextCompat.getDrawable(
                fragment.requireContext(),
                R.drawable.final_bott_line
            )
            fragment.binding.loadVideo.background =
                ContextCompat.getDrawable(fragment.requireContext(), R.color.tran)
            fragment.loadItems()
        }

        /**
         * Fills the compact native ad layout. It first registers each asset view by id, then sets
         * its content or hides it. A missing body or call to action uses INVISIBLE, so the slot
         * keeps its space, while a missing icon uses GONE, so the row collapses. The layout must
         * contain all four ids, otherwise a cast or a !! below throws.
         */
        @JvmStatic
        fun bindSimpleNativeAd(nativeAd: NativeAd, view: NativeAdView) {
            view.headlineView = view.findViewById(R.id.title_text_view)
            view.bodyView = view.findViewById(R.id.body_text_view)
            view.callToActionView = view.findViewById(R.id.cta_button)
            view.iconView = view.findViewById(R.id.icon_image_view)
            (view.headlineView as TextView).text = nativeAd.headline
            if (nativeAd.body == null) {
                view.bodyView!!.visibility = View.INVISIBLE
            } else {
                view.bodyView!!.visibility = View.VISIBLE
                (view.bodyView as TextView).text = nativeAd.body
            }
            if (nativeAd.callToAction == null) {
                view.callToActionView!!.visibility = View.INVISIBLE
            } else {
                view.callToActionView!!.visibility = View.VISIBLE
                (view.callToActionView as Button).text = nativeAd.callToAction
            }
            val icon = nativeAd.icon
            if (icon == null) {
                view.iconView!!.visibility = View.GONE
            } else {
                (view.iconView as ImageView).setImageDrawable(icon.drawable)
                view.iconView!!.visibility = View.VISIBLE
            }
            // setNativeAd runs only after every asset view has been assigned and filled, so the
            // view is registered with its final set of assets.
            view.setNativeAd(nativeAd)
            // mediaContent is forced non-null here, so an ad without media content throws. Video
            // lifecycle callbacks are attached only when the controller reports video content.
            val vc = nativeAd.mediaContent!!.videoController
            if (vc.hasVideoContent()) {
                vc.setVideoLifecycleCallbacks(VideoLifecycleListener(8))
            }
        }
    }

    /**
     * Created in onViewCreated and then read with !!, so any access before onViewCreated throws.
     */
    @JvmField
    var preferences: CompositeHelper? = null

    @JvmField
    var lastPosition = 0
    /**
     * Assigned only at the end of the successful path in onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WalletBinding
    /**
     * Created in onViewCreated over the items list, with this fragment as its listener.
     */
    lateinit var adapter: StatusAdapter
    var adLoader: NativeAd? = null
    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment;
     * loadItems posts the empty-list update through it when the status directory is missing.
     */
    @JvmField
    val handler = Handler()
    /**
     * Together with showAds, this flag picks the loadItems branch: showAds true wins regardless of
     * this flag, showAds false with this true uses listener mode 2, and both false scan the
     * directory. Both start true, so the first loadItems takes the showAds branch.
     */
    var isLocalMode = true
    @JvmField
    var showAds = true

    // source currently observed by loadItems
    private var downloadsSource: LiveData<*>? = null
    /**
     * simpleName gives the unqualified class name, here "WalletFragment", used as the tag for this
     * class's own log lines.
     */
    @JvmField
    val logTag = WalletFragment::class.simpleName
    /**
     * The backing list handed to StatusAdapter at creation.
     */
    val items = ArrayList<DownloadItem>()
    /**
     * Filled by onSelected and onItemLongClick with no duplicate check, so an item selected twice
     * appears twice. onPause then resets it twice with the same result, selected false, and
     * empties the list.
     */
    @JvmField
    val selectedDownloads = ArrayList<MutableLiveData<DownloadItem>>()
    /**
     * Coroutines launched here run on the main thread unless a dispatcher is passed, as
     * onItemClick does with Dispatchers.IO.
     */
    @JvmField
    val coroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Looks up each required child in a fixed order. Each lookup first stores its id in `id`, so
     * when one returns null, control falls out of the nest to the throw with that last id. For
     * example, if the layout has no PIN view, the nest stops at the PIN check and the message
     * names the PIN id. Only a layout with all of them reaches the binding constructor.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_wallet, container, false)
        // Holds the id currently being looked up; the throw at the bottom reports whichever id
        // failed.
        var id = R.id.Complete
        val Complete: RelativeLayout?
        Complete = ViewBindings.findChildViewById(view, id)
        if (Complete != null) {
            id = R.id.Email
            val Email: EditText?
            Email = ViewBindings.findChildViewById(view, id)
            if (Email != null) {
                id = R.id.EmailLayout
                val EmailLayout: LinearLayout?
                EmailLayout = ViewBindings.findChildViewById(view, id)
                if (EmailLayout != null) {
                    id = R.id.ForgotText
                    val ForgotText: TextView?
                    ForgotText = ViewBindings.findChildViewById(view, id)
                    if (ForgotText != null) {
                        id = R.id.GoBack
                        val GoBack: ImageView?
                        GoBack = ViewBindings.findChildViewById(view, id)
                        if (GoBack != null) {
                            id = R.id.LoadImages
                            val LoadImages: Button?
                            LoadImages = ViewBindings.findChildViewById(view, id)
                            if (LoadImages != null) {
                                id = R.id.LoadMusic
                                val LoadMusic: Button?
                                LoadMusic = ViewBindings.findChildViewById(view, id)
                                if (LoadMusic != null) {
                                    id = R.id.LoadVideo
                                    val LoadVideo: Button?
                                    LoadVideo = ViewBindings.findChildViewById(view, id)
                                    if (LoadVideo != null) {
                                        id = R.id.Next
                                        val Next: ImageView?
                                        Next = ViewBindings.findChildViewById(view, id)
                                        if (Next != null) {
                                            id = R.id.Option
                                            val Option: LinearLayout?
                                            Option = ViewBindings.findChildViewById(view, id)
                                            if (Option != null) {
                                                id = R.id.PIN
                                                val PIN: EditText?
                                                PIN = ViewBindings.findChildViewById(view, id)
                                                if (PIN != null) {
                                                    id = R.id.PINLayout
                                                    val PINLayout: RelativeLayout?
                                                    PINLayout = ViewBindings.findChildViewById(view, id)
                                                    if (PINLayout != null) {
                                                        id = R.id.PINText
                                                        val PINText: TextView?
                                                        PINText = ViewBindings.findChildViewById(view, id)
                                                        if (PINText != null) {
                                                            // SVAdmob, adloadingtext, admsg, banner_container
                                                            // and topVid must exist for the nest to continue,
                                                            // but they are not passed to WalletBinding.
                                                            id = R.id.SVAdmob
                                                            val SVAdmob: ScrollView?
                                                            SVAdmob = ViewBindings.findChildViewById(view, id)
                                                            if (SVAdmob != null) {
                                                                id = R.id.SVMax
                                                                val SVMax: RelativeLayout?
                                                                SVMax = ViewBindings.findChildViewById(view, id)
                                                                if (SVMax != null) {
                                                                    id = R.id.SVMaxB
                                                                    val SVMaxB: ScrollView?
                                                                    SVMaxB = ViewBindings.findChildViewById(view, id)
                                                                    if (SVMaxB != null) {
                                                                        id = R.id.adloadingtext
                                                                        val adloadingtext: TextView?
                                                                        adloadingtext =
                                                                            ViewBindings.findChildViewById(view, id)
                                                                        if (adloadingtext != null) {
                                                                            id = R.id.admsg
                                                                            val admsg: TextView?
                                                                            admsg =
                                                                                ViewBindings.findChildViewById(view, id)
                                                                            if (admsg != null) {
                                                                                id = R.id.alertTitle
                                                                                val alertTitle: TextView?
                                                                                alertTitle =
                                                                                    ViewBindings.findChildViewById(view, id)
                                                                                if (alertTitle != null) {
                                                                                    id = R.id.banner_container
                                                                                    val banner_container: RelativeLayout?
                                                                                    banner_container =
                                                                                        ViewBindings.findChildViewById(view, id)
                                                                                    if (banner_container != null) {
                                                                                        id = R.id.bannerParent
                                                                                        val bannerParent: FrameLayout?
                                                                                        bannerParent =
                                                                                            ViewBindings.findChildViewById(view, id)
                                                                                        if (bannerParent != null) {
                                                                                            id = R.id.fl_adplaceholder
                                                                                            val fl_adplaceholder: FrameLayout?
                                                                                            fl_adplaceholder =
                                                                                                ViewBindings.findChildViewById(view, id)
                                                                                            if (fl_adplaceholder != null) {
                                                                                                id = R.id.native_ad_layout
                                                                                                val native_ad_layout: FrameLayout?
                                                                                                native_ad_layout =
                                                                                                    ViewBindings.findChildViewById(view, id)
                                                                                                if (native_ad_layout != null) {
                                                                                                    id = R.id.native_ad_layoutB
                                                                                                    val native_ad_layoutB: FrameLayout?
                                                                                                    native_ad_layoutB =
                                                                                                        ViewBindings.findChildViewById(view, id)
                                                                                                    if (native_ad_layoutB != null) {
                                                                                                        id = R.id.recycler
                                                                                                        val recycler: RecyclerView?
                                                                                                        recycler =
                                                                                                            ViewBindings.findChildViewById(view, id)
                                                                                                        if (recycler != null) {
                                                                                                            id = R.id.topVid
                                                                                                            val topVid: RelativeLayout?
                                                                                                            topVid =
                                                                                                                ViewBindings.findChildViewById(view, id)
                                                                                                            if (topVid != null) {
                                                                                                                // The root is cast to RelativeLayout, so
                                                                                                                // fragment_wallet must have a RelativeLayout as its
                                                                                                                // root or this throws ClassCastException.
                                                                                                                binding =
                                                                                                                    WalletBinding(
                                                                                                                        view as RelativeLayout,
                                                                                                                        Complete,
                                                                                                                        Email,
                                                                                                                        EmailLayout,
                                                                                                                        ForgotText,
                                                                                                                        GoBack,
                                                                                                                        LoadImages,
                                                                                                                        LoadMusic,
                                                                                                                        LoadVideo,
                                                                                                                        Next,
                                                                                                                        PIN,
                                                                                                                        PINLayout,
                                                                                                                        PINText,
                                                                                                                        SVMax,
                                                                                                                        SVMaxB,
                                                                                                                        alertTitle,
                                                                                                                        bannerParent,
                                                                                                                        fl_adplaceholder,
                                                                                                                        native_ad_layout,
                                                                                                                        native_ad_layoutB,
                                                                                                                        recycler
                                                                                                                    )
                                                                                                                Log.i(
                                                                                                                    logTag,
                                                                                                                    "onCreateView: "
                                                                                                                )
                                                                                                                return binding
                                                                                                                    .root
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
        // getResourceName returns the full "package:type/entry" name of the missing view's id.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $missingId")
    }

    /**
     * Hides whichever container currently holds the shared banner, ends the shared selection mode,
     * and publishes an unselected copy of every selected item through its LiveData so observers
     * redraw it. The selection list is then emptied.
     */
    override fun onPause() {
        super.onPause()
        // The banner is shared, so its parent may be this fragment's bannerParent or another
        // container. The parent is hidden, not removed; attachBannerAd later makes the container
        // visible again.
        AdHolder.bannerView?.let { adView ->
            // Hide the container holding the banner ad
            if (adView.parent is ViewGroup) {
                (adView.parent as ViewGroup).visibility = View.GONE
                Log.d("AdManager", "Banner ad hidden")
            }
        }
        CompleteFragment.selectionMode = false
        for (v in selectedDownloads) {
            // selected is set false on the current object first, so isSelected read back below is
            // always false. A LiveData holding null makes these !! calls throw.
            v.value!!.selected = (false)
            val id = v.value!!.id
            val url = v.value!!.url
            val name = v.value!!.name
            val path = v.value!!.path
            val mime = v.value!!.size
            val size = v.value!!.bytes
            val isSelected = v.value!!.selected
            val isFav = v.value!!.status
            val isPin = v.value!!.iswallet
            // A new DownloadItem is built from the same fields and assigned through setValue,
            // which must run on the main thread, as onPause does.
            val d4 = DownloadItem(id,
                url,
                name,
                path,
                mime,
                size,
                isSelected,
                isFav,
                isPin)
            v.value = d4
        }
        // Cleared only after the loop, so the next selection starts from an empty list.
        selectedDownloads.clear()
    }

    /**
     * isVisible is true only when the fragment is added, not hidden and its view is attached and
     * shown, so the banner is attached only in that state.
     */
    override fun onResume() {
        super.onResume()
        // Attach banner ad if the fragment is visible
        if (isVisible) {
            attachBannerAd()
        }
    }

    /**
     * The order matters. The adapter exists before the RecyclerView gets it, preferences is
     * created before it is read below, and loadItems runs last because it needs the adapter and
     * viewLifecycleOwner, both of which are valid at this point.
     */
    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // initialize adapter
        adapter = StatusAdapter(requireContext(), requireActivity(), items)
        adapter.listener = this

        // Setup RecyclerView
        val layoutManager = LinearLayoutManager(requireContext())
        binding.recycler.layoutManager = layoutManager
        binding.recycler.adapter = adapter

        // An ItemTouchHelper with this callback handles drag or swipe gestures on the list rows.
        val callback: ItemTouchHelper.Callback = ItemViewHolder(this, 1)
        val itemTouchHelper = ItemTouchHelper(callback)
        itemTouchHelper.attachToRecyclerView(binding.recycler)

        with(binding) {
            goBack.setOnClickListener(PinClickListener(this@WalletFragment, 0))
            loadImages.setOnClickListener(PinClickListener(this@WalletFragment, 1))
            loadVideo.setOnClickListener(PinClickListener(this@WalletFragment, 2))
            complete.setOnTouchListener(DialogFragmentHolder(this@WalletFragment, requireActivity()))
        }

        // Initialize preferences and user interaction
        preferences = CompositeHelper(requireActivity(), 0)
        binding.forgotText.setOnClickListener(PinClickListener(this@WalletFragment, 3))
        binding.pinLayout.setOnClickListener(NavClickListener(4))

        // TextUtils.equals accepts null, so a null stored value compares unequal instead of
        // throwing; only an exactly empty stored PIN replaces the prompt text.
        if (TextUtils.equals(preferences!!.getStringPref("myPIN"), "")) {
            binding.pinText.text = "Please Select Your PIN"
        }
        if (TextUtils.equals(preferences!!.getStringPref("FName"), "")) {
            binding.emailLayout.visibility = View.VISIBLE
        }

        binding.next.setOnClickListener(PinClickListener(this@WalletFragment, 4))

        // Load the native ad
        val adLoaderBuilder = AdLoader.Builder(requireActivity(), getString(R.string.adMob_nativeID))
        adLoaderBuilder.forNativeAd(AdLoadListener(this@WalletFragment, 0))
        val videoOptions = VideoOptions.Builder().setStartMuted(true).build()
        adLoaderBuilder.withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        )
        // The loader keeps only the last listener, so the one that reacts to a failed load goes last.
        adLoaderBuilder.withAdListener(AdEventListener(10))
        adLoaderBuilder.withAdListener(ErrorCallback(this@WalletFragment, 1))
        // loadAd is asynchronous; its results arrive later through the listeners registered above.
        adLoaderBuilder.build().loadAd(AdRequest.Builder().build())

        // Fills the list from the source that matches the current flags.
        loadItems()
    }

    /**
     * Records the selection, then runs ItemCountLambda once on the main-thread scope by calling
     * invoke directly.
     */
    override fun onSelected(lightDownload: MutableLiveData<DownloadItem>) {
        selectedDownloads.add(lightDownload)
        coroutineScope.launch { ItemCountLambda(this@WalletFragment, null).invoke(this, null) }
        AppConfig.adCounter += 1
    }

    /**
     * Only names ending in the exact, case-sensitive suffix "jpg" are copied into the download
     * folder, so "a.jpg" is moved while "a.JPG" takes the background branch. Every other file is
     * handed to ShowTabLambda on Dispatchers.IO.
     */
    override fun onItemClick(lightDownload: MutableLiveData<DownloadItem>) {
        if (lightDownload.value?.name?.endsWith("jpg") == true) {
            @Suppress("DEPRECATION")
            val dir = File(BrowserUtils.getDownloadPath(requireContext()))
            // mkdir creates only the last directory level, so the parent directories must already
            // exist.
            if (!dir.exists()) {
                dir.mkdir()
            }
            // The destination keeps the source file name, placed under the download path.
            val file = File(
                BrowserUtils.getDownloadPath(requireContext()) +
                        "/" +
                        lightDownload.value?.name
            )
            // An IOException from opening or copying the streams ends here as a toast; failures
            // while deleting the source are caught inside moveFile instead.
            try {
                moveFile(
                    File(lightDownload.value?.path + "/" + lightDownload.value?.name),
                    file,
                )
            } catch (e: IOException) {
                Toast.makeText(requireActivity(), "Failed. $e", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        } else {
            // code run in background
            coroutineScope.launch(Dispatchers.IO) { ShowTabLambda(
                this@WalletFragment, lightDownload, null).invoke(this, null) }
        }
    }

    /**
     * Turns on the shared selection mode and adds the item; holder is not used.
     */
    override fun onItemLongClick(lightDownload: MutableLiveData<DownloadItem>, holder: BindingViewHolder) {
        CompleteFragment.selectionMode = true

        selectedDownloads.add(lightDownload)
        Log.i(logTag, "onLong: ${selectedDownloads.size}")
    }

    override fun onShare(lightDownload: MutableLiveData<DownloadItem>) {
        val image = File((lightDownload.value!!).path + "/" + (lightDownload.value!!.name))
        val uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider_authority), image)
        AppConfig.adCounter += 1
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = when {
                (lightDownload.value!!).name.endsWith("mp4") -> "video/*"
                (lightDownload.value!!).name.endsWith("mp3") -> "audio/*"
                else -> "image/*"
            }

            putExtra(Intent.EXTRA_SUBJECT, (lightDownload.value!!).name)
            putExtra(Intent.EXTRA_STREAM, uri)
            // setFlags replaces any existing flags with the read grant, which lets the receiving
            // app open the content Uri.
            setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
        startActivity(Intent.createChooser(intent, "LightDownloader"))
    }

    /**
     * Builds a custom rename dialog prefilled with the current name. The rename button gets
     * ClickHandler with the dialog, item and fragment, the cancel button gets
     * DismissDialogListener, and neither path closes the dialog here.
     */
    override fun onRename(lightDownload: MutableLiveData<DownloadItem>) {
        val builder = AlertDialog.Builder(requireActivity()).create()
        val inflater = LayoutInflater.from(requireActivity())
        val dialogView: View = inflater.inflate(R.layout.rename_dialog, null)
        builder.setView(dialogView)
        (dialogView.findViewById<View>(R.id.rename_file_text) as TextView).text =
            lightDownload.value?.name
        (dialogView.findViewById<View>(R.id.rename_button) as TextView).setOnClickListener(
            ClickHandler(dialogView, lightDownload, this, builder, 3)
        )
        (dialogView.findViewById<View>(R.id.cancel_dialog) as TextView).setOnClickListener(
            DismissDialogListener(builder, 3))
        builder.show()
    }

    /**
     * This older visibility hook moves the shared banner. Becoming visible attaches it here, which
     * reads binding, so this path needs the view to exist. Becoming hidden removes the banner from
     * its current parent so another container can take it.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            attachBannerAd()
        } else {
            AdHolder.bannerView?.let { adView ->
                // Detach banner ad from its parent if it has one
                (adView.parent as? ViewGroup)?.removeView(adView)
                Log.d("AdManager", "Banner ad detached")
            }
        }
    }

    /**
     * Opens the item with ACTION_VIEW, choosing the MIME type from the name suffix in the same way
     * as onShare. When the file path + "/" + name exists, a FileProvider Uri is used; otherwise
     * the item's url is parsed and opened. Errors while starting the activity, such as no app
     * being able to handle the type, are only logged.
     */
    override fun onOpen(lightDownload: MutableLiveData<DownloadItem>) {
        val videoPath: String = (lightDownload.value!!).path + "/" + (lightDownload.value!!).name
        AppConfig.adCounter += 1
        val file2 = File(videoPath)
        if (!file2.exists()) {
            try {
                val playVid = Uri.parse((lightDownload.value!!).url)
                val playVideo = Intent(Intent.ACTION_VIEW)
                if ((lightDownload.value!!).name.endsWith("mp4")) {
                    playVideo.setDataAndType(playVid, "video/*")
                } else if ((lightDownload.value!!).name.endsWith("mp3")) {
                    playVideo.setDataAndType(playVid, "audio/*")
                } else {
                    playVideo.setDataAndType(playVid, "image/*")
                }
                playVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(playVideo)
                Log.i(logTag, "onSelect: $videoPath")
            } catch (e2: Exception) {
                Log.i(logTag, "onSelect: ${e2.message}")
            }
        } else {
            // getUriForFile runs outside the try, so only failures in building and starting the
            // intent are caught below.
            val contentUri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider_authority), file2)
            try {
                val playVideo = Intent(Intent.ACTION_VIEW)
                if ((lightDownload.value!!).name.endsWith("mp4")) {
                    playVideo.setDataAndType(contentUri, "video/*")
                } else if ((lightDownload.value!!).name.endsWith("mp3")) {
                    playVideo.setDataAndType(contentUri, "audio/*")
                } else {
                    playVideo.setDataAndType(contentUri, "image/*")
                }
                playVideo.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                startActivity(playVideo)
                Log.i(logTag, "onSelect: $videoPath")
            } catch (e2: Exception) {
                Log.i(logTag, "onSelect: ${e2.message}")
            }
        }
    }

    /**
     * One banner view is shared through AdHolder, and a view may have only one parent, so it is
     * removed from its previous parent before addView; otherwise addView throws
     * IllegalStateException. The container is then made visible again, which undoes the GONE that
     * onPause sets. If no banner is loaded yet, only a log line is written.
     */
    fun attachBannerAd() {
        with(binding.bannerParent) {
            Log.d("AdManager", "Attempting to attach banner ad to container")
            AdHolder.bannerView?.let { adView ->
                // Detach from previous parent if exists
                (adView.parent as? ViewGroup)?.removeView(adView)
                addView(adView)
                visibility = View.VISIBLE
                Log.d("AdManager", "Banner ad attached to container")
            } ?: Log.d("AdManager", "Banner ad is not loaded yet")
        }
    }

    /**
     * The two flags select the source. With showAds true, the adapter is fed from the downloads
     * query through listener mode 1. With isLocalMode true, the same query goes through mode 2.
     * With both false, the status directory is scanned on a worker thread. Each call drops the
     * observer of the call before; observers are tied to the fragment view's lifecycle.
     */
    fun loadItems() {
        // Removing the previous source's observers keeps only one active observer.
        // viewLifecycleOwner throws when the fragment has no view, so this method needs a created
        // view.
        downloadsSource?.removeObservers(viewLifecycleOwner)
        if (showAds) {
            downloadsSource = getWindowDao().getDownloads(true).also { it.observe(viewLifecycleOwner, AdLoadListener(this@WalletFragment, 1)) }
        } else if (isLocalMode) {
            downloadsSource = getWindowDao().getDownloads(true).also { it.observe(viewLifecycleOwner, AdLoadListener(this@WalletFragment, 2)) }
        } else {
            // Ref.ObjectRef boxes let TaskRunnable share the list and directory by reference. The
            // scan runs on a new thread; when the directory is missing, the still-empty list is
            // posted through handler instead. downloadsSource is left as it was, so a later call
            // only removes observers that are already gone.
            val download = Ref.ObjectRef<ArrayList<DownloadItem>>()
            download.element = ArrayList()
            val dir = Ref.ObjectRef<File>()
            dir.element = File(BrowserUtils.getExportPath(requireContext()))
            if (dir.element.exists()) {
                val thread = Thread(TaskRunnable(dir, download, this@WalletFragment, 1))
                thread.start()
            } else {
                handler.post(ListUpdateRunnable2(this@WalletFragment, download, 0))
            }
        }
    }

    /**
     * Both flags false send loadItems into the directory scan branch; loadImages gets the
     * underline.
     */
    fun switchToLocalTab() {
        showAds = false
        isLocalMode = false
        AppConfig.adCounter += 1

        with(binding) {
            loadImages.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.final_bott_line
            )
            loadMusic.background = ContextCompat.getDrawable(
                requireContext(),
                R.color.tran
            )
            loadVideo.background = ContextCompat.getDrawable(
                requireContext(),
                R.color.tran
            )
        }
        loadItems()
    }

    /**
     * showAds true sends loadItems into the first branch (listener mode 1) whatever isLocalMode
     * holds; loadVideo gets the underline.
     */
    fun switchToRemoteTab() {
        showAds = true
        isLocalMode = false
        AppConfig.adCounter += 1

        with(binding) {
            loadImages.background = ContextCompat.getDrawable(
                requireContext(),
                R.color.tran
            )
            loadMusic.background = ContextCompat.getDrawable(
                requireContext(),
                R.color.tran
            )
            loadVideo.background = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.final_bott_line
            )
        }
        loadItems()
    }

    /**
     * Fills the full native ad layout: media, headline, body, call to action, icon, price, store,
     * stars and advertiser. Each optional asset is either filled and made visible or set
     * INVISIBLE, except the icon, which uses GONE. All nine ids must be in the layout, because
     * each view is used through a cast or a !!.
     */
    fun bindMediaNativeAd(nativeAd: NativeAd, view: NativeAdView) {
        view.mediaView = view.findViewById(R.id.ad_media)
        view.headlineView = view.findViewById(R.id.ad_headline)
        view.bodyView = view.findViewById(R.id.ad_body)
        view.callToActionView = view.findViewById(R.id.ad_call_to_action)
        view.iconView = view.findViewById(R.id.ad_app_icon)
        view.priceView = view.findViewById(R.id.ad_price)
        view.starRatingView = view.findViewById(R.id.ad_stars)
        view.storeView = view.findViewById(R.id.ad_store)
        view.advertiserView = view.findViewById(R.id.ad_advertiser)
        (view.headlineView as TextView).text = nativeAd.headline
        // The media content is set before setNativeAd, so the media view already has its content
        // when the ad is registered.
        view.mediaView!!.setMediaContent(nativeAd.mediaContent)
        if (nativeAd.body == null) {
            view.bodyView!!.visibility = View.INVISIBLE
        } else {
            view.bodyView!!.visibility = View.VISIBLE
            (view.bodyView as TextView).text = nativeAd.body
        }
        if (nativeAd.callToAction == null) {
            view.callToActionView!!.visibility = View.INVISIBLE
        } else {
            view.callToActionView!!.visibility = View.VISIBLE
            (view.callToActionView as Button).text = nativeAd.callToAction
        }
        val icon = nativeAd.icon
        if (icon == null) {
            view.iconView!!.visibility = View.GONE
        } else {
            (view.iconView as ImageView).setImageDrawable(icon.drawable)
            view.iconView!!.visibility = View.VISIBLE
        }
        if (nativeAd.price == null) {
            view.priceView!!.visibility = View.INVISIBLE
        } else {
            view.priceView!!.visibility = View.VISIBLE
            (view.priceView as TextView).text = nativeAd.price
        }
        if (nativeAd.store == null) {
            view.storeView!!.visibility = View.INVISIBLE
        } else {
            view.storeView!!.visibility = View.VISIBLE
            (view.storeView as TextView).text = nativeAd.store
        }
        if (nativeAd.starRating == null) {
            view.starRatingView!!.visibility = View.INVISIBLE
        } else {
            (view.starRatingView as RatingBar).rating = nativeAd.starRating!!.toFloat()
            view.starRatingView!!.visibility = View.VISIBLE
        }
        if (nativeAd.advertiser == null) {
            view.advertiserView!!.visibility = View.INVISIBLE
        } else {
            (view.advertiserView as TextView).text = nativeAd.advertiser
            view.advertiserView!!.visibility = View.VISIBLE
        }
        view.setNativeAd(nativeAd)
        // As in bindSimpleNativeAd, an ad without media content throws here, and video callbacks
        // are attached only when there is video.
        val vc = nativeAd.mediaContent!!.videoController
        if (vc.hasVideoContent()) {
            vc.setVideoLifecycleCallbacks(VideoLifecycleListener(7))
        }
    }

    /**
     * Copies the whole source into destFile with a single FileChannel.transferTo from offset 0 to
     * the source size. It then removes the MediaStore row whose _data matches the source's
     * absolute path, deletes the source file and switches to the scan tab so the list reloads.
     * Failures while opening or copying propagate as IOException.
     */
    @Throws(IOException::class)
    fun moveFile(sourceFile: File?, destFile: File?) {
        val fis = FileInputStream(sourceFile)
        val fos = FileOutputStream(destFile)
        val source = fis.channel
        val destination = fos.channel
        source.transferTo(0, source.size(), destination)
        fis.close()
        fos.close()
        try {
            // The selection matches the MediaStore index entry by its absolute file path.
            val whereArgs = arrayOf(sourceFile?.absolutePath)
            val resolver = requireActivity().contentResolver
            resolver.delete(
                MediaStore.Files.getContentUri("external"),
                "_data=?",
                whereArgs
            )
            sourceFile?.delete()
            // Switching tabs also calls loadItems, which rescans the export directory through the
            // scan branch.
            switchToLocalTab()
        } catch (e: Throwable) {
            Toast.makeText(requireActivity(), "Failed, $e", Toast.LENGTH_SHORT).show()
        }
    }

}
