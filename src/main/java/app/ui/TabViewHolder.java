package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.NewTabItemBinding;

/**
 * Holds the new_tab_item binding for one tab row built by TabAdapter.onCreateViewHolder.
 */
public final class TabViewHolder extends RecyclerView.ViewHolder {
    public final NewTabItemBinding binding;

    public TabViewHolder(NewTabItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
