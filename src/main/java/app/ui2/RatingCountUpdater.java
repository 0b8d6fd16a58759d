package app.ui2;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.core.AppConfig;
import app.core.CompositeHelper;
import app.core.LogTags;
import app.dao.DownloadDao;
import app.dialog.TaskRunner;
import app.model.DownloadItem;
import app.util.BrowserUtils;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that updates the current item's row through a shared statement. It then advances
 * a counter that runs a TaskRunner on every fourth qualifying call.
 * The update marks the row completed (status 1, the download folder as path).
 */
public final class RatingCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
   public final DownloadFragment fragment;
   public final LiveData liveData;

   public RatingCountUpdater(DownloadFragment var1, LiveData var2, Continuation var3) {
      super(2, var3);
      this.fragment = var1;
      this.liveData = var2;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new RatingCountUpdater(this.fragment, this.liveData, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((RatingCountUpdater)this.create((CoroutineScope)var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      DownloadFragment var2 = this.fragment;
      DownloadDao var5 = var2.getWindowDao();
      Object var6 = this.liveData.getValue();
      Intrinsics.checkNotNull(var6);
      DownloadItem var7 = (DownloadItem)var6;
      String var9 = LogTags.tag;
      String var10 = BrowserUtils.getDownloadPath(var2.requireContext());
      RoomDatabase var11 = (RoomDatabase)var5.database;
      // Must not run on the main thread. This is checked before the statement is acquired.
      var11.assertNotMainThread();
      SharedSQLiteStatement var8 = (SharedSQLiteStatement)var5.deleter;
      SupportSQLiteStatement var4 = var8.acquire();
      var4.bindLong(1, 1);
      var4.bindString(2, var10);
      var4.bindLong(3, var7.id);
      var11.beginTransaction();

      try {
         var4.executeUpdateDelete();
         var11.setTransactionSuccessful();
      } finally {
         var11.endTransaction();
         var8.release(var4);
      }

      // Checked after the update is committed, so an unset helper throws with the write already
      // done.
      CompositeHelper var15 = var2.downloadViewModel;
      if (var15 == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
         throw null;
      }

      // Counting happens only while "ratingDone" is false and the fragment is added.
      if (!var15.getBooleanPref("ratingDone") && var2.isAdded()) {
         Number var16 = AppConfig.lastIndex;
         Intrinsics.checkNotNullExpressionValue(var16, "ratingCount");
         // From 0, calls raise the counter to 1, 2 and 3. The next call sees 3, resets it to 0 and
         // posts the runner.
         if (var16.intValue() >= 3) {
            AppConfig.lastIndex = 0;
            var2.requireActivity().runOnUiThread(new TaskRunner(3, var2));
         } else {
            AppConfig.lastIndex = AppConfig.lastIndex.intValue() + 1;
         }
      }

      return Unit.INSTANCE;
   }
}
