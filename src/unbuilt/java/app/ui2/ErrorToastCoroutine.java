/*
 * Reports a RuntimeException on SavedVideoFragment's screen. invokeSuspend makes errorView
 * visible, then reacts to three exact messages: two of them show a long toast, and the third calls
 * the fragment adapter's d(). invoke runs a fresh copy built by create, which carries over the
 * fragment and the exception.
 */
package app.ui2;

import android.widget.Toast;

import app.async.CoroutineScope;
import app.base.Unit;
import app.continuations.Continuation;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.results.ResultKt;
import app.util.AppConstants;

public final class ErrorToastCoroutine extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ErrorToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ErrorToastCoroutine(this.fragment, this.exception, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // 0 is View.VISIBLE; this step runs for every exception, including one with a null
        // message.
        this.fragment.getBinding().errorView.setVisibility(0);
        String message = this.exception.getMessage();
        if (message != null) {
            // Branches on message.hashCode() and confirms each branch with equals, so only an
            // exact, case-sensitive match acts; any other message leaves only the error view
            // shown.
            switch (message.hashCode()) {
                case -1874852564:
                    if (message.equals("Path don't exist")) {
                        String str = AppConstants.DEFAULT_TEXT;
                        // Duration 1 is Toast.LENGTH_LONG; the toast text differs from the matched
                        // message.
                        Toast.makeText(this.fragment.g0(), "Path not exist", 1).show();
                        break;
                    }
                    break;
                case 2439591:
                    if (message.equals("Null")) {
                        String str2 = AppConstants.DEFAULT_TEXT;
                        Toast.makeText(this.fragment.g0(), "Null", 1).show();
                        break;
                    }
                    break;
                case 1237879733:
                    if (message.equals("Length exception")) {
                        // This message shows no toast and only calls the adapter's d().
                        this.fragment.getAdapter().d();
                        break;
                    }
                    break;
            }
        }
        return Unit.INSTANCE;
    }

    public final SavedVideoFragment fragment;
    public final RuntimeException exception;

    /**
     * Both values are kept so create can copy them into each new run.
     */
    public ErrorToastCoroutine(SavedVideoFragment savedVideoFragment, RuntimeException runtimeException, Continuation continuation) {
        super(continuation);
        this.fragment = savedVideoFragment;
        this.exception = runtimeException;
    }
}
