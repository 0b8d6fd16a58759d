/*
 * Wraps an ItemStatusLinkBinding as a RecyclerView row, passing its root to the base holder and
 * keeping the binding for the adapter to fill.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import databinding.ItemStatusLinkBinding;

public final class AdCardViewHolder extends RecyclerView.ViewHolder {
    public final ItemStatusLinkBinding binding;

    /**
     * Holds a found-link row.
     */
    public AdCardViewHolder(ItemStatusLinkBinding adBinding) {
        super(adBinding.root);
        this.binding = adBinding;
    }
}
