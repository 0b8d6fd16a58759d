package app.ui2;

import checks.Checks;
import continuations.Resumable;
import coroutines.SuspendBlock;
import failures.ResultChecks;
import lambdas.TwoArgFunction;
import results.UnitResult;
import support.TaskScope;

/**
 * Runs a single call on the host's adapter. The block completes in one pass and returns Unit.
 */
public final class RefreshAdapterCoroutine extends SuspendBlock implements TwoArgFunction {
    public final WhatsAppLowerFragment host;

    public RefreshAdapterCoroutine(WhatsAppLowerFragment host_, Resumable completion) {
        super(completion);
        this.host = host_;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new RefreshAdapterCoroutine(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefreshAdapterCoroutine coroutine = (RefreshAdapterCoroutine) create((TaskScope) scope, (Resumable) continuation);
        UnitResult result = UnitResult.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultChecks.rethrowFailure(state);
        androidx.recyclerview.widget.q0_2 adapter = this.host.adapter;
        // If the adapter has not been set yet, this fails with an uninitialized-property error
        // rather than silently skipping.
        if (adapter != null) {
            adapter.d();
            return UnitResult.INSTANCE;
        }
        Checks.throwUninitialized("adapter");
        throw null;
    }
}
