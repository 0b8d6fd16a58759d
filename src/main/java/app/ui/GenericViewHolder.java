package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemProgressDownloadsBinding;

public final class GenericViewHolder extends RecyclerView.ViewHolder {
    public final ItemProgressDownloadsBinding binding;

    /**
     * Uses the binding's root as the row view and keeps the binding for later updates.
     */
    public GenericViewHolder(ItemProgressDownloadsBinding itemBinding2) {
        super(itemBinding2.getRoot());
        this.binding = itemBinding2;
    }
}
