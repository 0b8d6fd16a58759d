/*
 * One-shot coroutine body for SavedVideoFragment that hides the binding's titleView. create copies
 * the owner into a fresh instance for each launch. invoke builds that instance and runs
 * invokeSuspend directly with Unit, and invokeSuspend rethrows a failed resume value before
 * touching the view.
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

public final class HideViewCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideoFragment owner;

    public HideViewCoroutine(SavedVideoFragment owner, Continuation completion) {
        super(2, completion);
        this.owner = owner;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        return new HideViewCoroutine(owner, completion);
    }

    @Override
    public final Object invoke(Object x, Object x2) {
        HideViewCoroutine coroutine = (HideViewCoroutine) create((CoroutineScope) x, (Continuation) x2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    /**
     * View.GONE hides noFilesText and frees its layout space.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        // When the resumed value is a failure result this rethrows it, so the view keeps its
        // visibility.
        ResultKt.throwOnFailure(obj);
        owner.getBinding().titleView.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
