package app.dialog;

import com.google.android.gms.ads.AdListener;

/**
 * The one ad listener the screens hand to their banner and native ad loaders; kind tells which
 * screen's ad it listens to. The ad's own default callbacks are all it needs.
 */
public class AdEventListener extends AdListener {
    public final int kind;

    public AdEventListener(int kind) {
        this.kind = kind;
    }
}
