/*
 * Deletes the download row of the item held in a LiveData, as a coroutine body: create and invoke
 * build a fresh copy bound to a new completion, and invokeSuspend does the work in one pass
 * without suspending and returns the string "Deleted". The item is read when the body runs, not
 * when the task is built.
 */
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

public final class CancelDownloadTask extends SuspendLambda implements Function2<Object, Object, Object> {
   public final WalletFragment fragment;
   public final MutableLiveData liveData;

   public CancelDownloadTask(WalletFragment fragment, MutableLiveData liveData, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.liveData = liveData;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CancelDownloadTask(this.fragment, this.liveData, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((CancelDownloadTask)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      WalletFragment walletFragment = this.fragment;
      // The DAO is fetched from the fragment at run time, and the delete runs on whichever
      // dispatcher launched this coroutine. A null LiveData value fails the non-null check with a
      // NullPointerException before any delete.
      DownloadDao dao = walletFragment.getWindowDao();
      Object item = this.liveData.getValue();
      Intrinsics.checkNotNull(item);
      dao.deleteById(((DownloadItem)item).id);
      Log.i(walletFragment.logTag, "cancelDownloading: delete query");
      return "Deleted";
   }
}
