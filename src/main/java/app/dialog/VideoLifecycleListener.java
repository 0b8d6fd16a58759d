package app.dialog;

import com.google.android.gms.ads.VideoController;

/**
 * The one video lifecycle listener the screens hand to a native ad's video controller; kind tells
 * which screen's ad it listens to. The controller's own default callbacks are all it needs.
 */
public class VideoLifecycleListener extends VideoController.VideoLifecycleCallbacks {
    public final int kind;

    public VideoLifecycleListener(int kind) {
        this.kind = kind;
    }
}
