package app.ui2;

import androidx.lifecycle.MutableLiveData;
import app.core.ItemRegistry;
import app.media.util.MediaHelper;
import app.model.DownloadItem;
import app.model.MediaEntry;
import com.downloader.PRDownloader;
import java.util.ArrayList;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that pauses the queued request for the current item.
 */
public final class DownloadCompletionMarker extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MutableLiveData liveData;

   public DownloadCompletionMarker(MutableLiveData var1, Continuation var2) {
      super(2, var2);
      this.liveData = var1;
   }

   @Override
   public final Continuation create(Object var1, Continuation var2) {
      return new DownloadCompletionMarker(this.liveData, var2);
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      return ((DownloadCompletionMarker)this.create((CoroutineScope)var1, (Continuation)var2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object var1) {
      ResultKt.throwOnFailure(var1);
      ArrayList var2 = ItemRegistry.items;
      Object var3 = this.liveData.getValue();
      Intrinsics.checkNotNull(var3);
      MediaEntry var5 = MediaHelper.findEntryById(((DownloadItem)var3).id);
      // If no entry has this id, or no request is stored under its key, nothing changes and no
      // error is raised.
      if (var5 != null) {
         // The request object found in the shared queue is changed in place, and no save step
         // follows here. It is marked paused; its running task stops at the next block it reads
         // and keeps what it wrote.
         PRDownloader.pause(var5.downloadId);
      }

      return Unit.INSTANCE;
   }
}
