package app.ui.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds view references for a layout with a text view and a single {@link RecyclerView}.
 */
public final class ListScreenBinding {

    public final ConstraintLayout root;

    public final TextView titleView;

    public final RecyclerView listView;

    /**
     * Stores the views exactly as passed, with no null checks; the final fields cannot be rebound
     * after construction.
     */
    public ListScreenBinding(ConstraintLayout root, TextView titleView, RecyclerView listView, int variant) {
        this.root = root;
        this.titleView = titleView;
        this.listView = listView;
    }
}
