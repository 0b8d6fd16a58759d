/*
 * Wraps a continuation and forwards completion results to it. resumeDirect passes the converted
 * result straight to the continuation. resumeCancellableWith hands the continuation's context and
 * the converted result to o3_2.c. The wrapped continuation doubles as the caller frame when it
 * implements CoroutineStackFrame.
 */
package coroutines;

import async.DispatchedBase;

import com.google.android.gms.internal.measurement.o3_2;

import continuation.Continuation;
import continuation.CoroutineContext;

import launch.CoroutineLauncher;

import stack.CoroutineStackFrame;

import validation.Validation;

/**
 * Coroutine that hands its result on to the wrapped continuation.
 */
public class DispatchedContinuation extends DispatchedBase implements CoroutineStackFrame {

    public final Continuation continuation;

    public DispatchedContinuation(Continuation continuation, CoroutineContext context) {
        super(context, true);
        this.continuation = continuation;
    }

    @Override
    public final CoroutineStackFrame getCallerFrame() {
        Continuation continuation = this.continuation;
        // Returns null when the wrapped continuation does not implement CoroutineStackFrame.
        return continuation instanceof CoroutineStackFrame ? (CoroutineStackFrame) continuation : null;
    }

    @Override
    public void resumeCancellableWith(Object obj) {
        o3_2.c(CoroutineLauncher.contextOf(continuation), Validation.toResult(obj), null);
    }

    @Override
    public void resumeDirect(Object result) {
        // Both resume paths first pass the raw value through Validation.toResult, so the value is
        // converted the same way on either path.
        continuation.resumeWith(Validation.toResult(result));
    }

    @Override
    public final boolean isScoped() {
        return true;
    }
}
