package app.ui;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.s1_2;

import com.google.android.gms.internal.ads.qt;

public final class AdCardViewHolder extends s1_2 {
    public final qt binding;

    /**
     * Holds an ad row. The cast to CardView throws ClassCastException for any other view.
     */
    public AdCardViewHolder(qt adBinding) {
        super((CardView) adBinding.I);
        this.binding = adBinding;
    }
}
