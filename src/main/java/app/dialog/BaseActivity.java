/*
 * Base for the app's activities: it applies a saved language before any resources load, and in
 * onCreate it takes the shared DownloadDao from the application object. attachBaseContext reads
 * the language and setLocale writes it back and switches resources, so every subclass gets both.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.MyApp;
import app.dao.DownloadDao;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

public abstract class BaseActivity extends AppCompatActivity {

    public DownloadDao windowDao;
    /**
     * Uses BaseActivity.class rather than getClass(), so every subclass logs under the same tag.
     */
    public final String logTag = BaseActivity.class.getSimpleName();

    @Override
    public final void attachBaseContext(Context newBase) {
        String defaultLanguage = Locale.getDefault().getLanguage();
        // With nothing saved, the device's current language is used, and setLocale then stores it,
        // so the key exists after the first start.
        super.attachBaseContext(setLocale(newBase, PreferenceManager.getDefaultSharedPreferences(newBase).getString("Locale.Helper.Selected.Language", defaultLanguage)));
    }

    /**
     * Saves the language under the key attachBaseContext reads, so every later screen starts in
     * it, and switches the given context's resources to it.
     */
    public final Context setLocale(Context context, String language) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("Locale.Helper.Selected.Language", language).apply();
        Locale locale = new Locale(language);
        // This also changes the JVM-wide default locale, so later string formatting anywhere in
        // the process follows it, not only this context.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    public final DownloadDao getWindowDao() {
        return this.windowDao;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i(this.logTag, "onCreate: ");
        // If MyApp.instance is null or the read throws, the exception is dropped and windowDao
        // stays null, so getWindowDao() returns null for this activity.
        try {
            MyApp myApp = MyApp.instance;
            this.windowDao = myApp.windowDao;
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
        Log.i(this.logTag, "onCreate: two");
    }
}
