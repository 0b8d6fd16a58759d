package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.listener.FileActionListener;
import app.ui2.SavedVideoFragment;
import app.ui2.SavedVideoFragment2;

import java.io.File;

/**
 * Delete button of the saved-file delete dialog: the file goes, the dialog closes and the grid is
 * read again. Kind 2 serves SavedVideoFragment2, kind 3 SavedVideoFragment.
 */
public final class FileDialogListener implements View.OnClickListener {
    public final int kind;
    public final File file;
    public final FileActionListener fragment;
    public final AlertDialog dialog;

    public FileDialogListener(File file, FileActionListener fragment, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.file = file;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.file.delete();
        this.dialog.dismiss();
        switch (this.kind) {
            case 2:
                ((SavedVideoFragment2) this.fragment).loadVideos();
                return;
            default:
                ((SavedVideoFragment) this.fragment).loadVideos();
                return;
        }
    }
}
