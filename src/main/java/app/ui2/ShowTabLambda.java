/*
 * Coroutine body that clears the wallet flag of the download held in a LiveData. It reads the
 * current value, casts it to DownloadItem and passes its id with false to the fragment's
 * DownloadDao, returning Unit; invoke copies itself through create and runs this once with Unit.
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

import app.dao.DownloadDao;
import app.model.DownloadItem;

public final class ShowTabLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableLiveData liveData;
   public final WalletFragment fragment;

   public ShowTabLambda(WalletFragment fragment, MutableLiveData liveData, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.liveData = liveData;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ShowTabLambda(this.fragment, this.liveData, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      ShowTabLambda lambda = (ShowTabLambda)this.create(scope, (Continuation)completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      DownloadDao windowDao = this.fragment.getWindowDao();
      // The LiveData must hold a DownloadItem when this runs: a null value fails when id is read,
      // and another type fails at the cast.
      Object item = this.liveData.getValue();
      windowDao.updateWalletFlag(((DownloadItem)item).id, false);
      return Unit.INSTANCE;
   }
}
