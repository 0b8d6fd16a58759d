/*
 * Row holder that keeps its row's ItemBinding2, so DownloadProgressListener can show each progress
 * report in the row's views.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding2;

public final class GenericViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding2 binding;

    public GenericViewHolder(ItemBinding2 itemBinding2) {
        // The binding's root view becomes this holder's item view.
        super(itemBinding2.getRoot());
        this.binding = itemBinding2;
    }
}
