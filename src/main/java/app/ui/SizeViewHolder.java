/*
 * Holds the ItemBinding for a SizeListAdapter row, whose root becomes the ViewHolder's item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class SizeViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public SizeViewHolder(ItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
