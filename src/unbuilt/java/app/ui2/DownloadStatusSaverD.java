/*
 * Updates the download row of the item that liveData.d() returns through updateStatus, then calls
 * FileUtils.renameFile, as a SuspendBlock body that finishes in one pass and returns
 * UnitValue.INSTANCE.
 */
package app.ui2;

import androidx.lifecycle.y_2;
import app.async.TaskScope;
import app.checks.Checks;
import app.continuation.ContinuationHandle;
import app.core.FileUtils;
import app.coroutines.SuspendBlock;
import app.dao.DownloadDao;
import app.functions.BinaryFunction;
import app.model.DownloadItem;
import app.result.Results;
import app.unit.UnitValue;

public final class DownloadStatusSaverD extends SuspendBlock implements BinaryFunction {
   public final CompleteFragment viewModel;
   public final y_2 liveData;
   public final String downloadId;
   public final String prefKey;

   public DownloadStatusSaverD(CompleteFragment var1, y_2 var2, String var3, String var4, ContinuationHandle var5) {
      super(var5);
      this.viewModel = var1;
      this.liveData = var2;
      this.downloadId = var3;
      this.prefKey = var4;
   }

   @Override
   public final ContinuationHandle create(Object var1, ContinuationHandle var2) {
      return new DownloadStatusSaverD(this.viewModel, this.liveData, this.downloadId, this.prefKey, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      // create keeps all four captured fields and takes var2 as the new handle. The TaskScope cast
      // on var1 is that argument's only use.
      return ((DownloadStatusSaverD)this.create((TaskScope)var1, (ContinuationHandle)var2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      Results.throwOnFailure(var1);
      DownloadDao var2 = this.viewModel.getWindowDao();
      Object var3 = this.liveData.d();
      Checks.checkNotNull(var3);
      // The order is fixed: the DAO call comes first and the rename second, and both share
      // downloadId. A value of any other type than DownloadItem throws ClassCastException before
      // either call.
      var2.updateStatus(this.downloadId,  ((DownloadItem)var3).id);
      FileUtils.renameFile(this.prefKey, this.downloadId);
      return UnitValue.INSTANCE;
   }
}
