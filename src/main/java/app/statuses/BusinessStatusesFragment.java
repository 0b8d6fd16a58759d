/*
 * Hosts the grid of business statuses and chooses where they come from. On API 30 and up it reads
 * a document-tree URI saved under BUSINESS_STATUSES_DIRECTORY, and shows the permission layout
 * until onActivityResult stores one. Below 30 it checks the storage read permission and reads
 * StatusSaver.businessStatusesDir directly. reloadStatuses starts a BusinessStatusesLoader on a
 * new thread, which fills the public lists and fields and posts UI updates through mainHandler, so
 * the view fields must be bound in onViewCreated before any reload runs.
 */
package app.statuses;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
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

import lorlerio.StatusSaver;

import java.util.ArrayList;

public class BusinessStatusesFragment extends Fragment {

    /**
     * Adapter for the plain-file path below API 30, replaced each time BusinessFilesUiUpdate runs
     * in mode 0.
     */
    public StatusAdapter filesAdapter;
    /**
     * Adapter for the document-tree path on API 30 and up, replaced each time
     * BusinessStatusesUiUpdate runs in mode 0.
     */
    public app.ui.StatusAdapter statusesAdapter;
    /**
     * Children of the picked tree, written by the loader thread; null when any of the loader's
     * access checks fails.
     */
    public DocumentFile[] statusFiles;
    /**
     * Tree URI string from preferences; empty when no folder has been saved.
     */
    public String statusesDirectory;
    /**
     * Requested together below API 30, with request code 1234.
     */
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    public RecyclerView recyclerView;
    public SharedPreferences preferences;
    public LinearLayout emptyView;
    public Button permissionButton;
    public ProgressBar progressBar;
    public RelativeLayout containerLayout, mainLayout, permissionLayout;
    /**
     * Answers whether a file name is marked hidden; it is set in onViewCreated before any reload,
     * and both loader paths read it.
     */
    public CompositeHelper hiddenFilter;

    /**
     * FileItem entries for the plain-file path; the loader replaces its contents through
     * mainHandler.
     */
    public final ArrayList filesList = new ArrayList();
    /**
     * ImageItem entries for the tree path; the loader thread appends to it directly before posting
     * the UI update.
     */
    public final ArrayList statusesList = new ArrayList();
    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that
     * constructed the fragment.
     */
    public final Handler mainHandler = new Handler();


    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1003 must match the code the tree picker was started with. Unlike the normal fragment,
        // there is no isAdded() check here.
        if (requestCode == 1003) {
            // resultCode -1 is Activity.RESULT_OK; a cancelled or empty pick brings back the
            // permission layout and leaves any earlier saved URI unchanged.
            if (data == null || resultCode != -1 || data.getData() == null) {
                permissionLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
                return;
            }
            Uri treeUri = data.getData();
            Toast.makeText(getActivity(), "Saved", Toast.LENGTH_SHORT).show();
            // The persistable grant lets the saved URI be read again after a restart without a new
            // pick.
            getActivity().getContentResolver().takePersistableUriPermission(treeUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // Stored before reloadStatuses, which rereads this key into statusesDirectory.
            preferences.edit().putString("BUSINESS_STATUSES_DIRECTORY", data.getData().toString()).apply();
            mainLayout.setVisibility(View.VISIBLE);
            permissionLayout.setVisibility(View.GONE);
            reloadStatuses();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_videos_business, container, false);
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

        this.statusesDirectory = preferences.getString("BUSINESS_STATUSES_DIRECTORY", "");

        // API 30 and up uses only the saved tree; an empty saved value means no folder has been
        // picked yet.
        if (Build.VERSION.SDK_INT >= 30) {
            if (TextUtils.isEmpty(this.preferences.getString("BUSINESS_STATUSES_DIRECTORY", ""))) {
                permissionLayout.setVisibility(View.VISIBLE);
                mainLayout.setVisibility(View.GONE);
            } else {
                permissionLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                reloadStatuses();
            }
        } else {
            // 0 is PackageManager.PERMISSION_GRANTED. The request is made through the activity, so
            // its result goes to the activity's callback, not to this fragment.
            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission.READ_EXTERNAL_STORAGE") != 0) {
                ActivityCompat.requestPermissions(getActivity(), STORAGE_PERMISSIONS, 1234);
            } else {
                permissionLayout.setVisibility(View.GONE);
                mainLayout.setVisibility(View.VISIBLE);
                reloadStatuses();
            }
        }

        this.permissionButton.setOnClickListener(new MultiClickListener(2, this));

        // A default VmPolicy builder enables no checks, so this replaces the process-wide VM
        // policy with one that detects nothing.
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        // The adapter is not set here; the UI update runnables attach it once loading ends.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));

    }

    public final void reloadStatuses() {
        // The loader reads statusesDirectory, so it is refreshed from preferences before each
        // start. Both lists are cleared so a reload does not append to the previous results.
        this.statusesDirectory = this.preferences.getString("BUSINESS_STATUSES_DIRECTORY", "");
        this.filesList.clear();
        this.statusesList.clear();
        // Mode 0 reads the saved tree and mode 1 lists businessStatusesDir as plain files. When
        // that directory is missing, no thread starts and the empty view is shown at once.
        if (Build.VERSION.SDK_INT >= 30) {
            (new Thread(new BusinessStatusesLoader(this, 0))).start();
        } else if (!StatusSaver.businessStatusesDir.exists()) {
            this.progressBar.setVisibility(View.GONE);
            this.emptyView.setVisibility(View.VISIBLE);
        } else {
            (new Thread(new BusinessStatusesLoader(this, 1))).start();
        }
    }
}
