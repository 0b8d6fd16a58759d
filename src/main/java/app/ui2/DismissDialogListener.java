package app.ui2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

/**
 * Every index dismisses the same dialog; 0 and 1 each read a different fragment's static field
 * first, 2 reads none, and any other value falls to WalletFragment.
 */
public final class DismissDialogListener implements View.OnClickListener {

    public final int index;

    public final AlertDialog dialog;

    public DismissDialogListener(AlertDialog dialog, int i) {
        this.index = i;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        int i = this.index;
        Dialog dialog = this.dialog;
        {
            // Out-of-range indexes, including negatives, take the default branch rather than
            // failing.
            switch (i) {
                case 0:
                    boolean z = CompleteFragment.selectionMode;
                    dialog.dismiss();
                    return;
                case 1:
                    int i22 = SavedVideoFragment2.NO_FLAGS;
                    dialog.dismiss();
                    return;
                case 2:
                    dialog.dismiss();
                    return;
                default:
                    int i24 = WalletFragment.startPosition;
                    dialog.dismiss();
                    return;
            }
        }
    }

}
