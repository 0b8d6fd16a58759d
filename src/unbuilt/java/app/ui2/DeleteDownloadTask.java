/*
 * Deletes the download row of the item returned by liveData.d(), as a SuspendBlock body whose
 * invokeSuspend runs straight through and returns the string "Deleted".
 */
package app.ui2;

import android.util.Log;
import androidx.lifecycle.y_2;
import app.async.TaskScope;
import app.checks.Checks;
import app.continuation.ContinuationHandle;
import app.coroutines.SuspendBlock;
import app.dao.DownloadDao;
import app.functions.BinaryFunction;
import app.model.DownloadItem;
import app.result.Results;
import app.unit.UnitValue;

public final class DeleteDownloadTask extends SuspendBlock implements BinaryFunction {
   public final WalletFragment fragment;
   public final y_2 liveData;

   public DeleteDownloadTask(WalletFragment var1, y_2 var2, ContinuationHandle var3) {
      super(var3);
      this.fragment = var1;
      this.liveData = var2;
   }

   @Override
   public final ContinuationHandle create(Object var1, ContinuationHandle var2) {
      return new DeleteDownloadTask(this.fragment, this.liveData, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // var1 must be a TaskScope and var2 a ContinuationHandle, or the casts throw
      // ClassCastException. create ignores var1 and binds a fresh instance to var2.
      return ((DeleteDownloadTask)this.create((TaskScope)var1, (ContinuationHandle)var2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      Results.throwOnFailure(var1);
      WalletFragment var2 = this.fragment;
      DownloadDao var4 = var2.getWindowDao();
      Object var3 = this.liveData.d();
      Checks.checkNotNull(var3);
      // The value is cast to DownloadItem, so any other type throws ClassCastException before the
      // delete. The log line follows only a delete that returned.
      var4.deleteById(((DownloadItem)var3).id);
      Log.i(var2.logTag, "cancelDownloading: delete query");
      return "Deleted";
   }
}
