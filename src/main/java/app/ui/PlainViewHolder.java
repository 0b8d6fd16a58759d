/*
 * Wraps an ItemBinding as a row using getRoot() with no cast, unlike CardViewHolder, which needs a
 * CardView root.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class PlainViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public PlainViewHolder(ItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
