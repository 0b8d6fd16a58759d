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

import com.google.android.gms.internal.ads.c70;

import app.async.ViewFinder;

import app.util.Checks;

import java.util.Locale;

import app.content.DefaultHolder;

import app.core.CompositeHelper;

import yc.h_2;
import yc.j_2;

import app.compat.CompatActivity;

import app.dialog.CheckedChangeListener;

import app.content.NoBackupDirProvider;

/**
 * Lets the user pick the app language from eleven radio buttons, starting from the code stored
 * under "language".
 */
public final class LanguageActivity extends CompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public c70 binding;
    public CompositeHelper tinyDB;
    public String selectedLanguage;
    public Locale locale;

    /**
     * Back finishes this screen and also starts MainActivity, so leaving the picker this way
     * always returns there.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, (Class<?>) MainActivity.class);
        // 67108864 is Intent.FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task is
        // brought forward and every activity above it is closed.
        intent.setFlags(67108864);
        startActivity(intent);
        finish();
    }

    /**
     * Valid only after onCreate has assigned binding; earlier calls throw instead of returning
     * null.
     */
    public final c70 getBinding() {
        c70 currentBinding = this.binding;
        if (currentBinding != null) {
            return currentBinding;
        }
        Checks.C("binding");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View inflate = getLayoutInflater().inflate(R.layout.activity_language, null, false);
        // missingId is updated before each lookup so the exception at the end reports the first
        // view the layout lacks. A view added to the layout and the binding needs its own step in
        // this chain.
        int missingId = R.id_2.Arabic;
        RadioButton radioButton = (RadioButton) ViewFinder.i(inflate, R.id_2.Arabic);
        if (radioButton != null) {
            missingId = R.id_2.Bangali;
            RadioButton radioButton2 = (RadioButton) ViewFinder.i(inflate, R.id_2.Bangali);
            if (radioButton2 != null) {
                missingId = R.id_2.Deutsch;
                RadioButton radioButton3 = (RadioButton) ViewFinder.i(inflate, R.id_2.Deutsch);
                if (radioButton3 != null) {
                    missingId = R.id_2.English;
                    RadioButton radioButton4 = (RadioButton) ViewFinder.i(inflate, R.id_2.English);
                    if (radioButton4 != null) {
                        missingId = R.id_2.Farsi;
                        RadioButton radioButton5 = (RadioButton) ViewFinder.i(inflate, R.id_2.Farsi);
                        if (radioButton5 != null) {
                            missingId = R.id_2.French;
                            RadioButton radioButton6 = (RadioButton) ViewFinder.i(inflate, R.id_2.French);
                            if (radioButton6 != null) {
                                missingId = R.id_2.Hindi;
                                RadioButton radioButton7 = (RadioButton) ViewFinder.i(inflate, R.id_2.Hindi);
                                if (radioButton7 != null) {
                                    missingId = R.id_2.Indonesian;
                                    RadioButton radioButton8 = (RadioButton) ViewFinder.i(inflate, R.id_2.Indonesian);
                                    if (radioButton8 != null) {
                                        missingId = R.id_2.Italian;
                                        RadioButton radioButton9 = (RadioButton) ViewFinder.i(inflate, R.id_2.Italian);
                                        if (radioButton9 != null) {
                                            missingId = R.id_2.RadioGroup;
                                            RadioGroup radioGroup = (RadioGroup) ViewFinder.i(inflate, R.id_2.RadioGroup);
                                            if (radioGroup != null) {
                                                missingId = R.id_2.Spenish;
                                                RadioButton radioButton10 = (RadioButton) ViewFinder.i(inflate, R.id_2.Spenish);
                                                if (radioButton10 != null) {
                                                    missingId = R.id_2.Submit;
                                                    TextView textView = (TextView) ViewFinder.i(inflate, R.id_2.Submit);
                                                    if (textView != null) {
                                                        missingId = R.id_2.Thai;
                                                        RadioButton radioButton11 = (RadioButton) ViewFinder.i(inflate, R.id_2.Thai);
                                                        if (radioButton11 != null) {
                                                            missingId = R.id_2.bottomBar;
                                                            LinearLayout linearLayout = (LinearLayout) ViewFinder.i(inflate, R.id_2.bottomBar);
                                                            if (linearLayout != null) {
                                                                missingId = R.id_2.titleBar;
                                                                TextView textView2 = (TextView) ViewFinder.i(inflate, R.id_2.titleBar);
                                                                if (textView2 != null) {
                                                                    // The argument order must match the binding's
                                                                    // constructor, because every button read back below
                                                                    // depends on that order.
                                                                    this.binding = new c70((LinearLayout) inflate, radioButton, radioButton2, radioButton3, radioButton4, radioButton5, radioButton6, radioButton7, radioButton8, radioButton9, radioGroup, radioButton10, textView, radioButton11, linearLayout, textView2);
                                                                    setContentView((LinearLayout) getBinding().a);
                                                                    CompositeHelper compositeHelper = new CompositeHelper(this, 0);
                                                                    this.tinyDB = compositeHelper;
                                                                    // flagRef starts as true and is handed only to the
                                                                    // submit listener.
                                                                    h_2 flagRef = new h_2();
                                                                    flagRef.H = true;
                                                                    j_2 languageRef = new j_2();
                                                                    // The "language" pref holds a short code such as
                                                                    // "fr" or "bn", compared against the branches below.
                                                                    String stringPref = compositeHelper.getStringPref("language");
                                                                    Checks.h(stringPref, "tinyDB.getString(\"language\")");
                                                                    languageRef.H = stringPref;
                                                                    String language;
                                                                    if (!TextUtils.isEmpty(stringPref)) {
                                                                        language = (String) languageRef.H;
                                                                        Checks.i(language, "<set-?>");
                                                                    } else {
                                                                        // An empty pref defaults the selection to "en". A
                                                                        // non-empty value is kept as stored, even if no
                                                                        // button below matches it.
                                                                        language = "en";
                                                                    }
                                                                    this.selectedLanguage = language;
                                                                    Object selected;
                                                                    // Matching uses the stored value, not
                                                                    // selectedLanguage. An empty pref stays empty here
                                                                    // and lands on English, as does any code not listed,
                                                                    // while selectedLanguage keeps that unlisted code.
                                                                    if (TextUtils.equals((CharSequence) languageRef.H, "fr")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.French);
                                                                        selected = getBinding().g;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.H, "ar")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.Arabic);
                                                                        selected = getBinding().b;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.H, "hi")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.Hindi);
                                                                        selected = getBinding().h;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.H, "in")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.Indonesian);
                                                                        selected = getBinding().i;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.H, "de")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.Deutsch);
                                                                        selected = getBinding().d;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.H, "bn")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.Bangali);
                                                                        selected = getBinding().c;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.H, "fa")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.Farsi);
                                                                        selected = getBinding().f;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.H, "es")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.Spenish);
                                                                        selected = getBinding().l;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.H, "it")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.Italian);
                                                                        selected = getBinding().j;
                                                                    } else if (TextUtils.equals((CharSequence) languageRef.H, "th")) {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.Thai);
                                                                        selected = getBinding().n;
                                                                    } else {
                                                                        ((RadioGroup) getBinding().k).check(R.id_2.English);
                                                                        selected = getBinding().e;
                                                                    }
                                                                    // Only the button matching the stored code starts
                                                                    // highlighted; the others keep their layout
                                                                    // background until resetButtonBackgrounds runs.
                                                                    View selectedButton = (RadioButton) selected;
                                                                    Object lock = DefaultHolder.a;
                                                                    selectedButton.setBackground(NoBackupDirProvider.b(this, R.drawable.radio_bg));
                                                                    ((RadioGroup) getBinding().k).setOnCheckedChangeListener(new CheckedChangeListener(this, languageRef));
                                                                    ((TextView) getBinding().m).setOnClickListener(new SubmitClickListener(languageRef, this, flagRef, 0));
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
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    /**
     * Sets the transparent background on all eleven language buttons, clearing any highlight. A
     * language button added to the screen needs a line here too, or its highlight is not cleared
     * by this method.
     */
    public final void resetButtonBackgrounds() {
        Object lock = DefaultHolder.a;
        ((RadioButton) getBinding().e).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().b).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().g).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().h).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().i).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().d).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().c).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().f).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().l).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().j).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
        ((RadioButton) getBinding().n).setBackground(NoBackupDirProvider.b(this, R.drawable.transparent_icon));
    }
}
