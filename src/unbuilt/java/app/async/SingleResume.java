/*
 * Resumes a continuation according to a decision flag that is updated atomically. From 0 the
 * result is claimed without dispatch, from 1 it is dispatched through the intercepted
 * continuation, and from any other value a resume throws.
 */
package app.async;

import com.google.android.gms.internal.measurement.o3_2;

import coroutines.DispatchedContinuation;

import intrinsics.CoroutineLauncher;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import results.Validation;

public final class SingleResume extends DispatchedContinuation {
    public static final AtomicIntegerFieldUpdater DECISION_UPDATER = AtomicIntegerFieldUpdater.newUpdater(SingleResume.class, "_decision");
    /**
     * Read and changed only through DECISION_UPDATER; it starts at 0.
     */
    private volatile int _decision;

    protected SingleResume() {
        super(null, null);
    }

    @Override
    public final void resumeCancellableWith(Object resumePayload) {
        // Cancellable resumes follow the same decision path as plain ones.
        resumeWith(resumePayload);
    }

    @Override
    public final void resumeWith(Object resumePayload) {
        // Moving from 0 to 2 claims the result without dispatching; state 1 dispatches it below.
        while (true) {
            int decision = DECISION_UPDATER.get(this);
            if (decision != 0) {
                if (decision == 1) {
                    break;
                }
                throw new IllegalStateException("Already resumed".toString());
            } else if (DECISION_UPDATER.compareAndSet(this, 0, 2)) {
                return;
            }
        }
        o3_2.c(CoroutineLauncher.intercepted(continuation), Validation.recoverResult(resumePayload), null);
    }
}
