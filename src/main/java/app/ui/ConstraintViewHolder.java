/*
 * Wraps a ConstraintBinding as a RecyclerView row and keeps the binding for the adapter; its root
 * must be a ConstraintLayout, or the cast throws.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.core.ConstraintBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintBinding binding;

    public ConstraintViewHolder(ConstraintBinding constraintBinding) {
        super((ConstraintLayout) constraintBinding.root);
        this.binding = constraintBinding;
    }
}
