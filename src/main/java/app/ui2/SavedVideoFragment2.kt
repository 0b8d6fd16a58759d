/*
 * Shows the files in StatusSaver.parallelPath as a two-column grid and handles the file actions
 * the adapter reports back. onCreateView inflates the binding, and onViewCreated builds the
 * adapter over videoList with this fragment as its listener. Becoming visible runs loadVideos on
 * an IO thread, which lists the folder and then refills videoList on the main thread. The open
 * actions pass a content Uri to PlayActivity through AppConfig fields, and the share actions send
 * it in an ACTION_SEND chooser.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import app.core.AppConfig
import app.core.CompositeHelper
import app.dialog.FileDialogListener
import app.listener.FileActionListener
import lorlerio.StatusSaver
import app.ui.MediaListAdapter
import app.ui.binding.SavedVideosBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.File

class SavedVideoFragment2 : Fragment(),
    FileActionListener {

    /**
     * Set in onViewCreated and not read anywhere else in this class.
     */
    private lateinit var loader: CompositeHelper
    private lateinit var binding: SavedVideosBinding
    /**
     * Because the default dispatcher is Main, a plain launch on this scope runs on the main
     * thread, and loadVideos relies on that.
     */
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.Main)
    /**
     * This same list object is given to the adapter, and loadVideos clears and refills it in place
     * before notifying the adapter.
     */
    private val videoList = ArrayList<File>()
    lateinit var adapter: MediaListAdapter


    override fun setUserVisibleHint(isVisible: Boolean) {
        super.setUserVisibleHint(isVisible)
        // The launched loadVideos later uses adapter, which exists only after onViewCreated has
        // run.
        if (isVisible) scope.launch(Dispatchers.IO) { loadVideos() }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SavedVideosBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun onResume() {
        super.onResume()
    }

    fun getBinding(): SavedVideosBinding {
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        loader = CompositeHelper(requireActivity(), 0)

        // Setting listener to this routes the adapter's delete, share and open requests to the
        // overrides below.
        adapter = MediaListAdapter(requireContext(),videoList,3).apply {
            listener = this@SavedVideoFragment2
        }

        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter

    }

    /**
     * Replaces the list with the entries of StatusSaver.parallelPath. A missing directory or a
     * null listFiles result leaves the previous entries shown; an empty folder clears them.
     */
    fun loadVideos() {
        val dir = File(StatusSaver.parallelPath)
        Log.i("SavedVideoFragment", "getVideos: $dir")
        if (dir.exists()) {
            val files = dir.listFiles()
            if (files != null) {
                // The list and notifyDataSetChanged have to be touched on the main thread, and
                // scope defaults to Dispatchers.Main.
                scope.launch {
                    videoList.clear()
                    videoList.addAll(files)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }

    companion object {
        const val NO_FLAGS = 0
    }

    /**
     * Builds a delete confirmation dialog that shows the file name. FileDialogListener receives
     * the file, this fragment, the dialog and 2, and the cancel button gets a
     * DismissDialogListener.
     */
    override fun showDeleteDialog(file: File) {
        val alertDialog = AlertDialog.Builder(activity).create()
        val inflater = LayoutInflater.from(activity)
        val view = inflater.inflate(R.layout.delete_dialog, null)
        alertDialog.setView(view)
        // Back presses and touches outside do not close the dialog, so only its two buttons can
        // end it.
        alertDialog.setCancelable(false)
        val delText = view.findViewById<View>(R.id.txt_file_text) as TextView
        delText.text = file.name
        val delButton = view.findViewById<View>(R.id.del_button) as TextView
        delButton.setOnClickListener(FileDialogListener(file, this, alertDialog, 2))
        val cancelDialog = view.findViewById<View>(R.id.cancel_dialog) as TextView
        cancelDialog.setOnClickListener(
            DismissDialogListener(
                alertDialog,
                1
            )
        )
        alertDialog.show()
    }

    override fun shareVideo(file: File) {
        // FileProvider turns the file into a content Uri under the authority from resources, and
        // it throws if the file is outside the paths configured for that authority.
        val uri: Uri = FileProvider.getUriForFile(
            requireContext(), getString(R.string.file_provider_authority), File(file.absolutePath)
        )
        val share = Intent(Intent.ACTION_SEND)
        share.type = "video/*"
        share.putExtra(Intent.EXTRA_SUBJECT, "video")
        share.putExtra(Intent.EXTRA_STREAM, uri)
        // Without this grant the receiving app could not read the content Uri.
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, "Video"))
    }

    /**
     * Works the same way as shareVideo, but with an image MIME type and chooser title.
     */
    override fun shareImage(file: File) {
        val uri: Uri = FileProvider.getUriForFile(
            requireContext(), getString(R.string.file_provider_authority), File(file.absolutePath)
        )
        val share = Intent(Intent.ACTION_SEND)
        share.type = "image/*"
        share.putExtra(Intent.EXTRA_SUBJECT, "image")
        share.putExtra(Intent.EXTRA_STREAM, uri)
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(share, "Image"))
    }

    override fun openVideo(file: File) {
        // uri is null when the fragment has no activity, and that null is still stored in
        // fileUri.
        val uri: Uri? = activity?.let {
            FileProvider.getUriForFile(it, it.getString(R.string.file_provider_authority), file)
        }
        // The Uri reaches PlayActivity through AppConfig, not intent extras. isVideo is true here
        // but false in openImage.
        AppConfig.isVideo = true
        AppConfig.fileUri = uri
        AppConfig.isOnlineMedia = false
        // No extras are added, because PlayActivity gets the Uri and flags from the AppConfig
        // fields set just above.
        val intent = Intent(requireActivity(), PlayActivity::class.java)
        startActivity(intent)
        // PlayActivity slides up while the current screen stays still.
        requireActivity().overridePendingTransition(
            R.anim.slide_up,
            R.anim.no_animation
        )
    }

    override fun openImage(file: File) {
        // Unlike openVideo, requireContext throws here when the fragment is detached instead of
        // storing a null Uri.
        val uri: Uri = FileProvider.getUriForFile(
            requireContext(), getString(R.string.file_provider_authority), File(file.absolutePath)
        )
        AppConfig.isVideo = false
        AppConfig.fileUri = uri
        AppConfig.isOnlineMedia = false
        val intent = Intent(requireActivity(), PlayActivity::class.java)
        startActivity(intent)

        requireActivity().overridePendingTransition(
            R.anim.slide_up,
            R.anim.no_animation
        )
    }
}
