/*
 * Trims the typed name and checks it against the name saved under "FName". On a match, the PIN
 * stored under "myPIN" is shown in the dialog; otherwise the input is flagged.
 */
package app.dialog;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.ui2.WalletFragment;

/**
 * Send button of the wallet's forgot-PIN dialog: the name given when the PIN was set brings the
 * PIN back into the dialog.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final EditText nameInput;
    public final WalletFragment fragment;
    public final TextView pinText;

    public DialogClickListener(EditText nameInput, WalletFragment fragment, TextView pinText, int kind) {
        this.kind = kind;
        this.nameInput = nameInput;
        this.fragment = fragment;
        this.pinText = pinText;
    }

    @Override
    public final void onClick(View view) {
        // Trimming lets the name match even with stray spaces around it.
        String name = this.nameInput.getText().toString().trim();
        // A blank entry is always rejected, whatever is stored under FName.
        if (!TextUtils.equals(name, "") && TextUtils.equals(this.fragment.preferences.getStringPref("FName"), name)) {
            this.pinText.setText(this.fragment.preferences.getStringPref("myPIN"));
            this.pinText.setVisibility(View.VISIBLE);
        } else {
            // On failure, pinText keeps whatever it showed before.
            this.nameInput.setError("Wrong name");
        }
    }
}
