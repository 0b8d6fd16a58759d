/*
 * Handles a tap on one DocumentFile row of MediaListAdapter in one of three ways chosen by
 * variant: play it (0), share it (1), or save a copy (any other value, including the 2 set by the
 * two-argument constructor). Every path first adds one to AppConfig.adCounter and then reaches the
 * host's listener. That listener must be set and must be the fragment class it is cast to. Playing
 * writes the file's Uri and flags into AppConfig before starting PlayActivity; saving hands the
 * copy to SaveMediaContinuation on the fragment's coroutine scope.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.PlayActivity;
import all.video.downloader.hdfreevideodownloader.R;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.documentfile.provider.DocumentFile;

import app.core.AppConfig;
import app.ui2.SaveMediaContinuation;
import app.ui2.WhatsAppHigherFragment;
import app.listeners.MediaListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.io.File;

public final class FileActionListener implements View.OnClickListener {
    public final int variant;
    public final MediaListAdapter host;
    public final DocumentFile file;

    /**
     * Used for the save action: variant is fixed at 2, which falls to the default branch.
     */
    public FileActionListener(MediaListAdapter mediaListAdapter, DocumentFile documentFile) {
        this.variant = 2;
        this.host = mediaListAdapter;
        this.file = documentFile;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0: {
                MediaListAdapter mediaListAdapter = this.host;
                DocumentFile documentFile = this.file;
                Intrinsics.checkNotNullParameter(documentFile, "$file");
                Intrinsics.checkNotNullParameter(mediaListAdapter, "this$0");
                AppConfig.adCounter = AppConfig.adCounter + 1;
                String name = documentFile.getName();
                Intrinsics.checkNotNull(name);
                // The type test looks only at the name and is case-sensitive, so a file named
                // clip.MP4 is handled as an image. getName can return null, which fails the check
                // above.
                boolean endsWith = name.endsWith(".mp4");
                // listener is read from the host at click time, not when this listener was built,
                // so it only has to be set by the time of the tap.
                MediaListener mediaListener = (MediaListener) mediaListAdapter.listener;
                if (mediaListener != null) {
                    WhatsAppHigherFragment whatsAppHigherFragment = (WhatsAppHigherFragment) mediaListener;
                    if (endsWith) {
                        // Both branches start the same activity and differ only in isVideo. The
                        // globals are written before the intent is sent.
                        AppConfig.isVideo = true;
                        AppConfig.fileUri = documentFile.getUri();
                        AppConfig.isOnlineMedia = false;
                        whatsAppHigherFragment.startActivity(new Intent(whatsAppHigherFragment.requireActivity(), PlayActivity.class));
                        whatsAppHigherFragment.requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                        return;
                    }
                    AppConfig.isVideo = false;
                    AppConfig.fileUri = documentFile.getUri();
                    AppConfig.isOnlineMedia = false;
                    whatsAppHigherFragment.startActivity(new Intent(whatsAppHigherFragment.requireActivity(), PlayActivity.class));
                    whatsAppHigherFragment.requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.no_animation);
                    return;
                }
                // Reached when the host's listener is null. The helper throws
                // UninitializedPropertyAccessException, so the throw null after it never runs.
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            case 1: {
                MediaListAdapter mediaListAdapter = this.host;
                DocumentFile documentFile = this.file;
                Intrinsics.checkNotNullParameter(documentFile, "$file");
                Intrinsics.checkNotNullParameter(mediaListAdapter, "this$0");
                AppConfig.adCounter = AppConfig.adCounter + 1;
                String name = documentFile.getName();
                Intrinsics.checkNotNull(name);
                boolean endsWith = name.endsWith(".mp4");
                MediaListener mediaListener = (MediaListener) mediaListAdapter.listener;
                if (mediaListener != null) {
                    WhatsAppHigherFragment whatsAppHigherFragment = (WhatsAppHigherFragment) mediaListener;
                    if (endsWith) {
                        // The share intent carries the DocumentFile's own Uri. Flag 1 is
                        // Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the chosen app read
                        // that Uri.
                        Intent intent = new Intent("android.intent.action.SEND");
                        intent.setType("video/*");
                        intent.putExtra("android.intent.extra.SUBJECT", "video");
                        intent.putExtra("android.intent.extra.STREAM", documentFile.getUri());
                        intent.addFlags(1);
                        // createChooser shows the picker every time instead of going straight to a
                        // default app.
                        whatsAppHigherFragment.startActivity(Intent.createChooser(intent, "Video"));
                        return;
                    }
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("image/*");
                    intent.putExtra("android.intent.extra.SUBJECT", "image");
                    intent.putExtra("android.intent.extra.STREAM", documentFile.getUri());
                    intent.addFlags(1);
                    whatsAppHigherFragment.startActivity(Intent.createChooser(intent, "Image"));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
            default: {
                MediaListAdapter mediaListAdapter = this.host;
                DocumentFile documentFile = this.file;
                Intrinsics.checkNotNullParameter(mediaListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(documentFile, "$file");
                AppConfig.adCounter = AppConfig.adCounter + 1;
                MediaListener mediaListener = (MediaListener) mediaListAdapter.listener;
                if (mediaListener != null) {
                    WhatsAppHigherFragment whatsAppHigherFragment = (WhatsAppHigherFragment) mediaListener;
                    // The toast is shown before the folder check, so it appears even when the
                    // folder cannot be made and nothing is saved.
                    Toast.makeText(whatsAppHigherFragment.requireContext(), "saving...", Toast.LENGTH_SHORT).show();
                    File externalFilesDir = whatsAppHigherFragment.requireActivity().getExternalFilesDir((String) null);
                    // The target folder sits directly under the app's external files directory.
                    // mkdir creates only this last level, so the parent must already exist.
                    String path = externalFilesDir + File.separator + "WhatsAppData";
                    File file = new File(path);
                    // exists() short-circuits, so mkdir runs only when the folder is missing. If
                    // mkdir fails, the tap ends with no copy and no error.
                    if (file.exists() || file.mkdir()) {
                        // The copy runs as a coroutine on the fragment's scope with default start,
                        // so onClick returns at once. The block receives the fragment, the source
                        // file and the target folder.
                        BuildersKt.launch(whatsAppHigherFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveMediaContinuation.SaveMediaContinuation(whatsAppHigherFragment, documentFile, file, continuation));
                        return;
                    }
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("listener");
                throw null;
            }
        }
    }

    /**
     * Used for play (0) and share (1). It also accepts any other value, and every such value takes
     * the save branch.
     */
    public FileActionListener(DocumentFile documentFile, MediaListAdapter mediaListAdapter, int variant) {
        this.variant = variant;
        this.file = documentFile;
        this.host = mediaListAdapter;
    }
}
