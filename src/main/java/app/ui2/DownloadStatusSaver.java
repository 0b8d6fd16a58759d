/*
 * Calls the DAO's updateStatus for the LiveData's current item and then FileUtils.renameFile, as a
 * coroutine body that runs straight through without suspending. create and invoke produce a fresh
 * instance bound to a new completion each time.
 */
package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import androidx.lifecycle.MutableLiveData;
import app.core.FileUtils;
import app.dao.DownloadDao;
import app.model.DownloadItem;

public final class DownloadStatusSaver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CompleteFragment viewModel;
   public final MutableLiveData liveData;
   public final String downloadId;
   public final String prefKey;

   public DownloadStatusSaver(CompleteFragment viewModel, MutableLiveData liveData, String downloadId, String prefKey, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
      this.liveData = liveData;
      this.downloadId = downloadId;
      this.prefKey = prefKey;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DownloadStatusSaver(this.viewModel, this.liveData, this.downloadId, this.prefKey, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DownloadStatusSaver)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      DownloadDao dao = this.viewModel.getWindowDao();
      Object item = this.liveData.getValue();
      Intrinsics.checkNotNull(item);
      // downloadId is passed first and the item's id second, and the same downloadId is the
      // rename's second argument after prefKey. The rename runs only after updateStatus returns:
      // an exception from the DAO skips it, and a null LiveData value stops the body before either
      // call.
      dao.updateStatus(this.downloadId,  ((DownloadItem)item).id);
      FileUtils.renameFile(this.prefKey, this.downloadId);
      return Unit.INSTANCE;
   }
}
