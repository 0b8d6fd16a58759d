/*
 * Lists the files of the saved-downloads folder in a two-column grid and handles the adapter's
 * callbacks to share, open or delete a file. The listing is reloaded on the IO dispatcher on
 * resume and whenever the fragment is reported visible. loadVideos reads the folder there and
 * hands the result to the main-thread scope, which refills the items list the adapter was built
 * with. Opening a file sets shared AppConfig fields before PlayActivity starts. Every shared or
 * opened file goes through the FileProvider authority, so other apps receive a content URI rather
 * than a file path.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity
import all.video.downloader.hdfreevideodownloader.R
import app.ui.binding.SavedVideosBinding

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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.fragment.app.Fragment

import app.ui.MediaListAdapter
import app.core.AppConfig
import app.core.CompositeHelper
import app.listener.FileActionListener
import app.dialog.FileDialogListener
import lorlerio.StatusSaver

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.io.File
import java.util.ArrayList

/**
 * Lists the saved videos and lets the user share, play or delete them.
 */
class SavedVideoFragment : Fragment(), FileActionListener {
    /**
     * getUriForFile throws if the file lies outside the paths configured for that FileProvider
     * authority.
     */
    override fun shareImage(file: File) {
        val file1 = File(file.absolutePath)
        val uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider_authority), file1)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "image/*"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "image")
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        // Grants the receiving app read access to this URI, without which it cannot open the
        // stream.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Image"))
    }

    /**
     * Same flow as shareImage but with a video MIME type, so the chooser offers apps that accept
     * video.
     */
    override fun shareVideo(view: File) {
        val file1 = File(view.absolutePath)
        val uri = FileProvider.getUriForFile(requireContext(), getString(R.string.file_provider_authority), file1)
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "video/*"
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, "video")
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(shareIntent, "Video"))
    }

    override fun onResume() {
        super.onResume()
        // Runs loadVideos off the main thread; loadVideos posts its list update back to Main
        // itself.
        scope.launch(Dispatchers.IO) { loadVideos() }
    }

    /**
     * Main-dispatcher scope used both to launch reloads on IO and to apply their results on the
     * main thread.
     */
    @JvmField val scope = CoroutineScope(Dispatchers.Main)

    override fun openVideo(file: File) {
        // uri is null only when the fragment has no activity.
        val uri: Uri? = activity?.let { FileProvider.getUriForFile(it, it.getString(R.string.file_provider_authority), file) }

        // The shared AppConfig fields are written before PlayActivity starts; this path sets
        // isVideo to true, openImage sets it to false.
        AppConfig.isVideo = true
        AppConfig.fileUri = uri
        AppConfig.isOnlineMedia = false
        startActivity(Intent(requireActivity(), PlayActivity::class.java))
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation)
    }

    override fun openImage(file: File) {
        val uri: Uri? = FileProvider.getUriForFile(
            requireContext(), getString(R.string.file_provider_authority), File(file.absolutePath)
        )
        AppConfig.isVideo = false
        AppConfig.fileUri = uri
        AppConfig.isOnlineMedia = false
        startActivity(Intent(requireActivity(), PlayActivity::class.java))
        requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation)
    }

    /**
     * Builds a delete confirmation that shows the file name. The delete button's listener receives
     * the file, this fragment, the dialog and mode 3; cancel is wired to DismissDialogListener
     * with the dialog.
     */
    override fun showDeleteDialog(view: File) {
        val builder = AlertDialog.Builder(activity)
        val mDialog = builder.create()
        val dialogView: View =
            LayoutInflater.from(getActivity()).inflate(R.layout.delete_dialog, null)
        mDialog.setView(dialogView)
        // Not cancellable, so back presses and outside taps do not close it; only the button
        // listeners can.
        mDialog.setCancelable(false)
        val tv_filename: TextView = dialogView.findViewById(R.id.txt_file_text)
        tv_filename.setText(view.name)
        val delete: TextView = dialogView.findViewById(R.id.del_button)
        delete.setOnClickListener(FileDialogListener(view, this, mDialog, 3))
        val cancel: TextView = dialogView.findViewById(R.id.cancel_dialog)
        cancel.setOnClickListener(DismissDialogListener(mDialog, 2))
        mDialog.show()
    }

    private var prefs: CompositeHelper? = null
    lateinit var binding: SavedVideosBinding
    lateinit var adapter: MediaListAdapter
    /**
     * Passed to the adapter in onViewCreated and later refilled in place by loadVideos before the
     * adapter is notified.
     */
    private val items = ArrayList<File>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SavedVideosBinding.inflate(inflater, container)
        return binding.rootLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        prefs = CompositeHelper(requireActivity(), 0)

        // Two-column grid; this fragment is set as the adapter's listener for the share, open and
        // delete callbacks above.
        adapter = MediaListAdapter(requireContext(), items, 3)
        adapter.listener = this
        binding.recyclerView.layoutManager =
            GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Reloads whenever the fragment is reported visible, in addition to onResume, so one
     * appearance can start two loads.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) {
            scope.launch(Dispatchers.IO) { loadVideos() }
        }
    }

    /**
     * Called on the IO dispatcher from onResume and the visibility hint. The folder is read here,
     * and only the swap of the list is posted to Main.
     */
    fun loadVideos() {
        try {
            val fileDir = File(StatusSaver.businessDownloadPath)

            Log.i("SavedVideoFragment", "getVideos: $fileDir")
            // A missing folder and a null listing both throw, so items is never cleared in these
            // cases; an empty folder clears it.
            if (!fileDir.exists()) throw RuntimeException("Path don't exist")

            // File.listFiles returns null when the path is not a directory or an I/O error occurs.
            val downloadList = fileDir.listFiles() ?: throw RuntimeException("Null")

            // items and notifyDataSetChanged must be touched on the main thread; scope dispatches to Main.
            scope.launch {
                items.clear()
                items.addAll(downloadList)
                adapter.notifyDataSetChanged()
            }
        } catch (e: java.lang.Exception) {
            // Missing folder: the current list stays as it is
        }
    }
}
