/*
 * Coroutine body that makes SavedVideoFragment2's adapter redraw every row by calling
 * notifyDataSetChanged, then returns Unit. invoke builds a fresh copy through create and runs
 * invokeSuspend once with Unit, so it never suspends.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

public final class ClearAdapterLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SavedVideoFragment2 fragment;

   public ClearAdapterLambda(SavedVideoFragment2 fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ClearAdapterLambda(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ClearAdapterLambda lambda = (ClearAdapterLambda)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      androidx.recyclerview.widget.RecyclerView.Adapter adapter = this.fragment.adapter;
      // A full refresh: the adapter rebinds every visible item from its current backing data,
      // whatever changed, so the fragment's adapter must be set before this runs.
      adapter.notifyDataSetChanged();
      return Unit.INSTANCE;
   }
}
