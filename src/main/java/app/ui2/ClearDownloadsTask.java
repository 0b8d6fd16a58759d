/*
 * A coroutine body that tells the SavedVideoFragment's adapter that its whole data set changed.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ClearDownloadsTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SavedVideoFragment fragment;

    public ClearDownloadsTask(SavedVideoFragment fragment, Continuation frame) {
        super(2, frame);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Creates a fresh task for the given continuation and runs it straight away with Unit.
        return ((ClearDownloadsTask) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // A failed Result passed in is rethrown here, before the adapter is touched.
        ResultKt.throwOnFailure(obj);
        // No positions are given, so every visible row is rebound.
        this.fragment.getAdapter().notifyDataSetChanged();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation frame) {
        return new ClearDownloadsTask(this.fragment, frame);
    }
}
