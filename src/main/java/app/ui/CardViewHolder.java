/*
 * Wraps an ItemBinding as a RecyclerView row; its root must be a CardView, or the constructor's
 * cast throws.
 */
package app.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public CardViewHolder(ItemBinding itemBinding) {
        super((CardView) itemBinding.root);
        this.binding = itemBinding;
    }
}
