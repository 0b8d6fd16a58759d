// Not built: the kinds that left the merged class app.dialog.TaskDispatcher (they copy library internals, nothing in
// the app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kind (0, the GDPR banner) stays in src/main/java.

import all.video.downloader.hdfreevideodownloader.Activities.MainActivity;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;
import android.database.SQLException;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Looper;
import android.os.StrictMode;
import android.view.Surface;
import android.view.View;
import android.widget.LinearLayout;

import player.PeriodInfo;
import player.PlaybackException;
import player.PlaybackState;
import player.PlaybackUpdate;
import player.PlaylistTimeline;
import player.Period;
import player.PlayerHandle;
import player.PlayerMessage;
import player.ExoPlayerImplInternal;
import player.TrackEntry;
import player.UserAttribute;
import player.UserSettings;

import analytics.AnalyticsCollector;
import analytics.ErrorEvent;
import analytics.EventTime;
import analytics.StringEvent;

import util.Logger;
import util.Timestamped;
import util.Util;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.internal.measurement.g1_2;

import audio.ReleaseExecutor;

import video.HandlerHolder;
import video.Metadata;
import video.PlayerOwner;

import source.PeriodId;
import source.ShowWindowCoroutine;

import surface.VideoSurfaceOutput;

import drm.DrmEventHandler;
import drm.DrmManager;

import extractor.PositionSource;
import extractor.UnsetPosition;

import checks.Checks;

import common.CallableTask;

import loader.UriLoader;

import media.MediaItemResolver;

import transport.Priority;

import runtime.TransportImpl;
import runtime.TransportJob;
import runtime.TransportRuntime;

import components.DeferredProvider;
import components.ProviderSet;

import inject.AnalyticsConnector;
import inject.ProviderCallback;

import reports.TransportSender;

import executors.TaskFuture;
import executors.ThreadConfig;

import tasks.CallableResult;

import functional.Consumer;

import callbacks.ResultCallback;

import release.ReleaseCallback;

import lambdas.GdprBinding;

import app.core.CompositeHelper;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

/**
 * Runs one of several queued actions, picked by {@code kind}, on the target and argument it was built with.
 */
public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch that run takes. Kinds 9 and 19 have no case and fall to the default
     * branch, as does any other unlisted value.
     */
    public final int kind;
    /**
     * Each branch casts target and argument to its own types, so a pair that does not match the
     * kind fails with ClassCastException inside run.
     */
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, argument, kind, which differs from the order the fields are
     * declared in.
     */
    public TaskDispatcher(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Hands the connector to the callback that was waiting on the provider, at most once per
     * provider.
     */
    private final void deliverProvided() {
        DeferredProvider provider = (DeferredProvider) target;
        AnalyticsConnector connector = (AnalyticsConnector) argument;
        // Once the first call has stored a connector in state, any later call on the same provider
        // throws here.
        if (provider.state != DeferredProvider.UNSET) {
            throw new IllegalStateException("provide() can be called only once.");
        }
        ProviderCallback callback;
        // The callback is taken and cleared, and the state is set, together under the provider's
        // lock. A concurrent caller therefore sees either the unset state with the callback, or
        // the provided state with no callback.
        synchronized (provider) {
            callback = provider.callback;
            provider.callback = null;
            provider.state = connector;
        }
        // The callback runs outside the lock, so its own work does not hold the provider's
        // monitor.
        callback.onProvided(connector);
    }

    /**
     * Adds to one of two sets, chosen under the set holder's lock.
     */
    private final void addToSet() {
        ProviderSet providerSet = (ProviderSet) target;
        AnalyticsConnector connector = (AnalyticsConnector) argument;
        Object item = connector;
        synchronized (providerSet) {
            Set set;
            // With no pending set, the value from connector.get() goes into active. Otherwise the
            // connector itself is queued in pending without calling get.
            if (providerSet.pending == null) {
                set = providerSet.active;
                item = connector.get();
            } else {
                set = providerSet.pending;
            }
            set.add(item);
        }
    }

    @Override
    public final void run() {
        int kind = this.kind;
        // These defaults are shared by the branches. Case 3 overwrites both, while case 8 reads
        // seekFlag unchanged, so its non-unset state code is 1. The same sentinel value is what
        // case 8 treats as an unset position.
        long positionUs = -9223372036854775807L;
        int seekFlag = 1;
        boolean unset = false;
        switch (kind) {
            case 1:
                ((Checks) target).applyTypeface((Typeface) argument);
                return;
            case 2:
                {
                    JobService service = (JobInfoSchedulerService) target;
                    JobParameters parameters = (JobParameters) argument;
                    int jobId = JobInfoSchedulerService.H;
                    service.jobFinished(parameters, false);
                    return;
                }
            case 3:
                {
                    PlaybackState state = (PlaybackState) target;
                    PlaybackUpdate update = (PlaybackUpdate) argument;
                    // Updates are applied only once the outstanding operation count reaches zero.
                    // For example, with 3 pending, an update counting 2 leaves 1 and only merges
                    // its index and position. A following update counting 1 reaches 0 and triggers
                    // the full apply below.
                    int remaining = state.pendingOperations -= update.operationCount;
                    if (update.hasPendingIndex) {
                        state.pendingIndex = update.pendingIndex;
                        state.hasPendingIndex = true;
                    }
                    if (update.hasPendingPosition) {
                        state.pendingPositionUs = update.pendingPositionUs;
                    }
                    if (remaining == 0) {
                        UserAttribute timeline = ((PeriodInfo) update.playbackInfo).timeline;
                        // Going from a non-empty timeline to an empty one resets the window index
                        // to -1 and the window position to 0.
                        if (!state.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                            state.windowIndex = -1;
                            state.windowPositionUs = 0L;
                        }
                        // Each track entry gets the window at the same position in the new
                        // timeline's window array, so the two lists are expected to have equal
                        // length.
                        if (!timeline.isEmpty()) {
                            List list = Arrays.asList(((PlaylistTimeline) timeline).windows);
                            com.bumptech.glide.c_2.h(list.size() == state.trackEntries.size());
                            for (int i = 0; i < list.size(); i++) {
                                ((TrackEntry) state.trackEntries.get(i)).window = (UserAttribute) list.get(i);
                            }
                        }
                        if (state.hasPendingIndex) {
                            // When the update lands on the same period and position as the current
                            // playback info, seekFlag becomes 0 and no seek position is computed.
                            if (((PeriodInfo) update.playbackInfo).periodId.equals(state.playbackInfo.periodId)
                                    && ((PeriodInfo) update.playbackInfo).positionUs == state.playbackInfo.position) {
                                seekFlag = 0;
                            }
                            if (seekFlag != 0) {
                                // For a content period in a non-empty timeline, the period
                                // position is converted to a window position. For example,
                                // 5,000,000 in the period plus a positionInWindowUs of 1,000,000
                                // gives 6,000,000. Ads and empty timelines keep the raw period
                                // position.
                                if (!timeline.isEmpty() && !((PeriodInfo) update.playbackInfo).periodId.isAd()) {
                                    PeriodInfo periodInfo = (PeriodInfo) update.playbackInfo;
                                    PeriodId periodId = periodInfo.periodId;
                                    long periodPositionUs = periodInfo.positionUs;
                                    Object uid = periodId.periodUid;
                                    Period period = state.period;
                                    timeline.getPeriodByUid(uid, period);
                                    positionUs = periodPositionUs + period.positionInWindowUs;
                                } else {
                                    positionUs = ((PeriodInfo) update.playbackInfo).positionUs;
                                }
                            }
                        } else {
                            positionUs = -9223372036854775807L;
                            seekFlag = 0;
                        }
                        // The pending-index flag is cleared before updatePlayback, so the next
                        // batch of updates starts without it.
                        state.hasPendingIndex = false;
                        state.updatePlayback((PeriodInfo) update.playbackInfo, 1, state.pendingPositionUs, seekFlag != 0,
                                state.pendingIndex, positionUs, -1, false);
                    }
                    return;
                }
            case 4:
                {
                    ExoPlayerImplInternal player = (ExoPlayerImplInternal) target;
                    PlayerMessage message = (PlayerMessage) argument;
                    // Makes a null player fail here with NullPointerException, since delivery
                    // below goes through a static method.
                    player.getClass();
                    try {
                        if (false) {
                            throw (PlaybackException) null;
                        }
                        ExoPlayerImplInternal.deliverMessage(message);
                        return;
                    } catch (PlaybackException exception) {
                        // A delivery failure is logged and then rethrown unchecked on the calling
                        // thread.
                        Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", exception);
                        throw new RuntimeException(exception);
                    }
                }
            case 5:
                {
                    CompositeHelper helper = (CompositeHelper) target;
                    String text = (String) argument;
                    PlayerHandle handle = (PlayerHandle) helper.second;
                    int sdkInt = Util.sdkInt;
                    AnalyticsCollector analytics = (AnalyticsCollector) handle.state.analyticsCollector;
                    EventTime eventTime = analytics.getEventTime();
                    // Records the string argument as an analytics event with the collector's
                    // current event time.
                    analytics.sendEvent(eventTime, 1012, new StringEvent(eventTime, text, 1));
                    return;
                }
            case 6:
                {
                    AudioTrack track = (AudioTrack) target;
                    ReleaseCallback callback = (ReleaseCallback) argument;
                    Object lock = ReleaseExecutor.lock;
                    // The release callback and the shared reference count run whether or not flush
                    // and release succeed. On failure the original throwable is rethrown after
                    // that bookkeeping.
                    try {
                        track.flush();
                        track.release();
                    } catch (Throwable exception) {
                        callback.onRelease();
                        synchronized (ReleaseExecutor.lock) {
                            // The last release to finish, where the count drops to 0, shuts down
                            // the shared executor and nulls it, under the shared lock.
                            if (--ReleaseExecutor.refCount == 0) {
                                ReleaseExecutor.executor.shutdown();
                                ReleaseExecutor.executor = null;
                            }
                        }
                        throw exception;
                    }
                    callback.onRelease();
                    synchronized (ReleaseExecutor.lock) {
                        if (--ReleaseExecutor.refCount == 0) {
                            ReleaseExecutor.executor.shutdown();
                            ReleaseExecutor.executor = null;
                        }
                        return;
                    }
                }
            case 7:
                {
                    DrmEventHandler handler = (DrmEventHandler) target;
                    UserSettings settings = (UserSettings) argument;
                    DrmManager manager = handler.manager;
                    // A session is acquired only while the manager still holds references and this
                    // handler has not been released. Otherwise nothing happens.
                    if (manager.referenceCount != 0 && !handler.released) {
                        Looper looper = manager.playbackLooper;
                        // A null playback looper fails here before acquire is reached.
                        looper.getClass();
                        handler.session = manager.acquire(looper, handler.kind, settings, false);
                        // The handler is registered as a listener only after its session has been
                        // acquired.
                        manager.listeners.add(handler);
                    }
                    return;
                }
            case 8:
                {
                    ShowWindowCoroutine coroutine = (ShowWindowCoroutine) target;
                    PositionSource source = (PositionSource) argument;
                    // When the coroutine has no position source of its own, the given source is
                    // stored. Otherwise a new unset position is stored in its place.
                    coroutine.positionState = coroutine.positionSource == null ? source : new UnsetPosition(-9223372036854775807L);
                    coroutine.positionUs = source.getPositionUs();
                    // The duration counts as unset only if the source reports the unset sentinel
                    // and ignoreUnset is false. That gives state code 7, and otherwise 1.
                    if (!coroutine.ignoreUnset && source.getPositionUs() == -9223372036854775807L) {
                        unset = true;
                    }
                    coroutine.unsetDuration = unset;
                    coroutine.stateCode = unset ? 7 : seekFlag;
                    long currentUs = coroutine.positionUs;
                    boolean isLive = source.isLive();
                    boolean unsetFlag = coroutine.unsetDuration;
                    coroutine.listener.onUpdate(currentUs, isLive, unsetFlag);
                    // The listener is told about the update before preparation, which runs only
                    // while the coroutine is not yet ready.
                    if (!coroutine.ready) {
                        coroutine.maybePrepare();
                    }
                    return;
                }
            case 10:
                {
                    UriLoader loader = (UriLoader) target;
                    Uri uri = (Uri) argument;
                    // The pending flag is cleared before load, so it already reads false while the
                    // load runs.
                    loader.pending = false;
                    loader.load(uri);
                    return;
                }
            case 11:
                MediaItemResolver.resolve((MediaItemResolver) target, (List) argument);
                return;
            case 12:
                {
                    Timestamped timestamped = (Timestamped) target;
                    ((Consumer) argument).accept(timestamped.getTimestamp());
                    return;
                }
            case 13:
                {
                    HandlerHolder holder = (HandlerHolder) target;
                    String text = (String) argument;
                    PlayerOwner owner = (PlayerOwner) holder.owner;
                    int sdkInt = Util.sdkInt;
                    AnalyticsCollector analytics = (AnalyticsCollector) ((PlayerHandle) owner).state.analyticsCollector;
                    EventTime eventTime = analytics.getEventTime();
                    // Same path as case 5, with a different event code and the event's flag set to
                    // 0.
                    analytics.sendEvent(eventTime, 1019, new StringEvent(eventTime, text, 0));
                    return;
                }
            case 14:
                {
                    HandlerHolder holder = (HandlerHolder) target;
                    Metadata metadata = (Metadata) argument;
                    PlayerOwner owner = (PlayerOwner) holder.owner;
                    int sdkInt = Util.sdkInt;
                    PlaybackState state = ((PlayerHandle) owner).state;
                    // The metadata is stored on the player state before listeners are notified, so
                    // they can read it from there.
                    state.metadata = metadata;
                    ListenerRegistration registration = new ListenerRegistration(22, metadata);
                    state.listeners.sendEvent(25, registration);
                    return;
                }
            case 15:
                {
                    HandlerHolder holder = (HandlerHolder) target;
                    Exception exception = (Exception) argument;
                    PlayerOwner owner = (PlayerOwner) holder.owner;
                    int sdkInt = Util.sdkInt;
                    AnalyticsCollector analytics = (AnalyticsCollector) ((PlayerHandle) owner).state.analyticsCollector;
                    EventTime eventTime = analytics.getEventTime();
                    // Wraps the exception as an error event and sends it through the analytics
                    // collector.
                    analytics.sendEvent(eventTime, 1030, new ErrorEvent(eventTime, exception, 0));
                    return;
                }
            case 16:
                {
                    VideoSurfaceOutput surfaceOutput = (VideoSurfaceOutput) target;
                    SurfaceTexture texture = (SurfaceTexture) argument;
                    SurfaceTexture oldTexture = surfaceOutput.surfaceTexture;
                    Surface oldSurface = surfaceOutput.surface;
                    // A new Surface wraps the incoming texture and becomes current before
                    // listeners are told. The old texture and surface are released only after
                    // every listener has been given the new surface.
                    Surface newSurface = new Surface(texture);
                    surfaceOutput.surfaceTexture = texture;
                    surfaceOutput.surface = newSurface;
                    // Iterating the CopyOnWriteArrayList walks a snapshot, so listeners added or
                    // removed meanwhile do not break the loop.
                    for (PlayerHandle listener : (CopyOnWriteArrayList<PlayerHandle>) surfaceOutput.listeners) {
                        listener.state.setVideoSurface(newSurface);
                    }
                    if (oldTexture != null) {
                        oldTexture.release();
                    }
                    if (oldSurface != null) {
                        oldSurface.release();
                    }
                    return;
                }
            case 17:
                deliverProvided();
                return;
            case 18:
                addToSet();
                return;
            case 20:
                {
                    ThreadConfig config = (ThreadConfig) target;
                    Runnable runnable = (Runnable) argument;
                    // The priority and any StrictMode policy are set on the thread running this
                    // task, before the runnable starts. Nothing here restores them afterwards.
                    android.os.Process.setThreadPriority(config.priority);
                    StrictMode.ThreadPolicy policy = config.threadPolicy;
                    if (policy != null) {
                        StrictMode.setThreadPolicy(policy);
                    }
                    runnable.run();
                    return;
                }
            case 21:
                {
                    Callable callable = (Callable) target;
                    CallableResult result = (CallableResult) argument;
                    try {
                        // A normal result completes the future with the value. An Exception from
                        // call() completes it exceptionally instead, and Errors are not caught.
                        Object value = callable.call();
                        TaskFuture future = (TaskFuture) result.future;
                        int flags = TaskFuture.flags;
                        future.set(value);
                    } catch (Exception exception) {
                        TaskFuture future = (TaskFuture) result.future;
                        int flags = TaskFuture.flags;
                        future.setException(exception);
                    }
                    return;
                }
            case 22:
                {
                    TransportSender sender = (TransportSender) target;
                    CountDownLatch latch = (CountDownLatch) argument;
                    sender.getClass();
                    try {
                        TransportImpl transport = sender.transport;
                        Priority priority = Priority.HIGHEST;
                        // Only a TransportImpl can create the job; any other transport type throws
                        // here.
                        if (!(transport instanceof TransportImpl)) {
                            throw new IllegalArgumentException("Expected instance of TransportImpl.");
                        }
                        TransportJob job = transport.backend.createJob(priority);
                        // The job is handed to the shared runtime's scheduler with the value 1 for
                        // its second argument.
                        TransportRuntime.getInstance().scheduler.schedule(job, 1);
                    } catch (SQLException exception) {
                    }
                    // Reached after a successful schedule or a caught SQLException. Any other
                    // exception skips the countdown.
                    latch.countDown();
                    return;
                }
            case 23:
                {
                    g1_2 processor = (g1_2) target;
                    Intent intent = (Intent) argument;
                    // Makes a null target fail here with NullPointerException, since the call that
                    // follows is static and does not receive it.
                    processor.getClass();
                    g1_2.a(intent);
                    return;
                }
            default:
                {
                    CallableTask task = (CallableTask) target;
                    ResultCallback callback = (ResultCallback) argument;
                    // Makes a null task fail with NullPointerException before the callback is
                    // used.
                    task.getClass();
                    try {
                        // onSuccess runs inside the try, so an Exception thrown by onSuccess
                        // itself also reaches onError.
                        callback.onSuccess(task.call());
                    } catch (Exception exception) {
                        callback.onError(exception);
                    }
                    return;
                }
        }
    }
}
