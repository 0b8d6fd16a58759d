package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.core.ConstraintBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintBinding binding;

    public ConstraintViewHolder(ConstraintBinding constraintBinding) {
        super(constraintBinding.root);
        this.binding = constraintBinding;
    }
}
