/*
 * Builds the crash screen's binding from its layout. inflate creates the view tree, finds the
 * three required child views and hands them to the private constructor, which makes inflate the
 * only way to get an instance.
 */
package db;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of activity_crash, the crash screen (the crash-screen kind of the merged SavedVideoBinding).
 */
public final class ActivityCrashBinding {
    public final ConstraintLayout root;
    public final EditText reportInput;
    public final Button backButton;
    public final Button submitButton;

    private ActivityCrashBinding(ConstraintLayout root, EditText reportInput, Button backButton, Button submitButton) {
        this.root = root;
        this.reportInput = reportInput;
        this.backButton = backButton;
        this.submitButton = submitButton;
    }

    public static ActivityCrashBinding inflate(LayoutInflater inflater) {
        // With no parent and attachToRoot false, the tree is not added anywhere, so the caller
        // must install root itself, for example with setContentView.
        View root = inflater.inflate(R.layout.activity_crash, null, false);
        int id = R.id.reportInput;
        EditText reportInput = root.findViewById(id);
        if (reportInput != null) {
            id = R.id.backButton;
            Button backButton = root.findViewById(id);
            if (backButton != null) {
                id = R.id.submitButton;
                Button submitButton = root.findViewById(id);
                if (submitButton != null) {
                    return new ActivityCrashBinding((ConstraintLayout) root, reportInput, backButton, submitButton);
                }
            }
        }
        // id holds the last id tried, so the message names the first view that is missing. If
        // reportInput exists but backButton does not, the message names backButton.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
