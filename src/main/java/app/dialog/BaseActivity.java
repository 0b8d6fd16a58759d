package app.dialog;

import all.video.downloader.hdfreevideodownloader.MyApp;
import app.dao.DownloadDao;

import android.content.Context;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.util.Log;

import compat.CompatActivity;
import reflect.ClassNames;

import java.util.Locale;

public abstract class BaseActivity extends CompatActivity {

    public DownloadDao windowDao;
    public final String logTag = ClassNames.of(BaseActivity.class).simpleName();

    @Override
    public final void attachBaseContext(Context newBase) {
        // The language saved under this preference key wins. The device language is used only when
        // none is saved.
        String defaultLanguage = Locale.getDefault().getLanguage();
        super.attachBaseContext(com.bumptech.glide.d_2.R(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", defaultLanguage)));
    }

    public final DownloadDao getWindowDao() {
        return this.windowDao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(this.logTag, "onCreate: ");
        // If the application instance can't be read, windowDao stays null and getWindowDao()
        // returns null.
        try {
            MyApp myApp = MyApp.instance;
            this.windowDao = myApp.windowDao;
        } catch (Exception unused) {
        }
    }

    /**
     * Only logs. Android calls this overload only for activities with a persistable mode.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        Log.i(this.logTag, "onCreate: two");
    }
}
