package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/** View binding of item_progress_downloads, one row of the downloads-in-progress page. */
public final class ItemProgressDownloadsBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RelativeLayout actionContainer;
    public final ProgressBar circularProgressBar;
    public final ImageView deleteButton;
    public final FrameLayout deleteContainer;
    public final ShapeableImageView logo;
    public final ImageView pause;
    public final FrameLayout pauseContainer;
    public final TextView percentage;
    public final ImageView play;
    public final FrameLayout playContainer;
    public final TextView size;
    public final RelativeLayout sizeContainer;
    public final TextView title;
    public final FrameLayout titleContainer;

    public ItemProgressDownloadsBinding(ConstraintLayout root, RelativeLayout actionContainer,
                                        ProgressBar circularProgressBar, ImageView deleteButton,
                                        FrameLayout deleteContainer, ShapeableImageView logo, ImageView pause,
                                        FrameLayout pauseContainer, TextView percentage, ImageView play,
                                        FrameLayout playContainer, TextView size, RelativeLayout sizeContainer,
                                        TextView title, FrameLayout titleContainer) {
        this.root = root;
        this.actionContainer = actionContainer;
        this.circularProgressBar = circularProgressBar;
        this.deleteButton = deleteButton;
        this.deleteContainer = deleteContainer;
        this.logo = logo;
        this.pause = pause;
        this.pauseContainer = pauseContainer;
        this.percentage = percentage;
        this.play = play;
        this.playContainer = playContainer;
        this.size = size;
        this.sizeContainer = sizeContainer;
        this.title = title;
        this.titleContainer = titleContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
