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

/**
 * Coroutine body that records a finished download and then renames its file. The DAO update runs
 * first, so if it throws, the file keeps its old name.
 */
public final class DownloadStatusSaver extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CompleteFragment viewModel;
   public final MutableLiveData liveData;
   public final String downloadId;
   public final String prefKey;

   public DownloadStatusSaver(CompleteFragment var1, MutableLiveData var2, String var3, String var4, Continuation var5) {
      super(2, var5);
      this.viewModel = var1;
      this.liveData = var2;
      this.downloadId = var3;
      this.prefKey = var4;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new DownloadStatusSaver(this.viewModel, this.liveData, this.downloadId, this.prefKey, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((DownloadStatusSaver)this.create((CoroutineScope)var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      DownloadDao var2 = this.viewModel.getWindowDao();
      Object var3 = this.liveData.getValue();
      // The value read from liveData must be non-null, or the block fails before any write.
      Intrinsics.checkNotNull(var3);
      // Passes downloadId together with the current item's id.
      var2.updateStatus(this.downloadId,  ((DownloadItem)var3).id);
      FileUtils.renameFile(this.prefKey, this.downloadId);
      return Unit.INSTANCE;
   }
}
