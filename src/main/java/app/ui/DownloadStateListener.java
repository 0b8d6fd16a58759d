/*
 * Handles taps on the pause and resume controls of a download row, with one instance per control
 * chosen by kind. Each tap first swaps which of the two containers the row's GenericViewHolder
 * binding shows, then reaches the DownloadFragment through the adapter's listener. Kind 0 hands
 * the row's LiveData and holder to the fragment's startDownload. Any other kind increments the
 * shared AppConfig.adCounter and launches DownloadCompletionMarker in the fragment's scope. The
 * lightDownload LiveData is the one the adapter created for this row when it was bound.
 */
package app.ui;

import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConfig;
import app.listener.DownloadActionListener;
import app.ui.binding.ItemBinding2;
import app.ui2.DownloadCompletionMarker;
import app.ui2.DownloadFragment;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

public final class DownloadStateListener implements View.OnClickListener {
    public final int kind;
    /**
     * Must be a GenericViewHolder, because onClick casts it and throws ClassCastException
     * otherwise.
     */
    public final RecyclerView.ViewHolder holder;
    public final DownloadsAdapter owner;
    /**
     * Identifies this row's download to the fragment and to the marker.
     */
    public final MutableLiveData lightDownload;

    public DownloadStateListener(RecyclerView.ViewHolder holder, DownloadsAdapter owner, MutableLiveData lightDownload, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.lightDownload = lightDownload;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        MutableLiveData lightDownload = this.lightDownload;
        DownloadsAdapter owner = this.owner;
        RecyclerView.ViewHolder holder = this.holder;
        // kind 0 shows the pause control and starts the download; any other kind shows the resume control
        // and pauses the download
        switch (kind) {
            case 0:
                {
                    Intrinsics.checkNotNullParameter(holder, "$holder");
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(lightDownload, "$lightDownload");
                    GenericViewHolder downloadViewHolder = (GenericViewHolder) holder;
                    ItemBinding2 binding = downloadViewHolder.binding;
                    // The visibility swap happens before the listener check, so if the listener is
                    // unset the row already shows the new control when the exception is thrown.
                    binding.resumeContainer.setVisibility(View.GONE);
                    binding.pauseContainer.setVisibility(View.VISIBLE);
                    DownloadActionListener listener = (DownloadActionListener) owner.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    ((DownloadFragment) listener).startDownload(lightDownload, downloadViewHolder);
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(holder, "$holder");
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(lightDownload, "$lightDownload");
                    ItemBinding2 binding = ((GenericViewHolder) holder).binding;
                    binding.resumeContainer.setVisibility(View.VISIBLE);
                    binding.pauseContainer.setVisibility(View.GONE);
                    DownloadActionListener listener = (DownloadActionListener) owner.listener;
                    if (listener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    DownloadFragment downloadFragment = (DownloadFragment) listener;
                    // A plain static increment on the click thread, done before the coroutine is
                    // launched, so each tap on this control adds one even if the marker never
                    // runs.
                    AppConfig.adCounter = AppConfig.adCounter + 1;
                    CoroutineDispatcher dispatcher = Dispatchers.getIO();
                    MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
                    DownloadCompletionMarker marker = new DownloadCompletionMarker(lightDownload, null);
                    // Runs the completion marker for lightDownload within the fragment's scope on
                    // the main dispatcher, after the counter update above. The marker pauses the download.
                    BuildersKt.launch(downloadFragment.fragmentScope, mainDispatcher, CoroutineStart.DEFAULT, marker);
                    // Returns without waiting; the launched marker runs later, whenever the main
                    // dispatcher reaches it.
                    return;
                }
        }
    }
}
