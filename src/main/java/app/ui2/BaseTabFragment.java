/*
 * Gives tab fragments hosted by MainActivity shared access to three things the activity owns: its
 * DownloadDao, its activity-result launcher and its drawer binding. onViewCreated casts the host
 * to MainActivity and copies those references into public fields. Subclasses and their listeners
 * then read the fields directly, or through getWindowDao and getMainBinding. setBackHandler writes
 * through the stored activity into its adController field, so it also depends on onViewCreated
 * having run.
 */
package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import app.dao.DownloadDao;
import listeners.AdController;
import app.ui.binding.MainDrawerBinding;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base for tabs hosted by MainActivity. Its fields are filled in onViewCreated, and every getter or setter
 * below throws if called before that.
 */
public class BaseTabFragment extends Fragment {
    public MainActivity mainActivity;
    public ActivityResultLauncher<Intent> resultLauncher;
    public final String tag = BaseTabFragment.class.getSimpleName();
    public DownloadDao windowDao;
    public MainDrawerBinding mainBinding;

    public final DownloadDao getWindowDao() {
        DownloadDao downloadDao = this.windowDao;
        if (downloadDao != null) {
            return downloadDao;
        }
        Intrinsics.throwUninitializedPropertyAccessException("windowDao");
        throw null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        Log.i(this.tag, "onViewCreated: ");
        // requireActivity throws while the fragment is not attached, and the cast throws
        // ClassCastException under any host other than MainActivity.
        MainActivity mainActivity = (MainActivity) requireActivity();
        this.mainActivity = mainActivity;
        this.windowDao = mainActivity.getWindowDao();
        // The field was just given a non-null cast result, so this check and the one below cannot
        // trip on this path.
        MainActivity mainActivity3 = this.mainActivity;
        if (mainActivity3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
            throw null;
        }
        // All tabs reuse the activity's launcher instead of registering their own.
        ActivityResultLauncher<Intent> resultLauncher = mainActivity3.getLauncher();
        // A null launcher from the activity makes this check throw before anything is stored, so
        // resultLauncher keeps its previous value.
        Intrinsics.checkNotNullParameter(resultLauncher, "<set-?>");
        this.resultLauncher = resultLauncher;
        MainActivity mainActivity4 = this.mainActivity;
        if (mainActivity4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
            throw null;
        }
        this.mainBinding = mainActivity4.getBinding();
    }

    public final MainDrawerBinding getMainBinding() {
        MainDrawerBinding mainDrawerBinding = this.mainBinding;
        if (mainDrawerBinding != null) {
            return mainDrawerBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mainBinding");
        throw null;
    }

    /**
     * Replaces whatever AdController the activity held; passing null clears it.
     */
    public final void setBackHandler(AdController backHandler) {
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
            throw null;
        }
        mainActivity.adController = backHandler;
    }
}
