package app.ui2;

import android.view.View;
import androidx.recyclerview.widget.q0_2;
import app.async.TaskScope;
import app.checks.Checks;
import app.continuation.ContinuationHandle;
import app.coroutines.SuspendBlock;
import app.functions.BinaryFunction;
import app.result.Results;
import app.unit.UnitValue;

/**
 * Coroutine body that shows the error view after a failed file load, then acts on the exception's
 * message. Only the message "Length exception" leads to further work.
 */
public final class ErrorMessageHandler extends SuspendBlock implements BinaryFunction {
   public final WhatsAppLowerFragment fragment;
   public final RuntimeException error;

   public ErrorMessageHandler(WhatsAppLowerFragment var1, RuntimeException var2, ContinuationHandle var3) {
      super(var3);
      this.fragment = var1;
      this.error = var2;
   }

   @Override
   public final ContinuationHandle create(Object var1, ContinuationHandle var2) {
      return new ErrorMessageHandler(this.fragment, this.error, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((ErrorMessageHandler)this.create((TaskScope)var1, (ContinuationHandle)var2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      Results.throwOnFailure(var1);
      WhatsAppLowerFragment var2 = this.fragment;
      // The error view is made visible before the message is examined, so it shows even when the
      // message is null or matches no case.
      var2.getBinding().errorView.setVisibility(View.VISIBLE);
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
               q0_2 var3 = var2.adapter;
               if (var3 != null) {
                  var3.d();
               } else {
                  // An unset adapter ends the block with an exception instead of being skipped.
                  Checks.throwUninitialized("adapter");
                  throw null;
               }
            }
         }
      }

      return UnitValue.INSTANCE;
   }
}
