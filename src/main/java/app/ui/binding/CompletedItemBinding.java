/*
 * Inflates item_completed and finds the child views a completed or wallet row needs, keeping them
 * as final fields so the adapter reaches them without further lookups. inflate builds one from the
 * layout, while the constructor only stores views already found.
 */
package app.ui.binding;

import all.video.downloader.hdfreevideodownloader.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_completed, the row of the completed and wallet lists.
 */
public final class CompletedItemBinding {
    public final CardView root;
    public final ConstraintLayout itemLayout;
    public final ShapeableImageView thumbnail;
    public final FrameLayout menuButton;
    public final TextView sizeText;
    public final TextView nameText;

    public CompletedItemBinding(CardView root, ConstraintLayout itemLayout, ShapeableImageView thumbnail,
            FrameLayout menuButton, TextView sizeText, TextView nameText) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.thumbnail = thumbnail;
        this.menuButton = menuButton;
        this.sizeText = sizeText;
        this.nameText = nameText;
    }

    public static CompletedItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so the parent only supplies layout params and inflate does not
        // add the row to it.
        View root = inflater.inflate(R.layout.item_completed, parent, false);
        // id always holds the view being sought, so when a lookup returns null the error below
        // names that view; for example, a layout lacking sizeText fails with sizeText's resource
        // name.
        int id = R.id.itemLayout;
        ConstraintLayout itemLayout = ViewBindings.findChildViewById(root, id);
        if (itemLayout != null) {
            id = R.id.thumbnail;
            ShapeableImageView thumbnail = ViewBindings.findChildViewById(root, id);
            if (thumbnail != null) {
                id = R.id.menuButton;
                FrameLayout menuButton = ViewBindings.findChildViewById(root, id);
                if (menuButton != null) {
                    id = R.id.sizeText;
                    TextView sizeText = ViewBindings.findChildViewById(root, id);
                    if (sizeText != null) {
                        id = R.id.nameText;
                        TextView nameText = ViewBindings.findChildViewById(root, id);
                        if (nameText != null) {
                            // The root is cast to CardView, so the top element of item_completed
                            // must be a CardView or this throws ClassCastException.
                            return new CompletedItemBinding((CardView) root, itemLayout, thumbnail, menuButton, sizeText, nameText);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
