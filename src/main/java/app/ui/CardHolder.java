package app.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ItemBinding;

/**
 * The binding's root view must be a CardView, because it becomes the holder's root.
 */
public final class CardHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public CardHolder(ItemBinding itemBinding) {
        super((CardView) itemBinding.root);
        this.binding = itemBinding;
    }
}
