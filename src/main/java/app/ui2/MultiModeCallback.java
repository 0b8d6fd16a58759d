package app.ui2;

import com.downloader.OnCancelListener;
import com.downloader.OnPauseListener;
import com.downloader.OnStartOrResumeListener;

// One class serving several callback interfaces; mode selects which body runs.
public final class MultiModeCallback implements OnStartOrResumeListener, OnPauseListener, OnCancelListener {
    /**
     * Selects which branch runs in each callback method. A mode has meaning only for the method
     * whose switch lists it; elsewhere it falls to that method's default.
     */
    public final int mode;

    public MultiModeCallback(int mode) {
        this.mode = mode;
    }

    /**
     * Modes 0, 1 and 2 are the start-or-resume, pause and cancel listeners of a download; none of
     * them does anything.
     */
    @Override
    public final void onStartOrResume() {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onCancel() {
    }
}
