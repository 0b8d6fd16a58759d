package app.ui;

import androidx.recyclerview.widget.s1_2;

import com.google.android.gms.internal.ads.qt;

/**
 * Holds the qt binding for a row bound by TabBindingLambda's default kind.
 */
public final class DownloadViewHolder extends s1_2 {
    public final qt binding;

    public DownloadViewHolder(qt binding) {
        super(binding.c());
        this.binding = binding;
    }
}
