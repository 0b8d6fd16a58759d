package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.s1_2;

import app.core.ConstraintBinding;

public final class ConstraintViewHolder extends s1_2 {
    public final ConstraintBinding binding;

    /**
     * The binding's root must be a ConstraintLayout, or the cast throws ClassCastException.
     */
    public ConstraintViewHolder(ConstraintBinding constraintBinding) {
        super((ConstraintLayout) constraintBinding.root);
        this.binding = constraintBinding;
    }
}
