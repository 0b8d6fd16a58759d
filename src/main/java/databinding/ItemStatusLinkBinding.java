/*
 * Keeps the views of one found-link card, with the CardView root as the row's item view. Each
 * field is final and is set once from the constructor.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

/** View binding of layout item_status_link (one found link of the link-paste screen). */
public final class ItemStatusLinkBinding {
    public final CardView root;
    public final TextView quality;
    public final RelativeLayout rlSave;
    public final TextView tvQuality;
    public final ImageView ivThumbnail;
    public final RelativeLayout rl1;
    public final ImageView save;
    public final ImageButton share;
    public final RelativeLayout topImg;
    public final ImageView typeIcon;

    /**
     * rlSave, rl1 and topImg are all RelativeLayouts, and quality and tvQuality are both
     * TextViews, so swapping two of them at a call site still compiles but wires the wrong view.
     */
    public ItemStatusLinkBinding(CardView root, TextView quality, RelativeLayout rlSave, TextView tvQuality,
                                 ImageView ivThumbnail, RelativeLayout rl1, ImageView save, ImageButton share,
                                 RelativeLayout topImg, ImageView typeIcon) {
        this.root = root;
        this.quality = quality;
        this.rlSave = rlSave;
        this.tvQuality = tvQuality;
        this.ivThumbnail = ivThumbnail;
        this.rl1 = rl1;
        this.save = save;
        this.share = share;
        this.topImg = topImg;
        this.typeIcon = typeIcon;
    }
}
