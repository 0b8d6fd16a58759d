/*
 * Fragment that lists status photos and videos from AppConfig.statusDirectory in a two-column
 * grid. onCreateView binds the layout, and onViewCreated wires MediaListAdapter to the shared
 * fileList, creates the CompositeHelper store and starts ViewCreatedTask on the default
 * dispatcher. loadFiles fills fileList with .jpg and .mp4 files not flagged in that store, then
 * launches RefreshAdapterCoroutine on the main thread.
 */
package app.ui2;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.ui.MediaListAdapter;
import app.listeners.MediaListener;
import app.core.AppConfig;
import app.core.CompositeHelper;
import app.ui.binding.SavedVideosBinding;
import java.io.File;
import java.util.ArrayList;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

public final class WhatsAppLowerFragment extends Fragment implements MediaListener {
   /**
    * Main-dispatcher scope shared by every coroutine this fragment launches; only its children are
    * cancelled, so it can launch again for a new view.
    */
   public final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
   public SavedVideosBinding binding;
   /**
    * The same list object the adapter displays, so what loadFiles puts here appears in the grid
    * once the adapter is notified.
    */
   public final ArrayList fileList = new ArrayList();
   public MediaListAdapter adapter;
   public CompositeHelper tinyDB;

   // Collects the status images and videos not yet saved, then refreshes the list on the main thread.
   public static final void loadFiles(WhatsAppLowerFragment fragment) {
      File dir = AppConfig.statusDirectory;
      Log.i("WhatsAppLowerFragment", "getData: " + dir.getAbsolutePath());
      // Each failure throws with a fixed message, and ErrorMessageHandler matches these exact strings,
      // so change both together.
      if(!dir.exists()) {
         throw new RuntimeException("Path don't exist");
      }

      // listFiles returns null when the path is not a readable directory, for example a plain
      // file.
      File[] files = dir.listFiles();
      if(files == null) {
         throw new RuntimeException("Null");
      }

      if(files.length == 0) {
         throw new RuntimeException("Length exception");
      }

      ArrayList list = fragment.fileList;
      // Cleared only after the three checks pass, so a failed load keeps the previous entries.
      list.clear();

      for(int index = 0; index < files.length; ++index) {
         File file = files[index];
         String name = file.getName();
         // Suffix tests are case-sensitive: given a.jpg, b.mp4, c.txt and D.JPG, only a.jpg and
         // b.mp4 get past here. A folder with only other files gives an empty list without
         // throwing.
         if(!name.endsWith(".jpg")) {
            String otherName = file.getName();
            if(!otherName.endsWith(".mp4")) {
               continue;
            }
         }

         CompositeHelper db = fragment.tinyDB;
         // A name stored as true is left out; if b.mp4 is flagged, the list ends as just a.jpg.
         if(!db.getBooleanPref(file.getName())) {
            list.add(file);
         }
      }

      BuildersKt.launch(fragment.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new RefreshAdapterCoroutine(fragment, null));
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.fragment_whats_app_lower, container, false);
      // missingId moves forward as each lookup succeeds, so the error names the first view not
      // found: a found title with a missing progress bar reports R.id.progress.
      int missingId = R.id.alertTitle;
      TextView alertTitle = (TextView)ViewBindings.findChildViewById(root, R.id.alertTitle);
      if(alertTitle != null) {
         missingId = R.id.progress;
         ProgressBar progress = (ProgressBar)ViewBindings.findChildViewById(root, R.id.progress);
         if(progress != null) {
            missingId = R.id.recycler;
            RecyclerView recycler = (RecyclerView)ViewBindings.findChildViewById(root, R.id.recycler);
            if(recycler != null) {
               this.binding = new SavedVideosBinding((ConstraintLayout)root, alertTitle, progress, recycler, 1);
               ConstraintLayout layout = this.getBinding().rootLayout;
               return layout;
            }
         }
      }

      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Context context = this.requireContext();
      ArrayList list = this.fileList;
      this.adapter = new MediaListAdapter(context, list, 5);
      this.adapter.listener = this;
      GridLayoutManager manager = new GridLayoutManager(this.requireContext(), 2);
      this.getBinding().recyclerView.setLayoutManager(manager);
      SavedVideosBinding viewBinding = this.getBinding();
      viewBinding.recyclerView.setAdapter(this.adapter);
      androidx.fragment.app.FragmentActivity activity = this.requireActivity();
      // Created before the launch below, so loadFiles finds tinyDB non-null when checking names.
      this.tinyDB = new CompositeHelper(activity, 0);
      BuildersKt.launch(this.scope, Dispatchers.getDefault(), CoroutineStart.DEFAULT, new ViewCreatedTask(this, null));
   }

   @Override
   public void onDestroyView() {
      // Cancels this fragment's pending and running coroutines when the view goes, leaving the
      // scope active for the next view.
      JobKt.cancelChildren(this.scope.getCoroutineContext(), null);
      super.onDestroyView();
   }

   public final SavedVideosBinding getBinding() {
      return this.binding;
   }
}
