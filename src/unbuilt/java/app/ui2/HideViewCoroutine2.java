/*
 * Hides SavedVideoFragment's loadingView from a coroutine body: invoke runs a fresh copy made by
 * create, and invokeSuspend sets the view to GONE and returns Unit.
 */
package app.ui2;

import app.async.CoroutineScope;
import app.base.Unit;
import app.continuations.Continuation;
import app.coroutines.SuspendLambda;
import app.functions.Function2;
import app.results.ResultKt;

public final class HideViewCoroutine2 extends SuspendLambda implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HideViewCoroutine2) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new HideViewCoroutine2(this.fragment, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // 8 is View.GONE, so the view both disappears and stops taking layout space.
        this.fragment.getBinding().loadingView.setVisibility(8);
        return Unit.INSTANCE;
    }

    public final SavedVideoFragment fragment;

    /**
     * Only the fragment is kept, and create passes it on to each new run.
     */
    public HideViewCoroutine2(SavedVideoFragment savedVideoFragment, Continuation continuation) {
        super(continuation);
        this.fragment = savedVideoFragment;
    }
}
