package app.ui2;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

import android.util.Log;
import androidx.lifecycle.MutableLiveData;
import app.dao.DownloadDao;
import app.model.DownloadItem;

/**
 * Coroutine body that deletes the current item's row by id and returns "Deleted" as its result.
 */
public final class CancelDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WalletFragment fragment;
   public final MutableLiveData liveData;

   public CancelDownloadTask(WalletFragment var1, MutableLiveData var2, Continuation var3) {
      super(2, var3);
      this.fragment = var1;
      this.liveData = var2;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new CancelDownloadTask(this.fragment, this.liveData, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((CancelDownloadTask)this.create((CoroutineScope)var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      WalletFragment var2 = this.fragment;
      DownloadDao var3 = var2.getWindowDao();
      Object var4 = this.liveData.getValue();
      // The value must be non-null, or the block fails before the delete.
      Intrinsics.checkNotNull(var4);
      var3.deleteById(((DownloadItem)var4).id);
      // This line logs only if deleteById returned normally.
      Log.i(var2.logTag, "cancelDownloading: delete query");
      return "Deleted";
   }
}
