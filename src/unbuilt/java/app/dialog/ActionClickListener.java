// Not built: the kinds that left the merged class app.dialog.ActionClickListener (4: CustomActivityOnCrash's
// error-details dialog, 5-7: Material TextInputLayout end icons; they copy library internals, nothing in the app
// creates them, and they cannot compile without stand-ins for those internals). Kept as the first commit wrote
// them, in order; the app kinds 0-3 stay in src/main/java.

import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.widget.TextView;

import cat.ereza.customactivityoncrash.activity.DefaultErrorActivity;

import crashinfo.ErrorDetails;
import compat.AlertBox;
import compat.AlertDialogBuilder;
import compat.AlertParams;
import textfield.ClearTextHolder;
import textfield.PasswordToggleHolder;
import textfield.RefreshableHolder;

            /**
             * Kind 4 shows the crash screen's error-details dialog. The title comes from a string
             * resource and the message from ErrorDetails, built from the activity's launching
             * intent. The dialog gets a close button and a copy button.
             */
            case 4:
                DefaultErrorActivity errorActivity = (DefaultErrorActivity) target;
                int i5 = DefaultErrorActivity.b0;
                errorActivity.getClass();
                AlertDialogBuilder builder = new AlertDialogBuilder(errorActivity);
                AlertParams params = builder.params;
                params.title = params.context.getText(R.string.customactivityoncrash_error_activity_error_details_title);
                params.message = ErrorDetails.fromIntent(errorActivity, errorActivity.getIntent());
                /**
                 * setPositiveButton returns the builder whose params are edited next. The neutral
                 * copy button has no setter call here, so its text and listener are written
                 * straight into those params before create().
                 */
                AlertDialogBuilder positiveBuilder = builder.setPositiveButton(R.string.customactivityoncrash_error_activity_error_details_close, null);
                /**
                 * The copy button's listener is a Logger of kind 1 that holds the activity.
                 */
                Logger copyListener = new Logger(errorActivity, 1);
                AlertParams positiveParams = positiveBuilder.params;
                positiveParams.neutralButtonText = positiveParams.context.getText(R.string.customactivityoncrash_error_activity_error_details_copy);
                positiveParams.neutralButtonListener = copyListener;
                AlertBox dialog = positiveBuilder.create();
                dialog.show();
                /**
                 * The message view is looked up only after show(). If it is not found, the dialog
                 * keeps its default text size.
                 */
                TextView textView = (TextView) dialog.findViewById(android.R.id.message);
                if (textView != null) {
                    // Unit 0 is TypedValue.COMPLEX_UNIT_PX, and getDimension already returns
                    // pixels, so the dimension is applied without being scaled a second time.
                    textView.setTextSize(0, errorActivity.getResources().getDimension(R.dimen.customactivityoncrash_error_activity_error_details_text_size));
                    return;
                }
                return;
            /**
             * Kind 5 empties the field's text and then refreshes the holder. With no EditText
             * attached, nothing happens; a null Editable still gets the refresh.
             */
            case 5:
                ClearTextHolder clearTextHolder = (ClearTextHolder) target;
                EditText editText = clearTextHolder.editText;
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
                /**
                 * The default kind toggles password masking on the holder's TextView. With no
                 * TextView attached, the click does nothing.
                 */
                PasswordToggleHolder passwordToggleHolder = (PasswordToggleHolder) target;
                TextView textView2 = passwordToggleHolder.textView;
                if (textView2 != null) {
                    // getSelectionEnd returns -1 when there is no selection, so the cursor is put
                    // back after the swap only if it held a real position; for example, 4 stays 4.
                    int selectionEnd = textView2.getSelectionEnd();
                    TextView textView3 = passwordToggleHolder.textView;
                    TextView textView4 = passwordToggleHolder.textView;
                    // Hidden text becomes visible, visible text becomes hidden
                    textView3.setTransformationMethod(((textView4 == null || !(textView4.getTransformationMethod() instanceof PasswordTransformationMethod)) ? 0 : 1) != 0 ? null : PasswordTransformationMethod.getInstance());
                    if (selectionEnd >= 0) {
                        passwordToggleHolder.textView.setSelection(selectionEnd);
                    }
                    // The refresh runs after the swap, so whatever it reads sees the new
                    // transformation method.
                    passwordToggleHolder.refresh();
                    return;
                }
                return;
