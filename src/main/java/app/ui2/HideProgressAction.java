package app.ui2;

import android.view.View;
import app.async.TaskScope;
import app.continuation.ContinuationHandle;
import app.coroutines.SuspendBlock;
import app.functions.BinaryFunction;
import app.result.Results;
import app.unit.UnitValue;

/**
 * Coroutine body that hides the loading view. ViewCreatedTask launches it from a finally block, so
 * it runs whether the file load succeeds or fails.
 */
public final class HideProgressAction extends SuspendBlock implements BinaryFunction {
   public final WhatsAppLowerFragment fragment;

   public HideProgressAction(WhatsAppLowerFragment var1, ContinuationHandle var2) {
      super(var2);
      this.fragment = var1;
   }

   @Override
   public final ContinuationHandle create(Object var1, ContinuationHandle var2) {
      return new HideProgressAction(this.fragment, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((HideProgressAction)this.create((TaskScope)var1, (ContinuationHandle)var2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      Results.throwOnFailure(var1);
      // GONE rather than INVISIBLE, so the view takes no layout space.
      this.fragment.getBinding().loadingView.setVisibility(View.GONE);
      return UnitValue.INSTANCE;
   }
}
