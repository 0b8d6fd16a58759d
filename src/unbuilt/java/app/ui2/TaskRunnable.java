// Not built: the kinds that left the merged class app.ui2.TaskRunnable (they copy library internals, nothing in the
// app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds 0 and 1 stay in src/main/java.

import android.content.Intent;
import android.util.Pair;

import com.google.android.gms.internal.ads.vg1;

import java.util.concurrent.ThreadPoolExecutor;

import app.analytics.AnalyticsCollector;
import app.analytics.EventTime;
import app.analytics.FormatEvent;
import app.analytics.QueueTracker;
import app.collect.ItemList;
import app.collect.ItemListBuilder;
import app.collect.ItemLists;
import app.decoder.DecoderInfo;
import app.drm.DrmEventTarget;
import app.drm.DrmListener;
import app.messaging.IntentHandler;
import app.platform.Platform;
import app.player.MediaFormat;
import app.player.PlayerHolder;
import app.player.PlayerImpl;
import app.player.PlayerListener;
import app.player.PlayerState;
import app.player.QueueUpdate;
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
import app.util.TinyDB;
import app.video.VideoDispatcher;
import app.video.VideoListener;

            /**
             * Each case casts the arguments first, second and third to the types that kind
             * expects; a mismatched argument fails at its cast with ClassCastException.
             */
            case 2:
                androidx.emoji2.text.o_2 loader = (androidx.emoji2.text.o_2) first;
                vg1 callback = (vg1) second;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) third;
                loader.getClass();
                /**
                 * Any throwable in this block reaches the catch, including the RuntimeException
                 * thrown when no font info is found. The catch passes it to the callback's b
                 * method and shuts the executor down, so that executor accepts no further tasks.
                 */
                try {
                    androidx.emoji2.text.h_2 fontInfo = com.google.android.gms.internal.measurement.o3_2.a(loader.H);
                    if (fontInfo == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }
                    androidx.emoji2.text.u_2 config = (androidx.emoji2.text.u_2) fontInfo.a;
                    synchronized (config.K) {
                        config.M = threadPoolExecutor;
                    }
                    fontInfo.a.a(new androidx.emoji2.text.n_2(callback, threadPoolExecutor));
                    return;
                } catch (Throwable th) {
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
                /**
                 * When the queue is not empty, its first element becomes the playing period and
                 * the given periodId the reading period. getClass makes a null periodId throw
                 * NullPointerException at this point. An empty queue leaves both periods
                 * unchanged.
                 */
                if (!queue.isEmpty()) {
                    tracker.playingPeriod = (PeriodId) queue.get( 0 );
                    periodId.getClass();
                    tracker.readingPeriod = periodId;
                }
                /**
                 * The current period is recomputed only when none is set, from the player, the new
                 * queue and the playing period; an existing one is kept even though the queue
                 * changed.
                 */
                if (tracker.currentPeriod == null) {
                    tracker.currentPeriod = QueueTracker.findCurrentPeriod( player, tracker.queue, tracker.playingPeriod, tracker.period );
                }
                /**
                 * The timelines are refreshed last, once the queue and periods above are in place.
                 */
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
                /**
                 * One new event time is used both for sending and inside the FormatEvent. Kind 12
                 * does the same with a different event code and 1 instead of 0 as the last
                 * FormatEvent argument.
                 */
                EventTime eventTime = analytics.createEventTime();
                analytics.sendEvent( eventTime, 1009, new FormatEvent( eventTime, format, decoderInfo, 0 ) );
                return;
            case 7:
                DrmEventTarget drmTarget = (DrmEventTarget) first;
                DrmListener drmListener = (DrmListener) second;
                Exception exc2 = (Exception) third;
                /**
                 * Kinds 7 and 8 both pass the target's window index and period id, together with
                 * the third argument, to the listener.
                 */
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
                /**
                 * The finally block sets the task source's result to null whether handleIntent
                 * returns or throws, so the task is completed even when handling fails; an
                 * exception still propagates after that.
                 */
                try {
                    intentHandler.handleIntent(intent);
                    return;
                } finally {
                    taskSource.setResult(null);
                }
            /**
             * Cases 10 to 12 come after the default label but are still reached through their own
             * labels.
             */
            case 10:
                RemoteSession session = (RemoteSession) ( (RemoteCallback) first ).handler.session;
                session.name = (String) second;
                RemoteMessage remoteMessage = (RemoteMessage) third;
                RemoteEntry entry = remoteMessage.getEntry();
                RemoteClient client = session.client;
                /**
                 * Only a message that carries an entry has it stored under the message id and
                 * marks the client dirty; refresh runs in both cases.
                 */
                if ( entry != null) {
                    RemoteRegistry registry = client.registry;
                    int entryId = remoteMessage.getId();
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
                    // A failed write is caught and the method returns whether or not the owner is
                    // closed; nothing is rethrown.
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
                VideoListener videoListener = (VideoListener) videoDispatcher.listener;
                int sdkVersion2 = Platform.sdkVersion;
                videoListener.getClass();
                PlayerImpl playerImpl2 = ( (PlayerListener) videoListener ).player;
                playerImpl2.getClass();
                AnalyticsCollector analytics2 = (AnalyticsCollector) playerImpl2.analytics;
                EventTime eventTime2 = analytics2.createEventTime();
                analytics2.sendEvent( eventTime2, 1017, new FormatEvent( eventTime2, format2, decoderInfo2, 1 ) );
                return;
