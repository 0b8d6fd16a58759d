package app.ui;

import all.video.downloader.hdfreevideodownloader.Activities.BookmarkActivity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import alert.AlertDialogBuilder;
import alert.AlertParams;

import callbacks.BookmarkActivityListener;

import model.Bookmark;

import util.Checks;

/**
 * kind 0 asks before deleting the bookmark; any other kind hands the bookmark back to
 * BookmarkActivity and closes it.
 */
public final class BookmarkClickListener implements View.OnClickListener {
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
                    Checks.checkParameterNotNull(owner, "this$0");
                    Checks.checkParameterNotNull(bookmark, "$bookmark");
                    AlertDialogBuilder builder = new AlertDialogBuilder(owner.context);
                    builder.setTitle("Delete Bookmark");
                    AlertParams p = builder.params;
                    p.message = "You want to remove bookmark?";
                    // "Yes" runs DeleteConfirmListener with kind 0, which is its bookmark branch.
                    DeleteConfirmListener confirmListener = new DeleteConfirmListener(owner, bookmark, 0);
                    p.positiveButtonText = "Yes";
                    p.positiveButtonListener = confirmListener;
                    DialogDismissListener dismissListener = new DialogDismissListener(0);
                    p.negativeButtonText = "No";
                    p.negativeButtonListener = dismissListener;
                    builder.create().show();
                    return;
                }
            default:
                {
                    Checks.checkParameterNotNull(owner, "this$0");
                    Checks.checkParameterNotNull(bookmark, "$bookmark");
                    BookmarkActivityListener listener = (BookmarkActivityListener) owner.listener;
                    if (listener == null) {
                        Checks.throwUninitialized("listener");
                        throw null;
                    }
                    // The listener must be the BookmarkActivity itself, otherwise the cast throws.
                    Activity activity = (BookmarkActivity) listener;
                    Intent intent = new Intent();
                    // The bookmark travels as a Serializable extra under "PARAMS" with result code
                    // 4, so both must stay in step with the receiving side.
                    intent.putExtra("PARAMS", bookmark);
                    activity.setResult(4, intent);
                    // setResult comes before finish() so the result is delivered.
                    activity.finish();
                    return;
                }
        }
    }
}
