/*
 * Shows the files of a status folder that the user granted through the storage access framework,
 * in a two-column grid. onViewCreated sets up the adapter and, on Android 10 and later, prepares
 * an open-document-tree intent whose starting location points at that folder. On every resume,
 * refresh checks the persisted URI permissions. With none it asks the user through a dialog;
 * otherwise it lists the first granted tree in the main scope, which is cancelled in onDestroy.
 */
package app.ui2

import all.video.downloader.hdfreevideodownloader.R
import all.video.downloader.hdfreevideodownloader.databinding.FragmentWhatsAppHigherBinding

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.storage.StorageManager
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.documentfile.provider.DocumentFile
import androidx.recyclerview.widget.GridLayoutManager
import androidx.fragment.app.Fragment

import app.ui.MediaListAdapter
import app.core.AppConfig
import app.core.CompositeHelper
import app.ui2.DialogClickListener
import app.listeners.MediaListener

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

import java.util.ArrayList

/**
 * Shows the WhatsApp statuses through the storage access framework.
 */
class WhatsAppHigherFragment : Fragment(), MediaListener {

    lateinit var binding: FragmentWhatsAppHigherBinding
    lateinit var intent: Intent
    /**
     * Preference helper that SaveMediaContinuation also uses to mark saved file names.
     */
    lateinit var tinyDB: CompositeHelper
    lateinit var adapter: MediaListAdapter
    @JvmField val scope = CoroutineScope(Dispatchers.Main)

    val items = ArrayList<Any>()
    /**
     * Registered as a field initializer so it exists before the fragment is started, which the
     * Activity Result API requires.
     */
    val pickerLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult? ->
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentWhatsAppHigherBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        adapter = MediaListAdapter(requireContext(), items, 4)
        adapter.listener = this
        binding.recycler.layoutManager =
            GridLayoutManager(requireContext(), 2)
        binding.recycler.adapter = adapter
        tinyDB = CompositeHelper(requireActivity(), 0)


        // createOpenDocumentTreeIntent exists only from API 29, so older versions skip preparing
        // the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val storageVolumes =
                requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager

            intent = storageVolumes.primaryStorageVolume.createOpenDocumentTreeIntent()
            // The intent's own initial URI is turned into text so that its path can be rewritten.
            val scheme_ = intent.getParcelableExtra<Uri>("android.provider.extra.INITIAL_URI").toString()
            Log.i("WhatsAppHigherFragment", "onViewCreated: " + AppConfig.statusDirectoryLegacy.toString())
            Log.i("WhatsAppHigherFragment", "onViewCreated: scheme $scheme_")
            // Point the picker straight at the statuses folder
            val scheme: String = scheme_.replace("/root/", "/document/") +
                    "%3AAndroid%2Fmedia%2Fcom.whatsapp%2FWhatsApp%2FMedia%2F.Statuses"
            Log.i("WhatsAppHigherFragment", "onViewCreated: modified scheme $scheme")
            // Swapping /root/ for /document/ and appending the encoded folder path gives a
            // document URI under the same volume. That URI then replaces the initial-URI extra.
            val uri: Uri = Uri.parse(scheme)
            intent.putExtra("android.provider.extra.INITIAL_URI", uri)
        }


    }

    private fun refresh() {
        requireActivity().contentResolver
            .persistedUriPermissions.let { path ->
                Log.i("WhatsAppHigherFragment", "onResume: $path")
                // With no persisted grant, the dialog appears again on every resume, because
                // refresh runs from onResume. Its buttons are wired to DialogClickListener with
                // modes 0 and 1.
                if (path.size == 0) {

                    AlertDialog.Builder(requireContext())
                        .setTitle(getString(R.string.alert))
                        .setMessage(getString(R.string.needper))
                        .setPositiveButton(getString(R.string.ok), DialogClickListener(this, 0))
                        .setNegativeButton(
                            getString(R.string.cancel),
                            DialogClickListener(this, 1)
                        )
                        .setCancelable(false).show()
                } else {
                    // Only the first persisted grant is used, whichever folder it points to; any
                    // further grants are ignored.
                    val pathUri: Uri = path[0].uri
                    val treeDocumentFile = DocumentFile.fromTreeUri(requireContext(), pathUri)

                    // refreshListCoroutine runs in the Main scope.
                    scope.launch { refreshListCoroutine(this@WhatsAppHigherFragment, treeDocumentFile) }
                }
            }
    }
    override fun onResume() {
        super.onResume()
        refresh()
    }

    /**
     * Cancelling the scope stops any refreshListCoroutine still running in it once the fragment is
     * destroyed.
     */
    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
