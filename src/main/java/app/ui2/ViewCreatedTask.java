/*
 * Loads the file list of WhatsAppLowerFragment in a coroutine body and then starts follow-up
 * coroutines on the fragment's scope. ErrorMessageHandler receives any RuntimeException from
 * loading, and HideProgressAction hides the progress bar. Each launch returns at once, so this
 * body finishes without waiting for them.
 */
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

public final class ViewCreatedTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WhatsAppLowerFragment fragment;

   public ViewCreatedTask(WhatsAppLowerFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ViewCreatedTask(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ViewCreatedTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      WhatsAppLowerFragment lowerFragment = this.fragment;
      ResultKt.throwOnFailure(result);

      try {
         try {
            // A Throwable that is not a RuntimeException is not caught here. It skips the error
            // handler, still passes through the launch in finally, and then fails this coroutine.
            WhatsAppLowerFragment.loadFiles(lowerFragment);
            // HideProgressAction is launched only when loadFiles returns without a
            // RuntimeException.
            BuildersKt.launch(lowerFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressAction(lowerFragment, null));
         } catch (RuntimeException e) {
            StringBuilder message = new StringBuilder();
            message.append("onViewCreated: ");
            message.append(e.getMessage());
            Log.i("WhatsAppLowerFragment", message.toString());
            // The caught exception itself is handed over, so ErrorMessageHandler can choose its
            // reaction from the message text.
            BuildersKt.launch(lowerFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ErrorMessageHandler(lowerFragment, e, null));
         }
      } finally {
         // the loading view is hidden whatever the outcome
         BuildersKt.launch(lowerFragment.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new HideProgressAction(lowerFragment, null));
      }

      return Unit.INSTANCE;
   }
}
