/*
 * A coroutine body that takes the SavedVideoFragment's progress bar out of the layout when it
 * runs.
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

public final class HideProgressBarTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideoFragment fragment;

    public HideProgressBarTask(SavedVideoFragment fragment, Continuation frame) {
        super(2, frame);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Makes a fresh task for the given continuation through create and runs it at once with
        // Unit, returning whatever invokeSuspend returns.
        return ((HideProgressBarTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the value it is resumed with is a failed Result, so the view is left
        // untouched in that case.
        ResultKt.throwOnFailure(obj);
        // View.GONE, so the bar stops taking layout space instead of only being hidden.
        this.fragment.getBinding().progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation frame) {
        return new HideProgressBarTask(this.fragment, frame);
    }
}
