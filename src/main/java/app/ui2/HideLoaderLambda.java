/*
 * Coroutine body that takes SavedVideoFragment2's progress bar out of the layout once work ends.
 * invoke copies itself through create and runs invokeSuspend once with Unit, returning Unit
 * without suspending.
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
 * Hides the progress bar with GONE when run.
 */
public final class HideLoaderLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final SavedVideoFragment2 fragment;

   public HideLoaderLambda(SavedVideoFragment2 fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new HideLoaderLambda(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      HideLoaderLambda lambda = (HideLoaderLambda)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // GONE rather than INVISIBLE frees the bar's space so neighbouring views can take it; the
      // fragment's binding must still exist when this runs.
      this.fragment.getBinding().progressBar.setVisibility(View.GONE);
      return Unit.INSTANCE;
   }
}
