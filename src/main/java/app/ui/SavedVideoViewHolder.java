package app.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.s1_2;

import db.SavedVideoBinding;

/**
 * Holder for a saved-file row. The binding's root must be a CardView or the cast throws.
 */
public final class SavedVideoViewHolder extends s1_2 {
    public final SavedVideoBinding binding;

    public SavedVideoViewHolder(SavedVideoBinding savedVideoBinding) {
        super((CardView) savedVideoBinding.root);
        this.binding = savedVideoBinding;
    }
}
