/*
 * Keeps the views of a history date-header row as final fields. getRoot returns the top
 * ConstraintLayout typed as a plain View.
 */
package app.ui.header;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Binding of history_recycler_view_list_item_date_header: the date header row of the history list.
 */
public final class DateHeaderBinding {
    public final ConstraintLayout root;
    public final FrameLayout dateContainer;
    public final ConstraintLayout header;
    public final TextView text;

    public DateHeaderBinding(ConstraintLayout root, FrameLayout dateContainer, ConstraintLayout header, TextView text, int kind) {
        this.root = root;
        this.dateContainer = dateContainer;
        this.header = header;
        this.text = text;
    }

    /**
     * Returned as View, so callers that need the ConstraintLayout read root directly.
     */
    public View getRoot() {
        return this.root;
    }
}
