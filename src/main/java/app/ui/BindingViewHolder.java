package app.ui;

import androidx.recyclerview.widget.s1_2;

import com.google.android.gms.internal.ads.qt;

/**
 * Holder that keeps its binding object so callers can reach the row's views.
 */
public final class BindingViewHolder extends s1_2 {
    public final qt binding;

    public BindingViewHolder(qt qtBinding) {
        super(qtBinding.c());
        this.binding = qtBinding;
    }
}
