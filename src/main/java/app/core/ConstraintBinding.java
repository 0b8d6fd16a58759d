package app.core;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of dp_layout, one image row of the completed screen. kind is the caller's layout number
 * (1) and changes nothing.
 */
public final class ConstraintBinding {
    public final ConstraintLayout root;
    public final ImageView dpImage;
    public final ImageView shareButton;

    public ConstraintBinding(ConstraintLayout root, ImageView dpImage, ImageView shareButton, int kind) {
        this.root = root;
        this.dpImage = dpImage;
        this.shareButton = shareButton;
    }
}
