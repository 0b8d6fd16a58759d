package app.ui;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.o_2;
import androidx.lifecycle.y_2;
import androidx.recyclerview.widget.s1_2;

import async.DispatcherRegistry;
import async.MainDispatcher;

import app.ui.binding.ItemBinding2;

import callbacks.DownloadActionListener;

import core.SessionState;

import coroutines.CoroutineLauncher;

import coroutines.MainDispatcherLoader;

import scheduler.BackgroundDispatcher;

import app.ui2.DownloadCompletionMarker;
import app.ui2.DownloadFragment;

import util.Checks;

/**
 * One click handler for a download row. kind picks the action, and holder must be a
 * DownloadViewHolder or the cast throws ClassCastException.
 */
public final class DownloadStateListener implements View.OnClickListener {
    public final int kind;
    public final s1_2 holder;
    public final DownloadsAdapter owner;
    public final y_2 lightDownload;

    public DownloadStateListener(s1_2 holder, DownloadsAdapter owner, y_2 lightDownload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.lightDownload = lightDownload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        y_2 lightDownload = this.lightDownload;
        DownloadsAdapter owner = this.owner;
        s1_2 holder = this.holder;
        // kind 0 shows the pause control and starts the download; any other kind shows the resume control
        switch (kind) {
            // Hides resume, shows pause, then hands the row to the fragment to start the download.
            case 0:
                {
                    Checks.checkParameterNotNull(holder, "$holder");
                    Checks.checkParameterNotNull(owner, "this$0");
                    Checks.checkParameterNotNull(lightDownload, "$lightDownload");
                    DownloadViewHolder downloadViewHolder = (DownloadViewHolder) holder;
                    // Visibility 8 is GONE and 0 is VISIBLE.
                    ItemBinding2 binding = downloadViewHolder.binding;
                    ((FrameLayout) binding.resumeContainer).setVisibility(8);
                    ((FrameLayout) binding.pauseContainer).setVisibility(0);
                    DownloadActionListener listener = (DownloadActionListener) owner.listener;
                    // The controls are switched before this check, so they stay switched even when
                    // a null listener throws.
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    ((DownloadFragment) listener).startDownload(lightDownload, downloadViewHolder);
                    return;
                }
            default:
                {
                    Checks.checkParameterNotNull(holder, "$holder");
                    Checks.checkParameterNotNull(owner, "this$0");
                    Checks.checkParameterNotNull(lightDownload, "$lightDownload");
                    ItemBinding2 binding = ((DownloadViewHolder) holder).binding;
                    ((FrameLayout) binding.resumeContainer).setVisibility(0);
                    ((FrameLayout) binding.pauseContainer).setVisibility(8);
                    DownloadActionListener listener = (DownloadActionListener) owner.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    // Only a DownloadFragment listener is supported here; any other implementation
                    // fails the cast.
                    DownloadFragment downloadFragment = (DownloadFragment) listener;
                    SessionState.counter = o_2.o(SessionState.counter, 1);
                    BackgroundDispatcher dispatcher = DispatcherRegistry.background;
                    MainDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
                    DownloadCompletionMarker marker = new DownloadCompletionMarker(lightDownload, null);
                    // Runs the completion marker for lightDownload within the fragment's scope on
                    // the main dispatcher, after the counter update above.
                    CoroutineLauncher.launch(downloadFragment.scope, mainDispatcher, marker, 2);
                    return;
                }
        }
    }
}
