/*
 * A coroutine body run for a SavedVideoFragment after an error: it makes the progress bar visible
 * and then reacts to the RuntimeException's message. Three exact messages are recognised, and any
 * other message, or a null one, ends after the bar change.
 */
package app.ui2;

import android.view.View;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import app.core.LogTags;

import android.widget.Toast;

public final class ShowErrorToast extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RuntimeException error;
    public final SavedVideoFragment fragment;

    public ShowErrorToast(SavedVideoFragment fragment, RuntimeException runtimeException, Continuation frame) {
        super(2, frame);
        this.fragment = fragment;
        this.error = runtimeException;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowErrorToast) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // The bar is made visible first, on every path, including messages that are not
        // recognised.
        this.fragment.getBinding().progressBar.setVisibility(View.VISIBLE);
        String message = this.error.getMessage();
        if (message != null) {
            // The hash picks the candidate string and equals then confirms the exact text, so a
            // different message that happens to share a hash does nothing.
            int hashCode = message.hashCode();
            if (hashCode != -1874852564) {
                if (hashCode != 2439591) {
                    // Only refreshes the adapter's rows; no toast is shown for this message.
                    if (hashCode == 1237879733 && message.equals("Length exception")) {
                        this.fragment.getAdapter().notifyDataSetChanged();
                    }
                } else if (message.equals("Null")) {
                    String str = LogTags.tag;
                    // The toast text matches the message word for word.
                    Toast.makeText(this.fragment.requireContext(), "Null", Toast.LENGTH_LONG).show();
                }
            } else if (message.equals("Path don't exist")) {
                String str2 = LogTags.tag;
                // Here the toast wording differs from the matched message text.
                Toast.makeText(this.fragment.requireContext(), "Path not exist", Toast.LENGTH_LONG).show();
            }
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation frame) {
        return new ShowErrorToast(this.fragment, this.error, frame);
    }
}
