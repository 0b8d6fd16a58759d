/*
 * Lists finished downloads in three tabs (videos, music, images) and handles the per-item actions
 * of play, share, rename, export and selection, while also placing a shared banner ad and loading
 * a native ad. The videosTab and musicTab flags pick what loadFiles observes, and the show methods
 * flip those flags and then reload. Selection is kept in selectedDownloads together with the
 * static selectionMode flag, and onPause resets both. Playback and sharing build a content uri for
 * path plus name through FileProvider, and playback hands that uri to PlayActivity through
 * AppConfig.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity
import all.video.downloader.hdfreevideodownloader.R
import app.ads.AdHolder
import app.click.StatusAdapter
import app.core.AppConfig
import app.model.DownloadItem
import app.dialog.AdEventListener
import app.dialog.ClickHandler
import app.dialog.VideoLifecycleListener
import app.listener.ItemActionListener
import app.ui.BindingViewHolder
import app.ui.DownloadListAdapter
import app.ui.binding.DetailScreenBinding
import app.util.BrowserUtils

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.provider.MediaStore
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

/**
 * Gets its item callbacks through ItemActionListener, since StatusAdapter is given this fragment
 * as its popupMenu.
 */
class CompleteFragment : BaseTabFragment(), ItemActionListener {

    /**
     * Assigned in onCreateView, so any method that touches it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: DetailScreenBinding
    @JvmField
    var position = 0
    /**
     * Created in onViewCreated on top of the downloads list, so changes to that list are what the
     * adapter shows.
     */
    lateinit var adapter: StatusAdapter
    var mediaRepo: NativeAd? = null
    /**
     * Filled by loadImages and passed by reference to DownloadListAdapter. It is cleared only when
     * the download folder has at least one entry.
     */
    val imageFiles = ArrayList<File>()

    companion object {
        // Static, so it is shared by every instance of this fragment. onLongClick sets it to true
        // and onPause sets it back to false.
        @JvmField
        var selectionMode = false
    }

    /**
     * Together with musicTab this picks the loadFiles branch: videosTab is checked first, and both
     * false means the images tab. Both start true, so the first load takes the videos branch.
     */
    @JvmField
    var videosTab = true
    var musicTab = true

    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment.
     * loadFiles posts the empty images result through it.
     */
    @JvmField
    val handler = Handler()

    @JvmField
    val tag3 = CompleteFragment::class.simpleName

    // coroutine scope bound to the main thread
    @JvmField
    val scope = CoroutineScope(Dispatchers.Main)

    // source currently observed by loadFiles
    private var downloadsSource: LiveData<*>? = null

    // downloads shown in the list
    val downloads: ArrayList<MutableLiveData<DownloadItem>> =
        ArrayList<MutableLiveData<DownloadItem>>()

    // list of selected downloads
    @JvmField
    val selectedDownloads: ArrayList<MutableLiveData<DownloadItem>> =
        ArrayList<MutableLiveData<DownloadItem>>()

    /**
     * Only inflates and binds the view. All wiring of listeners, adapters and ads is left to
     * onViewCreated, which runs after binding is set.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_complete, container, false)

        binding = DetailScreenBinding.bind(view)
        Log.i(tag3, "onCreateView: ")

        return binding.root
    }

    /**
     * Only hides the banner's parent container here. The banner itself is moved later by
     * onHiddenChanged or attachBannerAd.
     */
    override fun onPause() {
        super.onPause()

        val banner = AdHolder.bannerView
        banner?.let {
            val parent = it.parent
            if (parent is ViewGroup) {
                parent.visibility = View.GONE
                Log.d("AdManager", "Banner ad hidden")
            }
        }

        // Leave selection mode
        selectionMode = false
        // Clear the selected flag of every selected item
        val iterator = selectedDownloads.iterator()
        // Going through the iterator lets each entry be removed during the loop without a
        // ConcurrentModificationException, so the list ends up empty.
        while (iterator.hasNext()) {
            val item = iterator.next()
            // The !! throws if any selected entry holds no value.
            val currentData = item.value!!
            currentData.selected = false
            // Stores a fresh DownloadItem with the same fields back into the LiveData. The
            // setValue call then notifies the list's observers, and it has to run on the main
            // thread.
            val mutable =
                DownloadItem(currentData.id, currentData.url, currentData.name,
                    currentData.path, currentData.size,
                    currentData.bytes, false, currentData.status,
                    currentData.iswallet)
            item.value = mutable
            iterator.remove()
        }
    }

    /**
     * Reloads the current tab on every resume. The banner is attached only when the fragment is
     * visible, so a hidden tab does not take the shared banner away.
     */
    override fun onResume() {
        super.onResume()

        loadFiles()

        if (isVisible) {
            attachBannerAd()
        }

        // If loadImages throws a RuntimeException, for example from requireContext, a different
        // coroutine runs in place of the one launched on success.
        try {
            loadImages()
            scope.launch { EmptyLambda(null).invoke(this, null) }
        } catch (e: RuntimeException) {
            scope.launch(Dispatchers.Main) { IdleSuspendTask(null).invoke(this, null) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This horizontal list is the one that loadImages later fills with DownloadListAdapter.
        val layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.setLayoutManager(layoutManager)
        binding.recyclerView.setHasFixedSize(true)

        // The six views share one listener class, told apart by the index 0 to 5 that each is
        // given.
        val listeners = arrayOf(
            CompleteClickListener(this, 0),
            CompleteClickListener(this, 1),
            CompleteClickListener(this, 2),
            CompleteClickListener(this, 3),
            CompleteClickListener(this, 4),
            CompleteClickListener(this, 5)
        )

        // "see more" text and back button
        binding.titleText.setOnClickListener(listeners[0])
        binding.imageView.setOnClickListener(listeners[1])

        // option row
        binding.buttonRow.setOnClickListener(listeners[2])

        // tab buttons
        binding.primaryButton.setOnClickListener(listeners[3])
        binding.secondaryButton.setOnClickListener(listeners[4])
        binding.tertiaryButton.setOnClickListener(listeners[5])

        // Takes the activity directly from requireActivity, which throws if the fragment is not
        // attached.
        binding.contentLayout.setOnTouchListener(DialogFragmentHolder(this, requireActivity()))


        // adapter for secondary list
        adapter = StatusAdapter(requireContext(), requireActivity(), downloads)
        // Makes this fragment the target of the adapter's menu, so the item actions come back to
        // the onPlay, onShare, onRename and onExport methods below.
        adapter.popupMenu = this

        binding.secondaryList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.secondaryList.adapter = adapter

        // Attaches the swipe and drag callbacks to the vertical downloads list only, not to the
        // horizontal image strip.
        val swipeTouchHelper =
            ItemTouchHelper(ItemViewHolder(this, 0))
        swipeTouchHelper.attachToRecyclerView(binding.secondaryList)

        // attachBannerAd first takes the banner out of any old parent, so calling it here and
        // again in onResume does not raise the "child already has a parent" error.
        attachBannerAd()

        // Load native ad
        val builder = AdLoader.Builder(requireActivity(), getString(R.string.adMob_nativeID))
        builder.forNativeAd(FilteredListObserver(this, 0))

        val builder2 = VideoOptions.Builder()
        builder2.setStartMuted(true)
        val videoOptions = builder2.build()
        builder.withNativeAdOptions(
            NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
        )

        builder.withAdListener(AdEventListener(5))
        builder.withAdListener(AdEventListener(6))

        val adLoader = builder.build()
        adLoader.loadAd(AdRequest.Builder().build())
    }

    /**
     * Adds the item with no duplicate check, so selecting the same item twice puts it in the list
     * twice.
     */
    override fun onSelect(
        lightDownload: MutableLiveData<DownloadItem>,
    ) {
        selectedDownloads.add(lightDownload)

        scope.launch { AddSelectionCoroutine(this@CompleteFragment, null).invoke(this, null) }

        // Increment ad counter
        AppConfig.adCounter = AppConfig.adCounter + 1
    }

    /**
     * Names containing "jpg" in any place and in lower case only (such as "a.jpg") are copied to
     * the export folder. Every other name goes to a coroutine on the IO dispatcher.
     */
    override fun onExport(clicked: MutableLiveData<DownloadItem>) {
        val item = clicked.value

        if (item?.name?.contains("jpg") == true) {
            val outputPath = BrowserUtils.getExportPath(requireContext())

            val outputDir = File(outputPath)
            if (!outputDir.exists()) {
                // mkdir creates only the last folder. If a parent is missing, creating the
                // FileOutputStream fails and the catch below shows a toast.
                outputDir.mkdir()
            }

            val outputFile = File(
                outputPath + "/" + clicked.value?.name
            )

            try {
                // For path "/x/Download" and name "a.jpg", this copies "/x/Download/a.jpg" to
                // "<export>/a.jpg". copyFile then deletes the source, so the export acts as a
                // move.
                copyFile(
                    File(
                        clicked.value?.path.toString() + "/" + clicked.value?.name
                    ), outputFile
                )
            } catch (e: IOException) {
                Toast.makeText(requireActivity(), "Failed. $e", Toast.LENGTH_SHORT).show()
                e.printStackTrace()
            }
        } else {
            scope.launch(Dispatchers.IO) { ActivateTabCoroutine(this@CompleteFragment, clicked, null).invoke(this, null) }
        }
    }

    /**
     * Turns on the shared selection mode and adds the item. holder is not read here.
     */
    override fun onLongClick(lightDownload: MutableLiveData<DownloadItem>, holder: BindingViewHolder) {
        selectionMode = true
        selectedDownloads.add(lightDownload)

        Log.i(tag3, "onLong: ${selectedDownloads.size}")
    }

    /**
     * FileProvider.getUriForFile throws IllegalArgumentException when the file lies outside the
     * paths set up for that authority.
     */
    override fun onShare(clicked: MutableLiveData<DownloadItem>) {
        val item = clicked.value!!
        val filePath = item.path + "/" + item.name
        val outputFile = File(filePath)

        val uriForFile = FileProvider.getUriForFile(
            requireContext(),
            getString(R.string.file_provider_authority),
            outputFile
        )

        AppConfig.adCounter = AppConfig.adCounter + 1

        val intent = Intent(Intent.ACTION_SEND)
        val mime = when {
            item.name.contains("mp4") -> "video/*"
            item.name.contains("mp3") -> "audio/*"
            else -> "image/*"
        }
        intent.setType(mime)
        intent.putExtra(Intent.EXTRA_SUBJECT, item.name)
        intent.putExtra(Intent.EXTRA_STREAM, uriForFile)
        // Lets the app picked in the chooser read the content uri without any storage permission
        // of its own.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, "LightDownloader"))
    }

    /**
     * The dialog shows the current name. The rename button's handler is given the dialog view, the
     * item, this fragment and the dialog, so it can read the input and act on them.
     */
    override fun onRename(clicked: MutableLiveData<DownloadItem>) {
        // Build dialog
        val builder = AlertDialog.Builder(requireActivity())
        val dialog = builder.create()

        // Inflate custom layout
        val inflater = LayoutInflater.from(requireActivity())
        val view = inflater.inflate(R.layout.rename_dialog, null)
        dialog.setView(view)

        val title = view.findViewById<TextView>(R.id.rename_file_text)
        val renameButton = view.findViewById<TextView>(R.id.rename_button)
        val cancelLL = view.findViewById<TextView>(R.id.cancel_dialog)

        // show current name
        title.setText(clicked.value?.name)

        // rename button click
        renameButton.setOnClickListener(
            ClickHandler(
                view,
                clicked,
                this,
                dialog,
                2
            )
        )

        // cancel button click
        cancelLL.setOnClickListener(DismissDialogListener(dialog, 0))

        // show the dialog
        dialog.show()
    }

    override fun onDestroy() {
        // Cancels pending coroutines before the fragment is torn down, so none of them keeps
        // running against a dead fragment.
        scope.cancel()
        super.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // When the fragment becomes visible, this only takes the banner out of its current parent.
        // Re-adding it is left to attachBannerAd. The log line runs even when the banner had no
        // parent.
        if (!hidden) {
            val banner = AdHolder.bannerView
            banner?.let {
                val parent = it.parent
                if (parent is ViewGroup) {
                    parent.removeView(it)
                }
                Log.d("AdManager", "Banner ad detached")
            }
        }
    }

    override fun onPlay(lightDownload: MutableLiveData<DownloadItem>) {
        // Build the full file path
        val item = lightDownload.value!!
        val filePath = item.path + "/" + item.name

        // Increment ad counter
        AppConfig.adCounter = AppConfig.adCounter + 1

        var intent: Intent

        // Open the local file if it exists, otherwise its source uri
        val outputFile = File(filePath)
        // A missing local file, for example one that was deleted after download, makes playback
        // fall back to the item's url.
        if (!outputFile.exists()) {
            // With no local file, playback falls back to the stored source uri. The player gets
            // its uri through AppConfig.fileUri, so it must be set before startActivity.
            AppConfig.fileUri = Uri.parse(lightDownload.value!!.url)
            intent = Intent(requireActivity(), PlayActivity::class.java)
        } else {
            val uriForFile = FileProvider.getUriForFile(
                requireContext(),
                getString(R.string.file_provider_authority),
                outputFile
            )
            AppConfig.fileUri = uriForFile
            intent = Intent(requireActivity(), PlayActivity::class.java)
        }
        // Set to false on both branches, even when the url fallback is used.
        AppConfig.isOnlineMedia = false
        // True for names containing "mp4" or "mp3", so audio files are also flagged as video here.
        AppConfig.isVideo = item.name.contains("mp4") || item.name.contains("mp3")
        startActivity(intent)
    }

    // Method to attach the banner ad to the container
    fun attachBannerAd() {
        val adContainer = binding.bannerParent
        Log.d("AdManager", "Attempting to attach banner ad to container")

        val banner = AdHolder.bannerView
        if (banner != null) {
            val parent = banner.parent as? ViewGroup
            parent?.removeView(banner)

            adContainer.addView(banner)
            adContainer.visibility = View.VISIBLE
            Log.d("AdManager", "Banner ad attached to container")
        } else {
            Log.d("AdManager", "Banner ad is not loaded yet")
        }
    }

    /**
     * Matches "jpg" after lowercasing, so "IMG.JPG" is kept but "photo.jpeg" is not. When the
     * folder is missing, unreadable (listFiles returns null) or empty, both the list and the
     * adapter stay as they were.
     */
    fun loadImages() {
        val imagePath = BrowserUtils.getDownloadPath(requireContext())

        val directory = File(imagePath)
        if (directory.exists()) {
            val files = directory.listFiles()
            if (files != null) {
                if (files.size != 0) {
                    imageFiles.clear()

                    for (file in files) {
                        val fileName = file.name
                        if (fileName.lowercase(Locale.getDefault()).contains("jpg")) {
                            imageFiles.add(file)
                        }
                    }

                    val imageAdapter = DownloadListAdapter(requireContext(), imageFiles)
                    // A new adapter is set on every successful scan instead of the existing one
                    // being notified.
                    binding.recyclerView.adapter = (imageAdapter)
                }
            }
        }
    }

    fun loadFiles() {
        // Also runs on the images branch, so switching to images stops updates from the previous
        // tab's source.
        downloadsSource?.removeObservers(viewLifecycleOwner)
        if (videosTab) {
            // The videos and music branches run the same query and differ only in the observer
            // index, 1 or 2, which carries the filtering.
            downloadsSource = getWindowDao().getDownloads(false).also { it.observe(viewLifecycleOwner, FilteredListObserver(this, 1)) }
        } else if (musicTab) {
            downloadsSource = getWindowDao().getDownloads(false).also { it.observe(viewLifecycleOwner, FilteredListObserver(this, 2)) }
        } else {
            // Backing list for the images tab
            val imageItems = Ref.ObjectRef<ArrayList<DownloadItem>>()
            imageItems.element = ArrayList()

            // java.io.File joins the leading "/" as a child, so this resolves to "<app external
            // files>/Download".
            val folder = File(
                requireActivity().getExternalFilesDir(null),
                "/" + Environment.DIRECTORY_DOWNLOADS
            )
            if (folder.exists()) {
                // Scan the folder off the main thread
                val path = Ref.ObjectRef<File>()
                path.element = folder
                // The folder scan runs on a plain thread, so the runnable has to pass its results
                // back to the main thread itself.
                Thread(TaskRunnable(path, imageItems, this, 0)).start()
            } else {
                // With no folder, an empty list is posted so that the images tab still updates.
                handler.post(ListUpdateRunnable(this, imageItems, 0))
            }
        }
    }

    /**
     * Both flags false selects the images branch of loadFiles. The underline goes on
     * primaryButton, so the primary button is the images tab.
     */
    fun showImages() {
        videosTab = false
        musicTab = false

        AppConfig.adCounter = AppConfig.adCounter + 1

        binding.primaryButton.setBackground(
            ContextCompat.getDrawable(requireContext(), R.drawable.final_bott_line)
        )
        binding.secondaryButton.setBackground(
            ContextCompat.getDrawable(requireContext(), R.color.tran)
        )
        binding.tertiaryButton.setBackground(
            ContextCompat.getDrawable(requireContext(), R.color.tran)
        )

        loadFiles()
    }

    /**
     * Underlines secondaryButton for the music tab. Clearing videosTab matters because loadFiles
     * checks it before musicTab.
     */
    fun showMusic() {
        videosTab = false
        musicTab = true

        AppConfig.adCounter = AppConfig.adCounter + 1

        binding.primaryButton.setBackground(
            ContextCompat.getDrawable(requireContext(), R.color.tran)
        )
        binding.secondaryButton.setBackground(
            ContextCompat.getDrawable(requireContext(), R.drawable.final_bott_line)
        )
        binding.tertiaryButton.setBackground(
            ContextCompat.getDrawable(requireContext(), R.color.tran)
        )

        loadFiles()
    }

    /**
     * Underlines tertiaryButton for the videos tab. Clearing musicTab here has no effect on
     * loadFiles, since videosTab is checked first.
     */
    fun showVideos() {
        videosTab = true
        musicTab = false

        AppConfig.adCounter = AppConfig.adCounter + 1

        binding.primaryButton.setBackground(
            ContextCompat.getDrawable(requireContext(), R.color.tran)
        )
        binding.secondaryButton.setBackground(
            ContextCompat.getDrawable(requireContext(), R.color.tran)
        )
        binding.tertiaryButton.setBackground(
            ContextCompat.getDrawable(requireContext(), R.drawable.final_bott_line)
        )

        loadFiles()
    }

    /**
     * The asset views have to be registered before setNativeAd is called, so that the SDK can
     * track clicks on them. An empty body or call to action keeps its space as INVISIBLE, while a
     * missing icon collapses as GONE.
     */
    fun populateNativeAd(nativeAd: NativeAd, adView: NativeAdView) {
        adView.setHeadlineView(adView.findViewById<View?>(R.id.title_text_view))
        adView.setBodyView(adView.findViewById<View?>(R.id.body_text_view))
        adView.setCallToActionView(adView.findViewById<View?>(R.id.cta_button))
        adView.setIconView(adView.findViewById<View?>(R.id.icon_image_view))

        (adView.headlineView as TextView).text = nativeAd.headline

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
                (adView.callToActionView as Button).text =
                    nativeAd.callToAction
        }

        val icon = nativeAd.icon
        if (icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(icon.drawable)
            adView.iconView!!.visibility = View.VISIBLE
        }

        adView.setNativeAd(nativeAd)

        // Check for video content
        val mediaContent = nativeAd.mediaContent!!
        val vc = mediaContent.videoController
        if (vc.hasVideoContent()) {
            val listener = VideoLifecycleListener(3)
            vc.setVideoLifecycleCallbacks(listener)
        }
    }

    /**
     * The copy is one transferTo call on file channels. Failures while opening or copying reach
     * the caller as IOException, while failures during cleanup are caught below.
     */
    @Throws(IOException::class)
    fun copyFile(sourceFile: File, destFile: File) {
        val inputStream = FileInputStream(sourceFile)
        inputStream.use {
        val outputStream: FileOutputStream = FileOutputStream(destFile)
        outputStream.use {
        val inputChannel = inputStream.getChannel()
        val outputChannel = outputStream.getChannel()

        // Perform the file copy
        inputChannel.transferTo(0, inputChannel.size(), outputChannel)

        // Close streams after copying
        inputStream.close()
        outputStream.close()
        }
        }

        // Now, delete the original file and its MediaStore entry
        try {
            // Step 1: Remove the original from the MediaStore
            val contentResolver = requireActivity().contentResolver
            // Matches the MediaStore row whose DATA column equals the source's absolute path. If
            // no row matches, nothing is removed.
            val selection = MediaStore.MediaColumns.DATA + "=?"
            val selectionArgs = arrayOf<String>(sourceFile.getAbsolutePath())
            contentResolver.delete(
                MediaStore.Files.getContentUri("external"), selection, selectionArgs
            )

            // Step 2: Delete the original file
            sourceFile.delete()

            // Step 3: Refresh the images tab
            showImages()
        } catch (ex: Throwable) {
            Toast.makeText(requireActivity(), "Failed, $ex", Toast.LENGTH_SHORT).show()
        }
    }
}
