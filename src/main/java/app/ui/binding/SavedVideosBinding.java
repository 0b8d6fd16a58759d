/*
 * Inflates the saved-video fragment layout and keeps its title, progress bar and list as final
 * references. inflate looks up three children in order and throws NullPointerException naming the
 * first missing id. It passes variant 0 to the constructor, which does not store it.
 */
package app.ui.binding;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

public final class SavedVideosBinding {

    public final ConstraintLayout rootLayout;

    public final TextView titleView;

    public final ProgressBar progressBar;

    public final RecyclerView recyclerView;

    public SavedVideosBinding(ConstraintLayout rootLayout, TextView titleView,
            ProgressBar progressBar, RecyclerView recyclerView, int variant) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static SavedVideosBinding inflate(LayoutInflater inflater,
            ViewGroup parent) {
        View root = inflater.inflate(R.layout.fragment_saved_video, parent, false);
        // id tracks the lookup in progress, so the failure path reports the id that was missing.
        int id = R.id.alertTitle;
        TextView titleView = (TextView) ViewBindings.findChildViewById(root, id);
        if (titleView != null) {
            id = R.id.progress;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, id);
            if (progressBar != null) {
                id = R.id.recycler;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(root, id);
                if (recyclerView != null) {
                    // The layout root must be a ConstraintLayout, or this cast throws
                    // ClassCastException.
                    return new SavedVideosBinding((ConstraintLayout) root, titleView, progressBar,
                            recyclerView, 0);
                }
            }
        }

        // Reached only when one of the three lookups returned null; for example, a missing
        // progress bar gives a message naming progress.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
