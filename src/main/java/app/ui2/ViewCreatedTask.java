package app.ui2;

import android.util.Log;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.ResultKt;
import kotlin.Unit;

/**
 * Coroutine body that loads the fragment's files and launches the follow-up UI work in the
 * fragment's scope.
 */
public final class ViewCreatedTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WhatsAppLowerFragment fragment;

   public ViewCreatedTask(WhatsAppLowerFragment var1, Continuation var2) {
      super(2, var2);
      this.fragment = var1;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new ViewCreatedTask(this.fragment, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((ViewCreatedTask)this.create((CoroutineScope)var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      WhatsAppLowerFragment var2 = this.fragment;
      ResultKt.throwOnFailure(var1);

      try {
         try {
            WhatsAppLowerFragment.loadFiles(var2);
            // HideProgressAction is launched only when loadFiles returns without a
            // RuntimeException.
            BuildersKt.launch(var2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressAction(var2, null));
         } catch (RuntimeException var4) {
            // The message is logged and passed on with the exception to ErrorMessageHandler, which
            // matches on that exact message. Other throwables are not caught here.
            StringBuilder var5 = new StringBuilder();
            var5.append("onViewCreated: ");
            var5.append(var4.getMessage());
            Log.i("WhatsAppLowerFragment", var5.toString());
            BuildersKt.launch(var2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorMessageHandler(var2, var4, null));
         }
      } finally {
         // the loading view is hidden whatever the outcome
         BuildersKt.launch(var2.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressAction(var2, null));
      }

      return Unit.INSTANCE;
   }
}
