/*
 * Shows a download's progress on a list row: it turns byte counts into a percent, sets the row's
 * progress bar, then writes either the percent or a saving text. It runs as a coroutine body
 * without suspending.
 */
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

   public ProgressTextUpdater(Progress download, GenericViewHolder binding, Continuation completion) {
      super(2, completion);
      this.download = download;
      this.binding = binding;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ProgressTextUpdater(this.download, this.binding, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((ProgressTextUpdater)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      Progress progress = this.download;
      // Integer division truncates: 512 of 2048 bytes gives 25, and 2047 of 2048 gives 99. A zero
      // or negative total gives 0 and avoids division by zero.
      int percent = progress.totalBytes > 0 ? (int)(progress.currentBytes * 100 / progress.totalBytes) : 0;
      ((ProgressBar)this.binding.binding.progressBar).setProgress(percent);
      Object textView;
      // Percent passes 100 only when currentBytes exceeds totalBytes: 2200 of 2000 gives 110 and
      // the text "Saving: 100/  10", while exactly 100 still shows "100%".
      if (percent <= 100) {
         textView = this.binding.binding.progressText;
         StringBuilder percentText = new StringBuilder();
         percentText.append(percent);
         percentText.append("%");
         ((TextView)textView).setText(percentText.toString());
      } else {
         textView = this.binding.binding.progressText;
         StringBuilder savingText = new StringBuilder("Saving: 100/  ");
         savingText.append(percent - 100);
         ((TextView)textView).setText(savingText.toString());
      }

      return Unit.INSTANCE;
   }
}
