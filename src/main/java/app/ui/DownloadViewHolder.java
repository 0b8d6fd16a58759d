/*
 * Wraps a CompletedItemBinding so each RecyclerView row reuses its inflated views without looking
 * them up again.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CompletedItemBinding;

public final class DownloadViewHolder extends RecyclerView.ViewHolder {
    public final CompletedItemBinding binding;

    public DownloadViewHolder(CompletedItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}
