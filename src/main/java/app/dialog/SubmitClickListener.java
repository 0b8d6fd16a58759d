package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.LanguageActivity;
import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;

import java.util.Locale;

import kotlin.jvm.internal.Ref;

/**
 * Submit of the language screen: the chosen code is saved under "language" (Splash applies it at
 * every start) and under the key BaseActivity reads, applied to this process's resources, and the
 * main screen opens. flagRef lets the choice be submitted once.
 */
public final class SubmitClickListener implements View.OnClickListener {
    public final Ref.ObjectRef languageRef;
    public final LanguageActivity activity;
    public final Ref.BooleanRef flagRef;
    public final int kind;

    public SubmitClickListener(Ref.ObjectRef languageRef, LanguageActivity activity, Ref.BooleanRef flagRef, int kind) {
        this.languageRef = languageRef;
        this.activity = activity;
        this.flagRef = flagRef;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (!flagRef.element) {
            return;
        }
        flagRef.element = false;
        String language = (String) languageRef.element;
        if (TextUtils.isEmpty(language)) {
            language = activity.selectedLanguage;
        }
        activity.tinyDB.putStringPref("language", language);
        // Also under the key every BaseActivity starts in (Splash sets it only for a language other than "en").
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("Locale.Helper.Selected.Language", language).apply();
        activity.locale = new Locale(language);
        Locale.setDefault(activity.locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(activity.locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        Intent intent = new Intent(activity, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
        activity.finish();
    }
}
