package app.ui;

import android.view.View;

public final class ConsumeLongClickListener implements View.OnLongClickListener {
    /**
     * kind is ignored, so both kinds behave the same.
     */
    public ConsumeLongClickListener(int kind) {
    }

    // Consumes every long click so nothing else reacts to it
    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        return true;
    }
}
