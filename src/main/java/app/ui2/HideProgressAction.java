package app.ui2;

import android.view.View;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine body that hides the loading view. ViewCreatedTask launches it from a finally block, so
 * it runs whether the file load succeeds or fails.
 */
public final class HideProgressAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WhatsAppLowerFragment fragment;

   public HideProgressAction(WhatsAppLowerFragment var1, Continuation var2) {
      super(2, var2);
      this.fragment = var1;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new HideProgressAction(this.fragment, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((HideProgressAction)this.create((CoroutineScope)var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      // GONE rather than INVISIBLE, so the view takes no layout space.
      this.fragment.getBinding().progressBar.setVisibility(View.GONE);
      return Unit.INSTANCE;
   }
}
