/*
 * Wraps a CompletedItemBinding as a RecyclerView row, handing the binding's root view to the
 * ViewHolder as its item view.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.CompletedItemBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final CompletedItemBinding binding;

    public BindingViewHolder(CompletedItemBinding qtBinding) {
        super(qtBinding.root);
        this.binding = qtBinding;
    }
}
