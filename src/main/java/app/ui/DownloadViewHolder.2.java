package app.ui;

import androidx.recyclerview.widget.s1_2;

import app.ui.binding.ItemBinding2;

public final class DownloadViewHolder extends s1_2 {
    public final ItemBinding2 binding;

    /**
     * Uses the binding's root as the row view and keeps the binding for later updates.
     */
    public DownloadViewHolder(ItemBinding2 itemBinding2) {
        super(itemBinding2.getRoot());
        this.binding = itemBinding2;
    }
}
