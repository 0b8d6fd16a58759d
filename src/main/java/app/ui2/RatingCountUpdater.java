/*
 * Finishes a completed download on a background thread. The DAO's shared statement is bound with
 * the item's id and the download folder and executed in a transaction, and then a static counter
 * decides whether a TaskRunner is posted to the UI thread. LiveDataPair launches it on
 * Dispatchers.IO, which matters because assertNotMainThread rejects main-thread calls unless the
 * database allows them.
 */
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

   public RatingCountUpdater(DownloadFragment fragment, LiveData liveData, Continuation completion) {
      super(2, completion);
      this.fragment = fragment;
      this.liveData = liveData;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new RatingCountUpdater(this.fragment, this.liveData, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((RatingCountUpdater)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      DownloadFragment downloadFragment = this.fragment;
      DownloadDao dao = downloadFragment.getWindowDao();
      Object value = this.liveData.getValue();
      Intrinsics.checkNotNull(value);
      DownloadItem item = (DownloadItem)value;
      String tag = LogTags.tag;
      // requireContext throws IllegalStateException if the fragment is no longer attached, which
      // stops the body before the row is touched.
      String downloadPath = BrowserUtils.getDownloadPath(downloadFragment.requireContext());
      RoomDatabase database = (RoomDatabase)dao.database;
      database.assertNotMainThread();
      SharedSQLiteStatement sharedStatement = (SharedSQLiteStatement)dao.deleter;
      // The DAO shares this statement: acquire lends it out, and release in the finally block
      // returns it even when the update throws. Binding follows the statement's three placeholders
      // in order: 1, the path, then the id.
      SupportSQLiteStatement statement = sharedStatement.acquire();
      statement.bindLong(1, 1);
      statement.bindString(2, downloadPath);
      statement.bindLong(3, item.id);
      database.beginTransaction();

      try {
         statement.executeUpdateDelete();
         // Without setTransactionSuccessful, endTransaction rolls the update back, so an exception
         // from executeUpdateDelete leaves the row unchanged.
         database.setTransactionSuccessful();
      } finally {
         database.endTransaction();
         sharedStatement.release(statement);
      }

      CompositeHelper prefs = downloadFragment.downloadViewModel;
      if (prefs == null) {
         Intrinsics.throwUninitializedPropertyAccessException("tinyDB");
         throw null;
      }

      // Counting happens only while "ratingDone" is false and the fragment is added.
      if (!prefs.getBooleanPref("ratingDone") && downloadFragment.isAdded()) {
         Number ratingCount = AppConfig.lastIndex;
         Intrinsics.checkNotNullExpressionValue(ratingCount, "ratingCount");
         // lastIndex is static, so the count carries across fragments and calls. The TaskRunner
         // goes through runOnUiThread because this body runs off the UI thread.
         if (ratingCount.intValue() >= 3) {
            AppConfig.lastIndex = 0;
            downloadFragment.requireActivity().runOnUiThread(new TaskRunner(3, downloadFragment));
         } else {
            AppConfig.lastIndex = AppConfig.lastIndex.intValue() + 1;
         }
      }

      return Unit.INSTANCE;
   }
}
