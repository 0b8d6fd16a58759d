package db;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

/**
 * Binding of item_saved_videos, one saved file of the saved-videos grid. kind is the caller's
 * layout number (2) and changes nothing.
 */
public final class SavedVideoBinding {
    public final CardView root;
    public final ImageView typeIcon;
    public final ImageButton deleteButton;
    public final ImageView thumbnail;
    public final RelativeLayout rl1;
    public final ImageButton shareButton;

    public SavedVideoBinding(CardView root, ImageView typeIcon, ImageButton deleteButton, ImageView thumbnail,
            RelativeLayout rl1, ImageButton shareButton, int kind) {
        this.root = root;
        this.typeIcon = typeIcon;
        this.deleteButton = deleteButton;
        this.thumbnail = thumbnail;
        this.rl1 = rl1;
        this.shareButton = shareButton;
    }
}
