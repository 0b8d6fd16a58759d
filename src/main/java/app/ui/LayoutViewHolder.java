/*
 * Wraps a DateHeaderBinding as a RecyclerView row, using getRoot() as the item view and keeping
 * the binding.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.header.DateHeaderBinding;

public final class LayoutViewHolder extends RecyclerView.ViewHolder {
    public final DateHeaderBinding binding;

    public LayoutViewHolder(DateHeaderBinding dateHeaderBinding) {
        super(dateHeaderBinding.getRoot());
        this.binding = dateHeaderBinding;
    }
}
