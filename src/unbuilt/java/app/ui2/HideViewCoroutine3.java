/*
 * Hides the host fragment's loading view as a one-step coroutine body. invoke makes a new instance
 * through create with the given completion and runs invokeSuspend with the Unit result as its
 * state.
 */
package app.ui2;

import continuations.Resumable;
import coroutines.SuspendBlock;
import failures.ResultChecks;
import lambdas.TwoArgFunction;
import results.UnitResult;
import support.TaskScope;

public final class HideViewCoroutine3 extends SuspendBlock implements TwoArgFunction {
    public final WhatsAppLowerFragment host;

    public HideViewCoroutine3(WhatsAppLowerFragment host_, Resumable completion) {
        super(completion);
        this.host = host_;
    }

    @Override
    public final Resumable create(Object value, Resumable completion) {
        return new HideViewCoroutine3(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        HideViewCoroutine3 coroutine = (HideViewCoroutine3) create((TaskScope) scope, (Resumable) continuation);
        UnitResult result = UnitResult.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        // Throws only if the incoming state is a failure, which the Unit passed by invoke never
        // is.
        ResultChecks.rethrowFailure(state);
        // 8 is View.GONE, so the view disappears and also stops taking layout space.
        this.host.getBinding().loadingView.setVisibility(8);
        return UnitResult.INSTANCE;
    }
}
