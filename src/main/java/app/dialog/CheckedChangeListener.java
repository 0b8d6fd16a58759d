/*
 * Turns the id of the checked radio button into a language code. It writes that code both to the
 * shared Ref holder and to the activity's selectedLanguage. Then it repaints the buttons so only
 * the checked one carries radio_bg.
 */
package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.LanguageActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Ref;

/**
 * A language button was checked: only it is highlighted, and its code becomes the choice the
 * Submit button saves.
 */
public final class CheckedChangeListener implements RadioGroup.OnCheckedChangeListener {
    public final LanguageActivity activity;
    /**
     * A mutable holder, so the code written here can be read by any other object holding the same
     * Ref.
     */
    public final Ref.ObjectRef languageRef;

    public CheckedChangeListener(LanguageActivity activity, Ref.ObjectRef languageRef) {
        this.activity = activity;
        this.languageRef = languageRef;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        String language;
        if (checkedId == R.id.French) {
            language = "fr";
        } else if (checkedId == R.id.Arabic) {
            language = "ar";
        } else if (checkedId == R.id.Hindi) {
            language = "hi";
        } else if (checkedId == R.id.Indonesian) {
            // "in", not "id": the older ISO code for Indonesian that Java's Locale has long used.
            language = "in";
        } else if (checkedId == R.id.Deutsch) {
            language = "de";
        } else if (checkedId == R.id.Bangali) {
            language = "bn";
        } else if (checkedId == R.id.Farsi) {
            language = "fa";
        } else if (checkedId == R.id.Spenish) {
            language = "es";
        } else if (checkedId == R.id.Italian) {
            language = "it";
        } else if (checkedId == R.id.Thai) {
            language = "th";
        } else if (checkedId == R.id.English) {
            language = "en";
        } else {
            // Any unmatched id, such as -1 after the group's check is cleared, leaves the stored
            // choice and the backgrounds unchanged.
            return;
        }
        languageRef.element = language;
        activity.selectedLanguage = language;
        // The reset must run before the highlight below, or it would wipe out the new highlight.
        activity.resetButtonBackgrounds();
        // Looked up within the group, which holds the checked button.
        group.findViewById(checkedId).setBackground(ContextCompat.getDrawable(activity, R.drawable.radio_bg));
    }
}
