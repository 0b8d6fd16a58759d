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

/**
 * Coroutine body that shows the error view after a failed file load, then acts on the exception's
 * message. Only the message "Length exception" leads to further work.
 */
public final class ErrorMessageHandler extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WhatsAppLowerFragment fragment;
   public final RuntimeException error;

   public ErrorMessageHandler(WhatsAppLowerFragment var1, RuntimeException var2, Continuation var3) {
      super(2, var3);
      this.fragment = var1;
      this.error = var2;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new ErrorMessageHandler(this.fragment, this.error, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((ErrorMessageHandler)this.create((CoroutineScope)var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      WhatsAppLowerFragment var2 = this.fragment;
      // The error view is made visible before the message is examined, so it shows even when the
      // message is null or matches no case.
      var2.getBinding().titleView.setVisibility(View.VISIBLE);
      String var4 = this.error.getMessage();
      if (var4 != null) {
         switch(var4.hashCode()) {
         case -1874852564:
            if (var4.equals("Path don't exist")) {
            }
            break;
         case 2439591:
            if (var4.equals("Null")) {
            }
            break;
         case 1237879733:
            if (var4.equals("Length exception")) {
               RecyclerView.Adapter var3 = var2.adapter;
               if (var3 != null) {
                  var3.notifyDataSetChanged();
               } else {
                  // An unset adapter ends the block with an exception instead of being skipped.
                  Intrinsics.throwUninitializedPropertyAccessException("adapter");
                  throw null;
               }
            }
         }
      }

      return Unit.INSTANCE;
   }
}
