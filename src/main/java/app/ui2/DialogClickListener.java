/*
 * Handles button presses on WhatsAppHigherFragment's dialogs, with an action code fixed at
 * construction choosing the behaviour. Action 0 launches the owner's prepared intent through its
 * picker launcher and then dismisses the dialog. Any other action dismisses the dialog and puts
 * the message text in place of the progress bar.
 */
package app.ui2;

import android.view.View;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final WhatsAppHigherFragment owner;

    public DialogClickListener(WhatsAppHigherFragment whatsAppHigherFragment, int i) {
        this.action = i;
        this.owner = whatsAppHigherFragment;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                Intent intent = this.owner.intent;
                // The owner's intent must be set before this button is pressed; otherwise the
                // uninitialized-property exception below is thrown and nothing is launched.
                if (intent != null) {
                    this.owner.getPickerLauncher().launch(intent);
                    // The dialog is dismissed only after launch returns, and a null
                    // dialogInterface is tolerated on this path.
                    if (dialogInterface != null) {
                        dialogInterface.dismiss();
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("intent");
                throw null;
            default:
                Intrinsics.checkNotNullParameter(this.owner, "this$0");
                // This path swaps the progress bar for the message text: bar GONE, text
                // VISIBLE.
                dialogInterface.dismiss();
                ((ProgressBar) this.owner.getBinding().progressBar).setVisibility(View.GONE);
                ((TextView) this.owner.getBinding().messageText).setVisibility(View.VISIBLE);
                return;
        }
    }
}
