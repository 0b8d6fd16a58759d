package app.ui2;

import android.widget.ProgressBar;
import android.widget.TextView;
import app.ui.GenericViewHolder;
import com.downloader.Progress;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ProgressTextUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Progress download;
   public final GenericViewHolder binding;

   public ProgressTextUpdater(Progress var1, GenericViewHolder var2, Continuation var3) {
      super(2, var3);
      this.download = var1;
      this.binding = var2;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new ProgressTextUpdater(this.download, this.binding, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((ProgressTextUpdater)this.create((CoroutineScope)var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      Progress var4 = this.download;
      // Multiplies before dividing, so integer division does not round small ratios down to 0. For
      // example, 512 of 2048 bytes gives 25.
      int var3 = var4.totalBytes > 0 ? (int)(var4.currentBytes * 100 / var4.totalBytes) : 0;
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

      return Unit.INSTANCE;
   }
}
