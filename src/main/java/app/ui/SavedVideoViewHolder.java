package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import db.SavedVideoBinding;

/**
 * Holder for a saved-file row.
 */
public final class SavedVideoViewHolder extends RecyclerView.ViewHolder {
    public final SavedVideoBinding binding;

    public SavedVideoViewHolder(SavedVideoBinding savedVideoBinding) {
        super(savedVideoBinding.root);
        this.binding = savedVideoBinding;
    }
}
