/*
 * Handles a tap on a bookmark row in one of two ways chosen by kind. Kind 0 asks the user to
 * confirm removing the bookmark: Yes hands the work to DeleteConfirmListener of kind 0, and No
 * goes to DismissClickListener. Any other kind returns the bookmark as the result of the
 * BookmarkActivity that owner.listener refers to, then closes that activity.
 */
package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.BookmarkActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import callbacks.BookmarkActivityListener;

import model.Bookmark;

import kotlin.jvm.internal.Intrinsics;

public final class BookmarkClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; only 0 has its own branch, and every other value takes the
     * return-result path.
     */
    public final int kind;
    public final MediaListAdapter owner;
    public final Bookmark bookmark;

    public BookmarkClickListener(MediaListAdapter owner, Bookmark bookmark, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.bookmark = bookmark;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Bookmark bookmark = this.bookmark;
        MediaListAdapter owner = this.owner;
        switch (kind) {
            case 0:
                {
                    // Throws if either captured value is null, before any dialog is built.
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(bookmark, "$bookmark");
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.context);
                    builder.setTitle("Delete Bookmark");
                    builder.setMessage("You want to remove bookmark?");
                    DeleteConfirmListener confirmListener = new DeleteConfirmListener(owner, bookmark, 0);
                    builder.setPositiveButton("Yes", confirmListener);
                    DismissClickListener dismissListener = new DismissClickListener(0);
                    builder.setNegativeButton("No", dismissListener);
                    builder.create().show();
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(owner, "this$0");
                    Intrinsics.checkNotNullParameter(bookmark, "$bookmark");
                    // owner.listener must be set before a tap and must be a BookmarkActivity, or
                    // this check or the casts below throw.
                    BookmarkActivityListener listener = (BookmarkActivityListener) owner.listener;
                    if (listener == null) {
                        // This call always throws, so the line after it is never reached.
                        Intrinsics.throwUninitializedPropertyAccessException("listener");
                        throw null;
                    }
                    Activity activity = (BookmarkActivity) listener;
                    Intent intent = new Intent();
                    intent.putExtra("PARAMS", bookmark);
                    // The caller receives result code 4, with the bookmark under the "PARAMS"
                    // extra; finishing right after setResult delivers it.
                    activity.setResult(4, intent);
                    activity.finish();
                    return;
                }
        }
    }
}
