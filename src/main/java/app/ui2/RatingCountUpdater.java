package app.ui2;

import androidx.lifecycle.x_2;
import app.async.TaskScope;
import app.browser.BrowserUtils;
import app.checks.Checks;
import app.continuation.ContinuationHandle;
import app.core.AppConfig;
import app.core.LogTags;
import app.core.TinyDB;
import app.coroutines.SuspendBlock;
import app.dao.DownloadDao;
import app.db.Database;
import app.db.SharedStatement;
import app.db.sqlite.Statement;
import app.dialog.TaskRunner;
import app.functions.BinaryFunction;
import app.model.DownloadItem;
import app.result.Results;
import app.unit.UnitValue;

/**
 * Coroutine body that updates the current item's row through a shared statement. It then advances
 * a counter that runs a TaskRunner on every fourth qualifying call.
 */
public final class RatingCountUpdater extends SuspendBlock implements BinaryFunction {
   public final DownloadFragment fragment;
   public final x_2 liveData;

   public RatingCountUpdater(DownloadFragment var1, x_2 var2, ContinuationHandle var3) {
      super(var3);
      this.fragment = var1;
      this.liveData = var2;
   }

   @Override
   public final ContinuationHandle create(Object var1, ContinuationHandle var2) {
      return new RatingCountUpdater(this.fragment, this.liveData, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((RatingCountUpdater)this.create((TaskScope)var1, (ContinuationHandle)var2)).invokeSuspend(UnitValue.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      Results.throwOnFailure(var1);
      DownloadFragment var2 = this.fragment;
      DownloadDao var5 = var2.getWindowDao();
      Object var6 = this.liveData.d();
      Checks.checkNotNull(var6);
      DownloadItem var7 = (DownloadItem)var6;
      String var9 = LogTags.tag;
      String var10 = BrowserUtils.readString(var2.g0());
      Database var11 = (Database)var5.database;
      // Must not run on the main thread. This is checked before the statement is acquired.
      var11.assertNotMainThread();
      SharedStatement var8 = (SharedStatement)var5.updateStatement;
      Statement var4 = var8.acquire();
      var4.bindLong(1, 1);
      var4.bindString(var10, 2);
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
      TinyDB var15 = var2.downloadHelper;
      if (var15 == null) {
         Checks.throwUninitialized("tinyDB");
         throw null;
      }

      // Counting happens only while "ratingDone" is false and K() returns true.
      if (!var15.getBoolean("ratingDone") && var2.K()) {
         Number var16 = AppConfig.lastIndex;
         Checks.checkExpression(var16,  "ratingCount");
         // From 0, calls raise the counter to 1, 2 and 3. The next call sees 3, resets it to 0 and
         // posts the runner.
         if (var16.intValue() >= 3) {
            AppConfig.lastIndex = 0;
            var2.f0().runOnUiThread(new TaskRunner(3, var2));
         } else {
            AppConfig.lastIndex = AppConfig.lastIndex.intValue() + 1;
         }
      }

      return UnitValue.INSTANCE;
   }
}
