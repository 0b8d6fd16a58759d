/*
 * Hides the progress bar of WhatsAppLowerFragment, as a coroutine body that runs straight through.
 * ViewCreatedTask launches it on the fragment's scope once file loading ends.
 */
package app.ui2;

import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class HideProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WhatsAppLowerFragment fragment;

   public HideProgressAction(WhatsAppLowerFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new HideProgressAction(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((HideProgressAction)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      // GONE also takes the bar out of the layout, so the surrounding views can use its space.
      this.fragment.getBinding().progressBar.setVisibility(View.GONE);
      return Unit.INSTANCE;
   }
}
