package app.ui2;

import androidx.lifecycle.y_2;
import app.async.TaskScope;
import app.checks.Checks;
import app.continuation.ContinuationHandle;
import app.core.ItemRegistry;
import app.coroutines.SuspendBlock;
import app.functions.BinaryFunction;
import app.media.util.MediaHelper;
import app.model.DownloadItem;
import app.model.MediaEntry;
import app.queue.RequestQueue;
import app.request.DownloadRequest;
import app.result.Results;
import app.unit.UnitValue;
import java.util.ArrayList;

/**
 * Coroutine body that sets the status of the queued request for the current item to 3.
 */
public final class DownloadCompletionMarker extends SuspendBlock implements BinaryFunction {
   public final y_2 liveData;

   public DownloadCompletionMarker(y_2 var1, ContinuationHandle var2) {
      super(var2);
      this.liveData = var1;
   }

   @Override
   public final ContinuationHandle create(Object var1, ContinuationHandle var2) {
      return new DownloadCompletionMarker(this.liveData, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((DownloadCompletionMarker)this.create((TaskScope)var1, (ContinuationHandle)var2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      Results.throwOnFailure(var1);
      ArrayList var2 = ItemRegistry.items;
      Object var3 = this.liveData.d();
      Checks.checkNotNull(var3);
      MediaEntry var5 = MediaHelper.findEntryById(((DownloadItem)var3).id);
      // If no entry has this id, or no request is stored under its key, nothing changes and no
      // error is raised.
      if (var5 != null) {
         // The request object found in the shared queue is changed in place, and no save step
         // follows here.
         DownloadRequest var4 = (DownloadRequest)RequestQueue.getInstance().requests.get(var5.key);
         if (var4 != null) {
            var4.status = 3;
         }
      }

      return UnitValue.INSTANCE;
   }
}
