package app.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.s1_2;

import app.ui.binding.ItemBinding;

/**
 * The binding's primary view must be a CardView, because it becomes the holder's root.
 */
public final class CardHolder extends s1_2 {
    public final ItemBinding binding;

    public CardHolder(ItemBinding itemBinding) {
        super((CardView) itemBinding.primary);
        this.binding = itemBinding;
    }
}
