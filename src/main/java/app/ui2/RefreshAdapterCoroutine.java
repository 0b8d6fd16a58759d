/*
 * Tells the host fragment's RecyclerView adapter that its whole data set changed, so every visible
 * row is rebound. The work is a single step with no suspension. invoke wraps it by creating a
 * fresh instance through create and resuming it with Unit.
 */
package app.ui2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshAdapterCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final WhatsAppLowerFragment host;

    public RefreshAdapterCoroutine(WhatsAppLowerFragment host_, Continuation completion) {
        super(2, completion);
        this.host = host_;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new RefreshAdapterCoroutine(this.host, completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        RefreshAdapterCoroutine coroutine = (RefreshAdapterCoroutine) create((CoroutineScope) scope, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        coroutine.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object state) {
        ResultKt.throwOnFailure(state);
        // Reads the field directly, so the adapter must be assigned before this coroutine runs.
        androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.host.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        }
        // Throws UninitializedPropertyAccessException naming adapter, so the throw below is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
