/*
 * Holds a SavedVideoBinding for a MediaListAdapter mode 3 row; the binding's root must be a
 * CardView, since the constructor casts it.
 */
package app.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import db.SavedVideoBinding;

public final class SavedVideoViewHolder extends RecyclerView.ViewHolder {
    public final SavedVideoBinding binding;

    public SavedVideoViewHolder(SavedVideoBinding savedVideoBinding) {
        super((CardView) savedVideoBinding.root);
        this.binding = savedVideoBinding;
    }
}
