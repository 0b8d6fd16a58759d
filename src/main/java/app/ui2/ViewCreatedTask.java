package app.ui2;

import android.util.Log;
import app.async.TaskScope;
import app.continuation.ContinuationHandle;
import app.coroutines.SuspendBlock;
import app.functions.BinaryFunction;
import app.launcher.CoroutineLauncher;
import app.result.Results;
import app.unit.UnitValue;

/**
 * Coroutine body that loads the fragment's files and launches the follow-up UI work in the
 * fragment's scope.
 */
public final class ViewCreatedTask extends SuspendBlock implements BinaryFunction {
   public final WhatsAppLowerFragment fragment;

   public ViewCreatedTask(WhatsAppLowerFragment var1, ContinuationHandle var2) {
      super(var2);
      this.fragment = var1;
   }

   @Override
   public final ContinuationHandle create(Object var1, ContinuationHandle var2) {
      return new ViewCreatedTask(this.fragment, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((ViewCreatedTask)this.create((TaskScope)var1, (ContinuationHandle)var2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      WhatsAppLowerFragment var2 = this.fragment;
      Results.throwOnFailure(var1);

      try {
         try {
            WhatsAppLowerFragment.loadFiles(var2);
            // HideViewCoroutine3 is launched only when loadFiles returns without a
            // RuntimeException.
            CoroutineLauncher.launch(var2.scope, null, new HideViewCoroutine3(var2, null), 3);
         } catch (RuntimeException var4) {
            // The message is logged and passed on with the exception to ErrorMessageHandler, which
            // matches on that exact message. Other throwables are not caught here.
            StringBuilder var5 = new StringBuilder();
            var5.append("onViewCreated: ");
            var5.append(var4.getMessage());
            Log.i("WhatsAppLowerFragment", var5.toString());
            CoroutineLauncher.launch(var2.scope, null, new ErrorMessageHandler(var2, var4, null), 3);
         }
      } finally {
         // the loading view is hidden whatever the outcome
         CoroutineLauncher.launch(var2.scope, null, new HideProgressAction(var2, null), 3);
      }

      return UnitValue.INSTANCE;
   }
}
