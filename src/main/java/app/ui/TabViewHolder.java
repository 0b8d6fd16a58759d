package app.ui;

import androidx.recyclerview.widget.s1_2;

import com.google.android.gms.internal.ads.qt;

/**
 * Holds the qt binding for one tab row built by TabAdapter.g.
 */
public final class TabViewHolder extends s1_2 {
    public final qt binding;

    public TabViewHolder(qt binding) {
        super(binding.c());
        this.binding = binding;
    }
}
