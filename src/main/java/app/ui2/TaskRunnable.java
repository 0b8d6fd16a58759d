package app.ui2;

import android.content.Intent;
import android.util.Pair;

import com.google.android.gms.internal.ads.vg1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ThreadPoolExecutor;

import app.analytics.AnalyticsCollector;
import app.analytics.EventTime;
import app.analytics.FormatEvent;
import app.analytics.QueueTracker;
import app.collect.ItemList;
import app.collect.ItemListBuilder;
import app.collect.ItemLists;
import app.core.DownloadItem;
import app.decoder.DecoderInfo;
import app.drm.DrmEventTarget;
import app.drm.DrmListener;
import app.jvm.Checks;
import app.messaging.IntentHandler;
import app.platform.Platform;
import app.player.MediaFormat;
import app.player.PlayerHolder;
import app.player.PlayerImpl;
import app.player.PlayerListener;
import app.player.PlayerState;
import app.player.QueueUpdate;
import app.refs.ObjectRef;
import app.remote.RemoteCallback;
import app.remote.RemoteClient;
import app.remote.RemoteEntry;
import app.remote.RemoteMessage;
import app.remote.RemoteRegistry;
import app.remote.RemoteSession;
import app.remote.RemoteWriter;
import app.room.QueryTask;
import app.source.EventTarget;
import app.source.LoadData;
import app.source.PeriodId;
import app.source.SourceListener;
import app.tasks.TaskSource;
import app.text.StringUtils;
import app.util.TinyDB;
import app.video.VideoDispatcher;
import app.video.VideoListener;

/**
 * One Runnable class serves unrelated jobs. kind picks the job, and the meaning and type of first,
 * second and third depend on it. Kind 9 and any unknown kind share the intent-handling branch.
 */
public final class TaskRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public TaskRunnable( Object first, Object second, Object third, int kind ) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        // index is shared by the loops in cases 0 and 1, and each case starts it at zero.
        int index = 0;
        Object first = this.first;
        switch( kind ) {
            case 0:
                ObjectRef pathRef = (ObjectRef) first;
                ObjectRef listRef = (ObjectRef) second;
                CompleteFragment completeFragment = (CompleteFragment) third;
                boolean selection = CompleteFragment.selectionMode;
                Checks.checkNotNullParameter(pathRef, "$path");
                Checks.checkNotNullParameter(listRef, "$listW");
                Checks.checkNotNullParameter(completeFragment, "this$0");
                // listFiles returns null when the path is not a readable directory. That case and
                // an empty directory both post a kind 2 update.
                File[] listFiles = ( (File) pathRef.element).listFiles();
                if (listFiles == null || listFiles.length <= 0) {
                    completeFragment.handler.post(new ListUpdateRunnable(completeFragment, listRef, 2));
                    return;
                }
                // File sorts by pathname, so items keep name order within the directory.
                Arrays.sort(listFiles);
                int length = listFiles.length;
                while (index < length) {
                    File file = listFiles[index];
                    index++;
                    String absolutePath = file.getAbsolutePath();
                    Checks.checkNotNullExpressionValue(absolutePath, "file.absolutePath");
                    String name = file.getName();
                    Checks.checkNotNullExpressionValue(name, "file.name");
                    String absolutePath2 = ( (File) pathRef.element).getAbsolutePath();
                    Checks.checkNotNullExpressionValue(absolutePath2, "path.absolutePath");
                    // An item is built for every file but kept only when the name matches.
                    DownloadItem downloadItem = new DownloadItem(0, absolutePath, name, absolutePath2, "", 0, false, false, false);
                    String name2 = file.getName();
                    Checks.checkNotNullExpressionValue(name2, "file.name");
                    // This is a substring test, so "jpg" anywhere in the name is accepted.
                    if (StringUtils.contains(name2, "jpg")) {
                        ((ArrayList) listRef.element).add(downloadItem);
                    }
                }
                // When K() is false the list is filled but no update is posted.
                if (!completeFragment.K()) {
                    return;
                }
                // A kind 1 update shows the subtitle only when the list is empty.
                completeFragment.handler.post(new ListUpdateRunnable(completeFragment, listRef, 1));
                return;
            // Same as case 0, but for WalletFragment through ListUpdateRunnable2.
            case 1:
                ObjectRef pathRef2 = (ObjectRef) first;
                ObjectRef listRef2 = (ObjectRef) second;
                WalletFragment walletFragment = (WalletFragment) third;
                int defaultIndex = WalletFragment.DEFAULT_INDEX;
                Checks.checkNotNullParameter(pathRef2, "$path");
                Checks.checkNotNullParameter(listRef2, "$listW");
                Checks.checkNotNullParameter(walletFragment, "this$0");
                File[] listFiles2 = ( (File) pathRef2.element).listFiles();
                if (listFiles2 == null || listFiles2.length <= 0) {
                    walletFragment.handler.post(new ListUpdateRunnable2(walletFragment, listRef2, 2));
                    return;
                }
                Arrays.sort(listFiles2);
                int length2 = listFiles2.length;
                while (index < length2) {
                    File file2 = listFiles2[index];
                    index++;
                    String absolutePath3 = file2.getAbsolutePath();
                    Checks.checkNotNullExpressionValue(absolutePath3, "file.absolutePath");
                    String name3 = file2.getName();
                    Checks.checkNotNullExpressionValue(name3, "file.name");
                    String absolutePath4 = ( (File) pathRef2.element).getAbsolutePath();
                    Checks.checkNotNullExpressionValue(absolutePath4, "path.absolutePath");
                    DownloadItem downloadItem2 = new DownloadItem(0, absolutePath3, name3, absolutePath4, "", 0, false, false, false);
                    String name4 = file2.getName();
                    Checks.checkNotNullExpressionValue(name4, "file.name");
                    if (StringUtils.contains(name4, "jpg")) {
                        ((ArrayList) listRef2.element).add(downloadItem2);
                    }
                }
                if (!walletFragment.K()) {
                    return;
                }
                walletFragment.handler.post(new ListUpdateRunnable2(walletFragment, listRef2, 1));
                return;
            case 2:
                androidx.emoji2.text.o_2 loader = (androidx.emoji2.text.o_2) first;
                vg1 callback = (vg1) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                loader.getClass();
                // Every failure here, including a missing font provider, is caught below.
                try {
                    androidx.emoji2.text.h_2 fontInfo = com.google.android.gms.internal.measurement.o3_2.a(loader.H);
                    if (fontInfo == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.u_2 config = (androidx.emoji2.text.u_2) fontInfo.a;
                    // The executor is stored under the config lock before loading starts.
                    synchronized (config.K) {
                        config.M = threadPoolExecutor;
                    }
                    fontInfo.a.a(new androidx.emoji2.text.n_2(callback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
                    // On failure the callback gets the error and the executor is shut down. On
                    // success the executor stays running for the load.
                    callback.b(th);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 3:
                QueryTask queryTask = (QueryTask) first;
                queryTask.getClass();
                throw null;
            case 4:
                QueueUpdate queueUpdate = (QueueUpdate) first;
                ItemListBuilder builder = (ItemListBuilder) second;
                PeriodId periodId = (PeriodId) third;
                queueUpdate.getClass();
                ItemList queue = builder.build();
                AnalyticsCollector collector = (AnalyticsCollector) queueUpdate.collector;
                PlayerState player = collector.player;
                player.getClass();
                QueueTracker tracker = collector.queueTracker;
                tracker.getClass();
                tracker.queue = ItemLists.copyOf(queue);
                // An empty queue leaves playingPeriod and readingPeriod unchanged.
                if (!queue.isEmpty()) {
                    // The first queue entry becomes the playing period, and the passed periodId
                    // becomes the reading period.
                    tracker.playingPeriod = (PeriodId) queue.get( 0 );
                    periodId.getClass();
                    tracker.readingPeriod = periodId;
                }
                // An existing currentPeriod is kept. It is derived only when none is set.
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod( player, tracker.queue, tracker.playingPeriod, tracker.period );
                }
                // Timelines are updated last so they see the new queue and periods.
                tracker.updateTimelines( ( (PlayerImpl) player ).getTimeline() );
                return;
            case 5:
                TinyDB errorHolder = (TinyDB) first;
                Pair pair = (Pair) second;
                Exception exc = (Exception) third;
                ( (AnalyticsCollector) ( (PlayerHolder) errorHolder.target ).analyticsListener ).reportError( ( (Integer) pair.first ).intValue(), (PeriodId) pair.second, exc );
                return;
            case 6:
                TinyDB formatHolder = (TinyDB) first;
                MediaFormat format = (MediaFormat) second;
                DecoderInfo decoderInfo = (DecoderInfo) third;
                PlayerListener playerListener = (PlayerListener) formatHolder.target;
                int sdkVersion = Platform.sdkVersion;
                playerListener.getClass();
                PlayerImpl playerImpl = ( (PlayerListener) formatHolder.target ).player;
                playerImpl.getClass();
                AnalyticsCollector analytics = (AnalyticsCollector) playerImpl.analytics;
                EventTime eventTime = analytics.createEventTime();
                // Case 12 sends the same event shape with ID 1017 and flag 1.
                analytics.sendEvent( eventTime, 1009, new FormatEvent( eventTime, format, decoderInfo, 0 ) );
                return;
            case 7:
                DrmEventTarget drmTarget = (DrmEventTarget) first;
                DrmListener drmListener = (DrmListener) second;
                Exception exc2 = (Exception) third;
                drmListener.notifyError(drmTarget.windowIndex, drmTarget.periodId, exc2);
                return;
            case 8:
                ((SourceListener) second).dispatch(((EventTarget) first).windowIndex, ((EventTarget) first).periodId, (LoadData) third);
                return;
            case 9:
            default:
                IntentHandler intentHandler = (IntentHandler) first;
                Intent intent = (Intent) second;
                TaskSource taskSource = (TaskSource) third;
                int flags = IntentHandler.DEFAULT_FLAGS;
                intentHandler.getClass();
                try {
                    intentHandler.handleIntent(intent);
                    return;
                } finally {
                    taskSource.setResult(null);
                }
            case 10:
                // The session name is set before the entry is stored. refresh runs even when there
                // is no entry.
                RemoteSession session = (RemoteSession) ( (RemoteCallback) first ).handler.session;
                session.name = (String) second;
                RemoteMessage remoteMessage = (RemoteMessage) third;
                RemoteEntry entry = remoteMessage.getEntry();
                RemoteClient client = session.client;
                if ( entry != null) {
                    RemoteRegistry registry = client.registry;
                    int entryId = remoteMessage.getId();
                    // put replaces any entry with the same ID. dirty is set only when an entry is
                    // stored.
                    registry.store.entries.put( entryId, entry );
                    client.dirty = true;
                }
                client.refresh();
                return;
            case 11:
                RemoteWriter writer = (RemoteWriter) first;
                byte[] bArr = (byte[]) second;
                writer.getClass();
                try {
                    writer.output.write(bArr);
                    return;
                } catch (Exception e) {
                    if (!writer.owner.closed) {
                        writer.owner.logger.getClass();
                        return;
                    }
                    return;
                }
            case 12:
                VideoDispatcher videoDispatcher = (VideoDispatcher) first;
                MediaFormat format2 = (MediaFormat) second;
                DecoderInfo decoderInfo2 = (DecoderInfo) third;
                // The listener must also be a PlayerListener, because of the cast below.
                VideoListener videoListener = (VideoListener) videoDispatcher.listener;
                int sdkVersion2 = Platform.sdkVersion;
                videoListener.getClass();
                PlayerImpl playerImpl2 = ( (PlayerListener) videoListener ).player;
                playerImpl2.getClass();
                AnalyticsCollector analytics2 = (AnalyticsCollector) playerImpl2.analytics;
                EventTime eventTime2 = analytics2.createEventTime();
                analytics2.sendEvent( eventTime2, 1017, new FormatEvent( eventTime2, format2, decoderInfo2, 1 ) );
                return;
        }
    }
}
