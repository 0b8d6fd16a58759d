/*
 * Reacts to a RuntimeException raised while the file list of WhatsAppLowerFragment loads: it shows
 * the title view and, for one message, refreshes the list adapter. It runs as a coroutine body
 * with no suspension, and ViewCreatedTask launches it with the exception it caught.
 */
package app.ui2;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;

public final class ErrorMessageHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WhatsAppLowerFragment fragment;
   public final RuntimeException error;

   public ErrorMessageHandler(WhatsAppLowerFragment fragment, RuntimeException error, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.error = error;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ErrorMessageHandler(this.fragment, this.error, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ErrorMessageHandler)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      WhatsAppLowerFragment lowerFragment = this.fragment;
      // The title view is made visible for every error, before the message is examined, so a null
      // message still shows it.
      lowerFragment.getBinding().titleView.setVisibility(View.VISIBLE);
      String message = this.error.getMessage();
      if (message != null) {
         // Each case confirms the hash with equals, so a different message whose hash collides
         // does nothing. Only "Length exception" leads to an action.
         switch(message.hashCode()) {
         case -1874852564:
            if (message.equals("Path don't exist")) {
            }
            break;
         case 2439591:
            if (message.equals("Null")) {
            }
            break;
         case 1237879733:
            if (message.equals("Length exception")) {
               RecyclerView.Adapter adapter = lowerFragment.adapter;
               // An adapter that was never assigned makes this throw Kotlin's
               // uninitialized-property exception instead of refreshing.
               if (adapter != null) {
                  adapter.notifyDataSetChanged();
               } else {
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
