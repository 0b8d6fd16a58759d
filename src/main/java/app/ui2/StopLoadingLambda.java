/*
 * Coroutine body that deletes LinkPasteFragment's current media window through the DownloadDao.
 * Nothing is deleted when currentWindow is null, and any exception from the DAO is caught and
 * dropped, so a DAO failure never reaches the caller.
 */
package app.ui2;

import app.dao.DownloadDao;
import model.MediaWindow;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class StopLoadingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
   public final LinkPasteFragment fragment;

   public StopLoadingLambda(LinkPasteFragment fragment, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new StopLoadingLambda(this.fragment, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      StopLoadingLambda lambda = (StopLoadingLambda)this.create((CoroutineScope) scope, (Continuation) completion);
      Unit unit = Unit.INSTANCE;
      lambda.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // invoke passes Unit, which is not a failed Result, so this does not throw on that path.
      ResultKt.throwOnFailure(result);
      LinkPasteFragment fragment = this.fragment;
      // currentWindow is read when the body runs, not when it is created, so a window set after
      // launch is the one deleted.
      try {
         DownloadDao windowDao = fragment.getWindowDao();
         MediaWindow window = fragment.currentWindow;
         if(window != null) {
            windowDao.deleteItem(window);
         }
      } catch (Exception ignored) {
      }

      return Unit.INSTANCE;
   }
}
