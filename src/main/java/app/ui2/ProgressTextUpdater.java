package app.ui2;

import android.widget.ProgressBar;
import android.widget.TextView;
import app.async.TaskScope;
import app.continuation.ContinuationHandle;
import app.coroutines.SuspendBlock;
import app.functions.BinaryFunction;
import app.repository.WindowRepository;
import app.result.Results;
import app.ui.GenericViewHolder;
import app.unit.UnitValue;

public final class ProgressTextUpdater extends SuspendBlock implements BinaryFunction {
   public final WindowRepository download;
   public final GenericViewHolder binding;

   public ProgressTextUpdater(WindowRepository var1, GenericViewHolder var2, ContinuationHandle var3) {
      super(var3);
      this.download = var1;
      this.binding = var2;
   }

   @Override
   public final ContinuationHandle create(Object var1, ContinuationHandle var2) {
      return new ProgressTextUpdater(this.download, this.binding, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((ProgressTextUpdater)this.create((TaskScope)var1, (ContinuationHandle)var2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      Results.throwOnFailure(var1);
      WindowRepository var4 = this.download;
      // Multiplies before dividing, so integer division does not round small ratios down to 0. For
      // example, 512 of 2048 bytes gives 25.
      int var3 = (int)(var4.downloadedBytes * 100 / var4.totalBytes);
      ((ProgressBar)this.binding.binding.progressBar).setProgress(var3);
      Object var2;
      // Up to 100, the text shows "N%". Above 100, the excess follows a fixed prefix, so 103 gives
      // "Saving: 100/  3".
      if (var3 <= 100) {
         var2 = this.binding.binding.progressText;
         StringBuilder var5 = new StringBuilder();
         var5.append(var3);
         var5.append("%");
         ((TextView)var2).setText(var5.toString());
      } else {
         var2 = this.binding.binding.progressText;
         StringBuilder var6 = new StringBuilder("Saving: 100/  ");
         var6.append(var3 - 100);
         ((TextView)var2).setText(var6.toString());
      }

      return UnitValue.INSTANCE;
   }
}
