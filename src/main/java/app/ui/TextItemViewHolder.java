/*
 * Holds the history-style ItemBinding used for MediaListAdapter mode 0 bookmark rows, rooted at
 * the binding's root view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

public final class TextItemViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public TextItemViewHolder(ItemBinding itemBinding) {
        super(itemBinding.getRoot());
        this.binding = itemBinding;
    }
}
