/*
 * Coroutine body that takes SavedVideoFragment2's title view out of the layout; ShowErrorLambda
 * makes the same view visible, so the two toggle it between error and normal states. invoke copies
 * itself through create and runs invokeSuspend once with Unit.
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

/**
 * Hides alertTitle with GONE when run.
 */
public final class HideProgressLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SavedVideoFragment2 fragment;

   public HideProgressLambda(SavedVideoFragment2 fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new HideProgressLambda(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      HideProgressLambda lambda = (HideProgressLambda)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // GONE collapses the view's space instead of leaving a blank gap as INVISIBLE would; the
      // fragment's binding must still exist when this runs.
      this.fragment.getBinding().titleView.setVisibility(View.GONE);
      return Unit.INSTANCE;
   }
}
