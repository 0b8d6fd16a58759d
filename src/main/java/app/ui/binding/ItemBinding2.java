/*
 * Holds the views of one in-progress row as final fields. The constructor only stores what it is
 * given, and getRoot supplies the row view that GenericViewHolder hands to
 * RecyclerView.ViewHolder.
 */
package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * View binding of item_progress_downloads, one row of the downloads-in-progress page. Fields carry
 * the names the callers use: resumeContainer is play_container, progressBar circularProgressBar,
 * progressText percentage and moreContainer delete_container.
 */
public final class ItemBinding2 implements ViewBinding {
    /**
     * GenericViewHolder passes this to RecyclerView.ViewHolder, which rejects a null item view, so
     * it must never be null.
     */
    public final ConstraintLayout root;
    public final RelativeLayout actionContainer;
    public final ProgressBar progressBar;
    public final ImageView deleteButton;
    public final FrameLayout moreContainer;
    public final ShapeableImageView logo;
    public final ImageView pause;
    public final FrameLayout pauseContainer;
    public final TextView progressText;
    public final ImageView play;
    public final FrameLayout resumeContainer;
    public final TextView size;
    public final RelativeLayout sizeContainer;
    public final TextView title;
    public final FrameLayout titleContainer;

    /**
     * Several arguments share a type: pauseContainer, deleteContainer, playContainer and
     * titleContainer are all FrameLayout, and deleteButton, pause and play are all ImageView.
     * Passing them out of order still compiles but wires the wrong view to a field, so new callers
     * must follow this exact order.
     */
    public ItemBinding2(ConstraintLayout root, RelativeLayout actionContainer, ProgressBar circularProgressBar,
                        ImageView deleteButton, FrameLayout deleteContainer, ShapeableImageView logo, ImageView pause,
                        FrameLayout pauseContainer, TextView percentage, ImageView play, FrameLayout playContainer,
                        TextView size, RelativeLayout sizeContainer, TextView title, FrameLayout titleContainer) {
        this.root = root;
        this.actionContainer = actionContainer;
        this.progressBar = circularProgressBar;
        this.deleteButton = deleteButton;
        this.moreContainer = deleteContainer;
        this.logo = logo;
        this.pause = pause;
        this.pauseContainer = pauseContainer;
        this.progressText = percentage;
        this.play = play;
        this.resumeContainer = playContainer;
        this.size = size;
        this.sizeContainer = sizeContainer;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    /**
     * Satisfies ViewBinding with the concrete ConstraintLayout type, so callers get the row's
     * layout without a cast. It is the same object stored in root.
     */
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
