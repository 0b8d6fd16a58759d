package app.ui2;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import app.dao.DownloadDao;
import app.listener.BackPressHandler;
import app.ui.binding.MainDrawerBinding;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

/**
 * Base for tabs hosted by MainActivity. Its fields are filled in b0, and every getter or setter
 * below throws if called before that.
 */
public class BaseTabFragment extends androidx.fragment.app.v_2 {
    public MainActivity mainActivity;
    public androidx.activity.result.c_2 resultLauncher;
    public final String tag = yc.k_2.a(BaseTabFragment.class).b();
    public DownloadDao windowDao;
    public MainDrawerBinding mainBinding;

    public final DownloadDao getWindowDao() {
        DownloadDao downloadDao = this.windowDao;
        if (downloadDao != null) {
            return downloadDao;
        }
        hb.c_2.C("windowDao");
        throw null;
    }

    @Override
    public void b0(View view, Bundle bundle) {
        hb.c_2.i(view, "view");
        Log.i(this.tag, "onViewCreated: ");
        // The host activity must be MainActivity, or this cast throws.
        MainActivity mainActivity = (MainActivity) f0();
        this.mainActivity = mainActivity;
        this.windowDao = mainActivity.getWindowDao();
        MainActivity mainActivity3 = this.mainActivity;
        if (mainActivity3 == null) {
            hb.c_2.C("mainActivity");
            throw null;
        }
        // All tabs reuse the activity's permissionLauncher instead of registering their own.
        androidx.activity.result.d_2 resultLauncher = mainActivity3.permissionLauncher;
        hb.c_2.i(resultLauncher, "<set-?>");
        this.resultLauncher = resultLauncher;
        MainActivity mainActivity4 = this.mainActivity;
        if (mainActivity4 == null) {
            hb.c_2.C("mainActivity");
            throw null;
        }
        this.mainBinding = mainActivity4.getBinding();
    }

    public final MainDrawerBinding getMainBinding() {
        MainDrawerBinding mainDrawerBinding = this.mainBinding;
        if (mainDrawerBinding != null) {
            return mainDrawerBinding;
        }
        hb.c_2.C("mainBinding");
        throw null;
    }

    /**
     * The handler is stored on the activity, so the last tab to call this replaces any earlier
     * handler.
     */
    public final void setBackHandler(BackPressHandler backHandler) {
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity == null) {
            hb.c_2.C("mainActivity");
            throw null;
        }
        mainActivity.backHandler = backHandler;
    }
}
