/*
 * Handles clicks on a saved-media row of MediaListAdapter by passing them to the adapter's
 * listener, which must be a FileActionListener. The action value picks the call: 0 opens the file,
 * 1 shares it, and any other value asks for the delete dialog. For open and share, a name ending
 * in ".mp4" selects the video method and any other name the image method, while an empty name does
 * nothing. A null listener throws an UninitializedPropertyAccessException naming "listener".
 */
package app.ui;

import android.view.View;

import java.io.File;

import app.listener.FileActionListener;
import kotlin.jvm.internal.Intrinsics;

public final class FileActionClickListener implements View.OnClickListener {
    public final int action;
    public final MediaListAdapter adapter;
    public final File file;

    /**
     * The two-argument form always sets action 2, so the click falls to the default branch and
     * requests the delete dialog.
     */
    public FileActionClickListener(MediaListAdapter adapter, File file) {
        this.action = 2;
        this.adapter = adapter;
        this.file = file;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        File file;
        MediaListAdapter adapter;
        switch (this.action) {
            case 0:
                file = this.file;
                adapter = this.adapter;
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                CharSequence name = file.getName();
                if (!(name == null || name.length() == 0)) {
                    String name2 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name2, "file.name");
                    // The suffix test is case-sensitive: "clip.mp4" goes to openVideo, while
                    // "clip.MP4" or "photo.jpg" goes to openImage.
                    boolean isVideo = name2.endsWith(".mp4");
                    // The cast throws ClassCastException if listener holds any other type; a null
                    // value passes the cast and is caught by the check below.
                    FileActionListener fileActionListener = (FileActionListener) adapter.listener;
                    if (fileActionListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        // Unreachable, since the call above always throws.
                        throw null;
                    }
                    if (isVideo) {
                        fileActionListener.openVideo(file);
                    } else {
                        fileActionListener.openImage(file);
                    }
                }
                return;
            case 1:
                file = this.file;
                adapter = this.adapter;
                Intrinsics.checkNotNullParameter(file, "$file");
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                CharSequence name3 = file.getName();
                if (!(name3 == null || name3.length() == 0)) {
                    String name4 = file.getName();
                    Intrinsics.checkNotNullExpressionValue(name4, "file.name");
                    boolean isVideo2 = name4.endsWith(".mp4");
                    FileActionListener fileActionListener2 = (FileActionListener) adapter.listener;
                    if (fileActionListener2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    if (isVideo2) {
                        fileActionListener2.shareVideo(file);
                    } else {
                        fileActionListener2.shareImage(file);
                    }
                }
                return;
            default:
                MediaListAdapter mediaListAdapter = this.adapter;
                File file2 = this.file;
                Intrinsics.checkNotNullParameter(mediaListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(file2, "$file");
                // The delete path skips the name check, so even a file with an empty name reaches
                // showDeleteDialog.
                FileActionListener listener = (FileActionListener) mediaListAdapter.listener;
                if (listener != null) {
                    listener.showDeleteDialog(file2);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("listener");
                    throw null;
                }
        }
    }

    /**
     * MediaListAdapter mode 3 uses this form with action 0 for the thumbnail and action 1 for the
     * share button.
     */
    public FileActionClickListener(File file, MediaListAdapter adapter, int action) {
        this.action = action;
        this.file = file;
        this.adapter = adapter;
    }
}
