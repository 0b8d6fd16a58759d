/*
 * Hosts the grid of normal statuses and chooses their source. On API 30 and up it needs a
 * document-tree URI saved under NORMAL_STATUSES_DIRECTORY, picked by the user and stored in
 * onActivityResult. Below 30 it needs the storage read permission and reads
 * StatusSaver.whatsAppStatusesDir. reloadStatuses clears both lists and starts a
 * NormalStatusesLoader thread, which posts NormalStatusesUiUpdate or NormalFilesUiUpdate through
 * mainHandler. When the permission is denied, a dialog built with DialogClickHandler selector 0
 * asks for it again.
 */
package app.statuses;

import android.graphics.Color;

import all.video.downloader.hdfreevideodownloader.R;
import all.video.downloader.hdfreevideodownloader.WAStatus.MainActivityWA;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.StatusAdapter;
import app.core.CompositeHelper;
import app.dialog.MultiClickListener;
import app.ui.DownloadsAdapter;

import lorlerio.StatusSaver;

import java.util.ArrayList;

public class NormalStatusesFragment extends Fragment {
    /**
     * Children of the picked tree, written by the loader thread; null when any of the loader's
     * access checks fails.
     */
    public DocumentFile[] statusFiles;
    /**
     * Adapter for the plain-file path, replaced by NormalFilesUiUpdate.
     */
    public StatusAdapter filesAdapter;
    /**
     * Adapter for the tree path, replaced by NormalStatusesUiUpdate.
     */
    public DownloadsAdapter statusesAdapter;
    public String statusesDirectory;
    /**
     * Also read by DialogClickHandler when it requests permissions again.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    public LinearLayout emptyView;
    public Button permissionButton;
    public ProgressBar progressBar;
    public RelativeLayout containerLayout, mainLayout, permissionLayout;
    public CompositeHelper hiddenFilter;

    /**
     * FileItem entries for the plain-file path; the loader replaces them on the main thread
     * through mainHandler.
     */
    public final ArrayList filesList = new ArrayList();
    /**
     * VideoItem entries for the tree path; the loader thread appends to it directly, hidden
     * entries included.
     */
    public final ArrayList statusesList = new ArrayList();
    /**
     * No-argument Handler, bound to the looper of the thread that constructs the fragment.
     */
    public final Handler mainHandler = new Handler();

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1002 must match the code the tree picker was started with; the isAdded() check keeps the
        // views and the activity from being used after detach.
        if (requestCode == 1002 && isAdded()) {
            // resultCode -1 is Activity.RESULT_OK; anything else brings back the permission layout
            // and leaves the saved URI unchanged.
            if (data == null || resultCode != -1 || data.getData() == null) {
                permissionLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                return;
            }
            Uri treeUri = data.getData();

            if (treeUri != null) {
                // A SecurityException from a grant that cannot be persisted is only logged, and
                // the URI is still saved below.
                try {
                    requireActivity().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
                Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT).show();
                preferences.edit().putString("NORMAL_STATUSES_DIRECTORY", data.getData().toString()).apply();
                mainLayout.setVisibility(View.VISIBLE);
                permissionLayout.setVisibility(View.GONE);
                // reloadStatuses rereads the key just stored, so the new tree is used at once.
                reloadStatuses();
            }
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, which is READ_EXTERNAL_STORAGE because result order
        // follows STORAGE_PERMISSIONS.
        if (requestCode == 1234 && this.isAdded()) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The host activity is finished and MainActivityWA is started fresh, while
                // reloadStatuses still runs against this fragment's current views.
                getActivity().finish();
                startActivity(new Intent(getActivity(), MainActivityWA.class));
                reloadStatuses();
            } else {
                // The positive button requests again through this fragment by way of
                // DialogClickHandler selector 0; the negative button only dismisses.
                AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                        .setTitle("Allow Permission")
                        .setMessage("Need Storage Access for downloading Whatsapp Status.")
                        .setPositiveButton("Ok", new DialogClickHandler(0, this))
                        .setNegativeButton("No", null)
                        .show();
                // getButton returns the buttons only after the dialog is shown, which the builder
                // chain above has already done.
                alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(Color.BLACK);
                alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(Color.BLACK);
            }
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videos, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        FragmentActivity activity = this.requireActivity();
        this.hiddenFilter = new CompositeHelper(activity, 0);
        this.emptyView = view.findViewById(R.id.emptyView);
        this.recyclerView = view.findViewById(R.id.recyclerViewVideo);
        this.progressBar = view.findViewById(R.id.prgressBarVideo);
        this.containerLayout = view.findViewById(R.id.videos_container);
        this.permissionButton = view.findViewById(R.id.btnpermission);
        this.mainLayout = view.findViewById(R.id.relmain);
        this.permissionLayout = view.findViewById(R.id.relpermit);
        this.preferences = getActivity().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
        this.statusesDirectory = preferences.getString("NORMAL_STATUSES_DIRECTORY", "");
        // API 30 and up uses only the saved tree; an empty value means the picker has not been
        // completed yet.
        if (Build.VERSION.SDK_INT >= 30) {
            if (TextUtils.isEmpty(this.preferences.getString("NORMAL_STATUSES_DIRECTORY", ""))) {
                permissionLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            } else {
                permissionLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                reloadStatuses();
            }
        } else {
            // 0 is PERMISSION_GRANTED. The request goes through the activity, so its result
            // reaches the activity's callback, not this fragment's onRequestPermissionsResult.
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(getActivity(), STORAGE_PERMISSIONS, 1234);
            } else {
                permissionLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                reloadStatuses();
            }
        }
        this.permissionButton.setOnClickListener(new MultiClickListener(1, this));
        // A default VmPolicy builder enables no checks, so this replaces the process-wide VM
        // policy with an empty one.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    }

    public final void reloadStatuses() {
        this.statusesDirectory = this.preferences.getString("NORMAL_STATUSES_DIRECTORY", "");
        this.filesList.clear();
        this.statusesList.clear();
        // Mode 0 reads the saved tree and mode 1 lists the plain directory; if that directory is
        // missing, no thread starts and the empty view appears at once.
        if (Build.VERSION.SDK_INT >= 30) {
            (new Thread(new NormalStatusesLoader(this, 0))).start();
        } else if (!StatusSaver.whatsAppStatusesDir.exists()) {
            this.progressBar.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            (new Thread(new NormalStatusesLoader(this, 1))).start();
        }
    }
}
