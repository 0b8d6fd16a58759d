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

   public DownloadCompletionMarker(MutableLiveData liveData, Continuation completion) {
      super(2, completion);
      this.liveData = liveData;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new DownloadCompletionMarker(this.liveData, completion);
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      return ((DownloadCompletionMarker)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ResultKt.throwOnFailure(result);
      ArrayList items = ItemRegistry.items;
      Object item = this.liveData.getValue();
      Intrinsics.checkNotNull(item);
      MediaEntry entry = MediaHelper.findEntryById(((DownloadItem)item).id);
      // If no entry has this id, or no request is stored under its key, nothing changes and no
      // error is raised.
      if (entry != null) {
         // The request object found in the shared queue is changed in place, and no save step
         // follows here. It is marked paused; its running task stops at the next block it reads
         // and keeps what it wrote.
         PRDownloader.pause(entry.downloadId);
      }

      return Unit.INSTANCE;
   }
}
