/*
 * Lets the user pick the app language from eleven radio buttons and hands the choice to click and
 * change listeners. onCreate inflates the layout, checks each required view and reads the saved
 * "language" preference through CompositeHelper. It then checks and highlights the matching button
 * and stores the code, or "en" when none is saved, in selectedLanguage. The saved code sits in one
 * Ref.ObjectRef that is handed to both CheckedChangeListener and SubmitClickListener, so a value
 * written by one is the value the other reads. resetButtonBackgrounds clears the highlight from
 * all eleven buttons, and back navigation leads to MainActivity.
 */
package all.video.downloader.hdfreevideodownloader.Activities;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import app.dialog.SubmitClickListener;

import databinding.ActivityLanguageBinding;

import kotlin.jvm.internal.Intrinsics;

import java.util.Locale;

import androidx.core.content.ContextCompat;

import app.core.CompositeHelper;

import kotlin.jvm.internal.Ref;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog.CheckedChangeListener;

public final class LanguageActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Assigned once in onCreate after every required view is found; getBinding throws if it is
     * read earlier.
     */
    public ActivityLanguageBinding binding;
    /**
     * Preference store created in onCreate and used to read the saved language code.
     */
    public CompositeHelper tinyDB;
    /**
     * The saved language code, or "en" when the saved value is empty; set in onCreate before any
     * listener is attached.
     */
    public String selectedLanguage;
    public Locale locale;

    @Override
    public final void onBackPressed() {
        // Runs the default back handling, then opens MainActivity with the given flags on the
        // intent and finishes this screen so it does not stay in the back stack.
        super.onBackPressed();
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        intent.setFlags(67108864);
        startActivity(intent);
        finish();
    }

    /**
     * Throws Kotlin's uninitialized-property exception instead of returning null, so every
     * getBinding call below needs onCreate to have built the binding first.
     */
    public final ActivityLanguageBinding getBinding() {
        ActivityLanguageBinding currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each required view is looked up in turn, and missingId is set just before every lookup,
        // so the exception at the end names the first absent view. For example, if Farsi is
        // missing, missingId holds R.id.Farsi when the chain falls through.
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        int missingId = R.id.Arabic;
        RadioButton radioButton = (RadioButton) inflate.findViewById(R.id.Arabic);
        if (radioButton != null) {
            missingId = R.id.Bangali;
            RadioButton radioButton2 = (RadioButton) inflate.findViewById(R.id.Bangali);
            if (radioButton2 != null) {
                missingId = R.id.Deutsch;
                RadioButton radioButton3 = (RadioButton) inflate.findViewById(R.id.Deutsch);
                if (radioButton3 != null) {
                    missingId = R.id.English;
                    RadioButton radioButton4 = (RadioButton) inflate.findViewById(R.id.English);
                    if (radioButton4 != null) {
                        missingId = R.id.Farsi;
                        RadioButton radioButton5 = (RadioButton) inflate.findViewById(R.id.Farsi);
                        if (radioButton5 != null) {
                            missingId = R.id.French;
                            RadioButton radioButton6 = (RadioButton) inflate.findViewById(R.id.French);
                            if (radioButton6 != null) {
                                missingId = R.id.Hindi;
                                RadioButton radioButton7 = (RadioButton) inflate.findViewById(R.id.Hindi);
                                if (radioButton7 != null) {
                                    missingId = R.id.Indonesian;
                                    RadioButton radioButton8 = (RadioButton) inflate.findViewById(R.id.Indonesian);
                                    if (radioButton8 != null) {
                                        missingId = R.id.Italian;
                                        RadioButton radioButton9 = (RadioButton) inflate.findViewById(R.id.Italian);
                                        if (radioButton9 != null) {
                                            missingId = R.id.RadioGroup;
                                            RadioGroup radioGroup = (RadioGroup) inflate.findViewById(R.id.RadioGroup);
                                            if (radioGroup != null) {
                                                missingId = R.id.Spenish;
                                                RadioButton radioButton10 = (RadioButton) inflate.findViewById(R.id.Spenish);
                                                if (radioButton10 != null) {
                                                    missingId = R.id.Submit;
                                                    TextView textView = (TextView) inflate.findViewById(R.id.Submit);
                                                    if (textView != null) {
                                                        missingId = R.id.Thai;
                                                        RadioButton radioButton11 = (RadioButton) inflate.findViewById(R.id.Thai);
                                                        if (radioButton11 != null) {
                                                            missingId = R.id.bottomBar;
                                                            LinearLayout linearLayout = (LinearLayout) inflate.findViewById(R.id.bottomBar);
                                                            if (linearLayout != null) {
                                                                missingId = R.id.titleBar;
                                                                TextView textView2 = (TextView) inflate.findViewById(R.id.titleBar);
                                                                if (textView2 != null) {
                                                                    // The binding is built only after all fifteen child
                                                                    // views have been found, with the inflated root as
                                                                    // its LinearLayout.
                                                                    this.binding = new ActivityLanguageBinding((LinearLayout) inflate, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioGroup, radioButton10, textView, radioButton11, linearLayout, textView2);
                                                                    setContentView(getBinding().root);
                                                                    // The helper is kept in tinyDB, so later code on
                                                                    // this activity uses the same preference store.
                                                                    CompositeHelper compositeHelper = new CompositeHelper(this, 0);
                                                                    this.tinyDB = compositeHelper;
                                                                    // flagRef starts true and is handed only to the
                                                                    // submit listener, which reads or changes it through
                                                                    // the shared box.
                                                                    Ref.BooleanRef flagRef = new Ref.BooleanRef();
                                                                    flagRef.element = true;
                                                                    // languageRef is a mutable box shared by both
                                                                    // listeners below. It starts as the saved code, not
                                                                    // the "en" fallback, so an empty saved value leaves
                                                                    // it empty.
                                                                    Ref.ObjectRef languageRef = new Ref.ObjectRef();
                                                                    String stringPref = compositeHelper.getStringPref("language");
                                                                    // Throws NullPointerException if getStringPref
                                                                    // returns null, so this line only passes when the
                                                                    // lookup yields a non-null string.
                                                                    Intrinsics.checkNotNullExpressionValue(stringPref, "tinyDB.getString(\"language\")");
                                                                    languageRef.element = stringPref;
                                                                    String language;
                                                                    // An empty saved value gives selectedLanguage the
                                                                    // "en" fallback; null cannot reach here because of
                                                                    // the check above.
                                                                    if (!TextUtils.isEmpty(stringPref)) {
                                                                        language = (String) languageRef.element;
                                                                        Intrinsics.checkNotNullParameter(language, "<set-?>");
                                                                    } else {
                                                                        language = "en";
                                                                    }
                                                                    this.selectedLanguage = language;
                                                                    Object selected;
                                                                    // Maps the saved code to its button: the group is
                                                                    // checked, and the same button is kept in selected
                                                                    // so it can be highlighted. Any code not listed,
                                                                    // including an empty saved value, ends in the
                                                                    // English branch. For example, a saved "de" checks
                                                                    // Deutsch, while a saved "pt" checks English yet
                                                                    // leaves selectedLanguage as "pt".
                                                                    if (TextUtils.equals((CharSequence) languageRef.element, "fr")) {
                                                                        getBinding().RadioGroup.check(R.id.French);
                                                                        selected = getBinding().French;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.element, "ar")) {
                                                                        getBinding().RadioGroup.check(R.id.Arabic);
                                                                        selected = getBinding().Arabic;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.element, "hi")) {
                                                                        getBinding().RadioGroup.check(R.id.Hindi);
                                                                        selected = getBinding().Hindi;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.element, "in")) {
                                                                        getBinding().RadioGroup.check(R.id.Indonesian);
                                                                        selected = getBinding().Indonesian;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.element, "de")) {
                                                                        getBinding().RadioGroup.check(R.id.Deutsch);
                                                                        selected = getBinding().Deutsch;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.element, "bn")) {
                                                                        getBinding().RadioGroup.check(R.id.Bangali);
                                                                        selected = getBinding().Bangali;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.element, "fa")) {
                                                                        getBinding().RadioGroup.check(R.id.Farsi);
                                                                        selected = getBinding().Farsi;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.element, "es")) {
                                                                        getBinding().RadioGroup.check(R.id.Spenish);
                                                                        selected = getBinding().Spenish;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.element, "it")) {
                                                                        getBinding().RadioGroup.check(R.id.Italian);
                                                                        selected = getBinding().Italian;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.element, "th")) {
                                                                        getBinding().RadioGroup.check(R.id.Thai);
                                                                        selected = getBinding().Thai;
                                                                    } else {
                                                                        getBinding().RadioGroup.check(R.id.English);
                                                                        selected = getBinding().English;
                                                                    }
                                                                    // Only the checked button gets the radio_bg
                                                                    // background here; the others keep the background
                                                                    // the layout gives them.
                                                                    View selectedButton = (RadioButton) selected;
                                                                    selectedButton.setBackground(ContextCompat.getDrawable(this, R.drawable.radio_bg));
                                                                    // Both listeners get the same languageRef instance,
                                                                    // so whatever one of them writes into it is what the
                                                                    // other reads afterwards.
                                                                    getBinding().RadioGroup.setOnCheckedChangeListener(new CheckedChangeListener(this, languageRef));
                                                                    // The submit listener also gets this activity and
                                                                    // the flagRef box, so it can act on the activity and
                                                                    // read or update the flag set above.
                                                                    getBinding().Submit.setOnClickListener(new SubmitClickListener(languageRef, this, flagRef, 0));
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup above returned null; getResourceName turns missingId into the
        // resource's name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Sets the transparent_icon drawable on all eleven language buttons, removing the radio_bg
     * highlight so a caller can then highlight a single button again. It reads through getBinding,
     * so it throws if called before onCreate has built the binding.
     */
    public final void resetButtonBackgrounds() {
        getBinding().English.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().Arabic.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().French.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().Hindi.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().Indonesian.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().Deutsch.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().Bangali.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().Farsi.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().Spenish.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().Italian.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
        getBinding().Thai.setBackground(ContextCompat.getDrawable(this, R.drawable.transparent_icon));
    }
}
