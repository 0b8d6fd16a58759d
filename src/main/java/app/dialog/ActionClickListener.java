package app.dialog;

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;
import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import app.common.ActionRunnable;
import app.ui2.DownloadFragment;
import app.ui2.OnboardingFourFragment;
import app.ui2.ResetTabCoroutine;
import app.ui2.TabsFragment;
import app.core.AppConfig;
import concurrency.DispatcherPool;
import crashinfo.ErrorDetails;
import launcher.CoroutineLauncher;
import compat.AlertBox;
import compat.AlertDialogBuilder;
import compat.AlertParams;
import textfield.ClearTextHolder;
import textfield.PasswordToggleHolder;
import textfield.RefreshableHolder;

/**
 * Sends a click to one of several targets, chosen by actionId. The target must have the type that
 * branch casts to, or the click throws ClassCastException. Any actionId above 6 is handled as a
 * password toggle.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionId) {
            case 0:
                PlayActivity playActivity = (PlayActivity) target;
                int i = PlayActivity.DEFAULT_VALUE;
                playActivity.finish();
                // Called right after finish() so this exit uses the slide-down animation instead
                // of the default transition.
                playActivity.overridePendingTransition(R.anim.no_animation, R.anim.slide_down);
                return;
            case 1:
                OnboardingFourFragment onboardingFragment = (OnboardingFourFragment) target;
                int i2 = OnboardingFourFragment.DEFAULT_INDEX;
                onboardingFragment.f0().finish();
                return;
            case 2:
                DownloadFragment downloadFragment = (DownloadFragment) target;
                int i3 = DownloadFragment.INITIAL_STATE;
                AppConfig.clickCount = androidx.fragment.app.o_2.o(AppConfig.clickCount, 1);
                // In select mode the click only leaves select mode, and the follow-up runs later
                // on the pager's queue. If the pager is null the mode is still cleared. Outside
                // select mode the click returns the pager to page 0.
                if (AppConfig.isSelectMode) {
                    AppConfig.isSelectMode = false;
                    View view2 = MainActivity.viewPager;
                    if (view2 != null) {
                        view2.post(new ActionRunnable(18));
                        return;
                    }
                    return;
                }
                downloadFragment.getMainBinding().pager.setCurrentItem(0);
                return;
            case 3:
                TabsFragment tabsFragment = (TabsFragment) target;
                androidx.lifecycle.y_2 tabIndex = TabsFragment.selectedTabIndex;
                tabsFragment.firstLoad = false;
                CoroutineLauncher.launch(tabsFragment.scope, DispatcherPool.background, new ResetTabCoroutine(tabsFragment, null), 2);
                return;
            case 4:
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) target;
                int i5 = DefaultErrorActivity.b0;
                errorActivity.getClass();
                AlertDialogBuilder builder = new AlertDialogBuilder(errorActivity);
                AlertParams params = builder.params;
                params.title = params.context.getText(R.string.customactivityoncrash_error_activity_error_details_title);
                params.message = ErrorDetails.fromIntent(errorActivity, errorActivity.getIntent());
                AlertDialogBuilder positiveBuilder = builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
                Logger copyListener = new Logger(errorActivity, 1);
                AlertParams positiveParams = positiveBuilder.params;
                positiveParams.neutralButtonText = positiveParams.context.getText(R.string.customactivityoncrash_error_activity_error_details_copy);
                positiveParams.neutralButtonListener = copyListener;
                AlertBox dialog = positiveBuilder.create();
                dialog.show();
                // Looked up only after show(). If the message view isn't found, the dialog keeps
                // its default text size.
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX. getDimension already returns pixels,
                    // so they are not scaled a second time.
                    textView.setTextSize(0, errorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                    return;
                }
                return;
            case 5:
                ClearTextHolder clearTextHolder = (ClearTextHolder) target;
                EditText editText = clearTextHolder.editText;
                // With no field bound, nothing is cleared and refresh() is skipped.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    clearTextHolder.refresh();
                    return;
                }
                return;
            case 6:
                ((RefreshableHolder) target).refresh();
                return;
            default:
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) target;
                TextView textView2 = passwordToggleHolder.textView;
                if (textView2 != null) {
                    // Swapping the transformation method moves the cursor, so the selection end is
                    // saved first. A value of -1 means no selection and is not restored.
                    int selectionEnd = textView2.getSelectionEnd();
                    TextView textView3 = passwordToggleHolder.textView;
                    TextView textView4 = passwordToggleHolder.textView;
                    // Hidden text becomes visible, visible text becomes hidden
                    textView3.setTransformationMethod(((textView4 == null || !(textView4.getTransformationMethod() instanceof PasswordTransformationMethod)) ? 0 : 1) != 0 ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.textView.setSelection(selectionEnd);
                    }
                    passwordToggleHolder.refresh();
                    return;
                }
                return;
        }
    }
}
