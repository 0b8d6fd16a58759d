// Not built: the kinds that left the merged class app.core.CompositeHelper (they copy library internals, nothing in the
// app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds stay in src/main/java.

import android.app.ActionBar;
import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.BaseBundle;
import android.os.Handler;
import android.util.Log;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

import actionbar.ActionBarCompat;
import actionbar.ActionBarDelegate;

import audio.AudioEventRunnable;

import cache.LookupCache;

import callback.ResultCallback;

import com.bumptech.glide.load.data.DataFetcher;
import com.google.android.datatransport.cct.CctBackendFactory;
import com.google.android.datatransport.runtime.backends.TransportBackendDiscovery;

import counters.DecoderCounters;

import decoder.BufferedStream;
import decoder.EventParams;

import support.result.DispatchRunnable;

import engine.DataCacheKey;
import engine.DiskCacheStrategy;
import engine.FetcherReadyCallback;
import engine.SourceLoader;

import events.ErrorEvent;

import extractor.ExtractorOutput;
import extractor.TrackOutput;

import fetch.FetchResult;
import fetch.ResultRunnable;

import app.view.OnApplyInsetsListener;
import insets.ViewCompat;
import app.view.WindowInsets;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import keys.Key;

import loader.LoadData;
import loader.LoaderFactory;

import metadata.ParcelableRecordW;

import playback.LoadErrorRunnable;
import playback.LoadEventRunnable;
import playback.MediaDataRunnable;
import playback.MediaSourceHolder;
import playback.PlayerListener;
import playback.PlaylistTimeline;
import playback.SessionEventRunnable;
import playback.ShowWindowCoroutine;
import playback.SourceList;
import playback.StateEventRunnable;
import playback.UserSettings;

import pool.ArrayPool;
import pool.BitmapPool;
import pool.LinkedEntry;
import pool.Poolable;

import registry.Entry;

import session.SessionEventListener;

import source.AdLoadTimer;
import source.LoadEventInfo;
import source.LoadEventListener;
import source.PeriodId;

import stream.ExceptionRecorder;

import app.ui2.TaskRunnable;

import threading.HandlerWrapper;
import threading.SystemHandlerWrapper;

import tracking.Tracker;

import tracks.TrackIdGenerator;

/**
 * Holds two untyped slots, first and second, plus a kind number that the constructors set; each
 * method casts the slots to the types it needs, so a method only works on an instance built with
 * the matching pair. One group of methods turns a child source's (index, period) pair into a
 * parent pair through getPairFor and posts the event on the SourceList's handler. Another group
 * keeps a circular list of grouped entries, with the head in first and a key-to-entry map in
 * second. Load callbacks compare the loader's current request with the LoadData in first and
 * ignore stale replies. Other pairs serve action bar access, a backend lookup from manifest
 * meta-data, a registry of named entry lists, and event encoding.
 */
public final class CompositeHelper implements ActionBarDelegate, OnApplyInsetsListener, DataFetcher.DataCallback, EventParams, LoadEventListener, SessionEventListener {

    // What first and second hold depends on kind.
    public Object first;
    public Object second;
    public int kind;

    /**
     * Kind 23: first is the Handler that notifyListener posts to, second the listener.
     */
    public CompositeHelper(Handler handler, PlayerListener listener) {
        kind = 23;
        this.first = handler;
        this.second = listener;
    }

    public CompositeHelper(TextView textView) {
        kind = 2;
        // getClass() throws on a null textView, so a missing view fails here instead of at first
        // use.
        textView.getClass();
        this.first = textView;
    }

    public CompositeHelper(CardView cardView) {
        kind = 3;
        this.second = cardView;
    }

    /**
     * Wraps the binding in a LoaderFactory and takes the kind 14 path below.
     */
    public CompositeHelper(ConstraintBinding binding) {
        this(new LoaderFactory(binding));
    }

    public CompositeHelper(ViewPager viewPager) {
        // Kind 6: onApplyWindowInsets reuses the Rect in first as scratch space on every pass and
        // reads the pager's children from second.
        kind = 6;
        this.second = viewPager;
        this.first = new Rect();
    }

    public CompositeHelper(Tracker tracker) {
        kind = 5;
        this.second = tracker;
        // The set compares by identity, so two equal but distinct objects are both kept.
        this.first = Collections.newSetFromMap(new IdentityHashMap());
    }

    public CompositeHelper(Object a, Object b, int kind) {
        this.kind = kind;
        this.first = a;
        this.second = b;
    }

    /**
     * Same as the three-argument form but with the slots swapped: a goes to second and b to first.
     */
    public CompositeHelper(Object a, Object b, int kind, int ignored) {
        this.kind = kind;
        this.second = a;
        this.first = b;
    }

    public CompositeHelper(String key, ErrorEvent error) {
        // Kind 7 with the swapped order: the key ends up in second and the error in first.
        this(key, error, 7, 0);
    }

    public CompositeHelper(List trackSelectors) {
        kind = 25;
        this.first = trackSelectors;
        // The output array has one slot per selector; addCaptionTracks relies on these two lengths
        // matching when it reads the list by the array's index.
        this.second = new TrackOutput[trackSelectors.size()];
    }

    public CompositeHelper(LoaderFactory loaderFactory) {
        kind = 14;
        // Kind 14: first is the factory that getInstances delegates to.
        this.second = new LookupCache(2);
        this.first = loaderFactory;
    }

    @Override
    public final void setDisplayOption(int option) {
        // getActionBar() can be null for a window without an action bar; in that case the call
        // does nothing.
        ActionBar actionBar = ((Activity) this.first).getActionBar();
        if (actionBar != null) {
            ActionBarCompat.setHomeActionContentDescription(actionBar, option);
        }
    }

    public final byte[] getBytes(int i) {
        // With no pool in second every call allocates a fresh array of length i; otherwise the
        // array is taken from the pool by size and type.
        return (ArrayPool) this.second == null ? new byte[i] : (byte[]) ((ArrayPool) this.second).get(i, byte[].class);
    }

    public final void postResult(FetchResult fetchResult) {
        // A result code of 0 means success and posts the value; any other code is posted on its
        // own, without the value. Both paths post on the Handler in second, so the callback in
        // first runs later, never inside this call.
        boolean success = fetchResult.resultCode == 0;
        if (success) {
            ResultCallback result = (ResultCallback) first;
            ((Handler) second).post(new ResultRunnable(this, result, fetchResult.value, 0));
        } else {
            ResultCallback result = (ResultCallback) first;
            ((Handler) second).post(new DispatchRunnable(this, result, fetchResult.resultCode, 5));
        }
    }

    public final void addEntry(Poolable key, Object value) {
        // A key already in the map keeps its place in the list; only a key seen for the first time
        // is spliced in at the tail, just before the head.
        LinkedEntry entry = (LinkedEntry) ((Map) this.second).get(key);
        if (entry == null) {
            entry = new LinkedEntry(key);
            // Unlink the entry, then insert it just before the head, at the tail of the list.
            LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            LinkedEntry head = (LinkedEntry) this.first;
            entry.prev = head.prev;
            entry.next = head;
            head.prev = entry;
            entry.prev.next = entry;
            ((Map) this.second).put(key, entry);
        } else {
            // The map already holds an equal key, so the caller's key is handed back through
            // offer() and not stored.
            key.offer();
        }

        if (entry.values == null) {
            entry.values = new ArrayList();
        }

        // Values pile up per key; pollEntry and removeEntry take them back from the end of this
        // list, last added first.
        entry.values.add(value);
    }

    @Override
    public final void notifyLoadStarted(int i, PeriodId windowId) {
        // getPairFor returns null when the period belongs to no window of this holder, and then
        // the event is dropped. The same pattern is used by every notify method below.
        Pair pairFor = getPairFor(i, windowId);
        if (pairFor != null) {
            // The event is posted rather than delivered in place, so listeners see it through the
            // SourceList's event handler.
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            SessionEventRunnable listener = new SessionEventRunnable(this, pairFor, 2);
            ((SystemHandlerWrapper) handler).post(listener);
        }
    }

    public final Object pollEntry() {
        LinkedEntry entry = (LinkedEntry) this.first;
        // Walks backwards from the tail, so the entry that has gone longest without a removeEntry
        // visit is tried first. The loop stops when it wraps back to the head sentinel.
        while (!(entry = entry.prev).equals((LinkedEntry) this.first)) {
            List list = entry.values;
            int size = list != null ? list.size() : 0;
            Object element = null;
            if (size > 0) {
                element = entry.values.remove(size - 1);
            }

            // An entry that still yields a value stays in the list; only an entry found empty is
            // unlinked below.
            if (element != null) {
                return element;
            }

            // Drop the empty entry from the list and the map.
            LinkedEntry previous = entry.prev;
            previous.next = entry.next;
            entry.next.prev = previous;
            ((Map) (this.second)).remove(entry.key);
            ((Poolable) entry.key).offer();
        }

        // Reached only when every entry was empty, and by then each one has been dropped from the
        // list and the map.
        return null;
    }

    @Override
    public final void notifyLoadCompleted(int i, PeriodId windowId, LoadEventInfo loadEventInfo, AdLoadTimer mediaLoadData) {
        Pair pair = getPairFor(i, windowId);
        if (pair != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            LoadEventRunnable runnable = new LoadEventRunnable(this, pair, loadEventInfo, mediaLoadData, 1);
            ((SystemHandlerWrapper) handler).post(runnable);
        }
    }

    @Override
    public final Context getActionBarContext() {
        // If there is no action bar, the method falls back to the activity itself, so callers
        // always get a usable context.
        ActionBar actionBar = ((Activity) this.first).getActionBar();
        if (actionBar != null) {
            return actionBar.getThemedContext();
        }

        Activity activity = (Activity) this.first;
        return activity;
    }

    public final void setCardPadding(int left, int top, int right, int bottom) {
        ((CardView) this.second).K.set(left, top, right, bottom);
        CardView cardView = (CardView) this.second;
        CardView.a(cardView, left + cardView.J.left, top + cardView.J.top, right + cardView.J.right,
                bottom + cardView.J.bottom);
    }

    @Override
    public final void notifyLoadCompletedAt(int i, PeriodId windowId, LoadEventInfo loadEventInfo, AdLoadTimer mediaLoadData) {
        Pair pairFor = getPairFor(i, windowId);
        if (pairFor != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            LoadEventRunnable runnable = new LoadEventRunnable(this, pairFor, loadEventInfo, mediaLoadData, 0);
            ((SystemHandlerWrapper) handler).post(runnable);
        }
    }

    @Override
    public final void notifyDownloadStarted(int i, PeriodId windowId) {
        Pair pairFor = getPairFor(i, windowId);
        if (pairFor != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            SessionEventRunnable listener = new SessionEventRunnable(this, pairFor, 0);
            ((SystemHandlerWrapper) handler).post(listener);
        }
    }

    @Override
    public final void onEmpty() {
    }

    @Override
    public final void notifyLoadFailed(int i, PeriodId windowId, LoadEventInfo loadEventInfo, AdLoadTimer mediaLoadData) {
        Pair pair = getPairFor(i, windowId);
        if (pair != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            LoadEventRunnable listener = new LoadEventRunnable(this, pair, loadEventInfo, mediaLoadData, 2);
            ((SystemHandlerWrapper) handler).post(listener);
        }
    }

    @Override
    public final void onLoadFailed(Exception e) {
        SourceLoader loadController = (SourceLoader) this.second;
        LoadData loadData = (LoadData) this.first;
        LoadData currentLoadData = loadController.loadingData;
        // The reply counts only if it belongs to the same LoadData object (identity, not equals)
        // that the loader is working on now; a reply to a replaced or finished request does
        // nothing.
        byte verifyTask = currentLoadData != null ? currentLoadData == loadData ? (byte) 1 : (byte) 0 : (byte) 0;
        if (verifyTask != 0) {
            FetcherReadyCallback fetcherCallback = ((SourceLoader) this.second).callback;
            DataCacheKey loadKey = ((SourceLoader) this.second).originalKey;
            DataFetcher errorEventHandler = loadData.fetcher;
            // The failure is reported with the loader's original key and the fetcher's data
            // source, so the callback can move on to another source.
            fetcherCallback.onDataFetcherFailed(loadKey, e, errorEventHandler, errorEventHandler.getDataSource());
        }
    }

    @Override
    public final void notifyDownloadFinished(int i, PeriodId windowId) {
        Pair pair = getPairFor(i, windowId);
        if (pair != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            SessionEventRunnable listener = new SessionEventRunnable(this, pair, 3);
            ((SystemHandlerWrapper) handler).post(listener);
        }
    }

    @Override
    public final void notifyRetry(int i, PeriodId windowId, LoadEventInfo loadEventInfo, AdLoadTimer mediaLoadData, IOException exception, boolean wasCanceled) {
        Pair pair = getPairFor(i, windowId);
        if (pair != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            LoadErrorRunnable runnable = new LoadErrorRunnable(this, pair, loadEventInfo, mediaLoadData, exception, wasCanceled, 0);
            ((SystemHandlerWrapper) handler).post(runnable);
        }
    }

    @Override
    public final void deliverBitmap(Bitmap bitmap, BitmapPool glideExecutor) {
        // A recorded stream error wins over the decoded bitmap. The bitmap goes back to the pool
        // so it is not lost, and the error is thrown.
        IOException exception = ((ExceptionRecorder) this.second).exception;
        if (exception != null) {
            if (bitmap != null) {
                glideExecutor.put(bitmap);
            }
            // The overridden method declares no checked exceptions, so rethrow it unchanged.
            throw sneakyThrow(exception);
        }
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View rootView, WindowInsets insets) {
        WindowInsets default_insets = ViewCompat.onApplyWindowInsets(rootView, insets);
        // If the default handling consumed everything, the children are not visited at all.
        if (default_insets.impl.isConsumed()) {
            return default_insets;
        }

        Rect default_left_window_insets_rect = (Rect) first;
        default_left_window_insets_rect.left = default_insets.getSystemWindowInsetLeft();
        default_left_window_insets_rect.top = default_insets.getSystemWindowInsetTop();
        default_left_window_insets_rect.right = default_insets.getSystemWindowInsetRight();
        default_left_window_insets_rect.bottom = default_insets.getSystemWindowInsetBottom();
        // Every child gets the same full insets, and for each side the smallest remainder across
        // children is kept. For example, with a top inset of 60 and two children that leave 0 and
        // 60, the top becomes 0.
        for (int i = 0, count = ((ViewPager) second).getChildCount(); i < count; i++) {
            WindowInsets child_wi = ViewCompat.dispatchApplyWindowInsets(((ViewPager) second).getChildAt(i), default_insets);
            default_left_window_insets_rect.left = Math.min(child_wi.getSystemWindowInsetLeft(), default_left_window_insets_rect.left);
            default_left_window_insets_rect.top = Math.min(child_wi.getSystemWindowInsetTop(), default_left_window_insets_rect.top);
            default_left_window_insets_rect.right = Math.min(child_wi.getSystemWindowInsetRight(), default_left_window_insets_rect.right);
            default_left_window_insets_rect.bottom = Math.min(child_wi.getSystemWindowInsetBottom(), default_left_window_insets_rect.bottom);
        }

        // The parent reports back only what no child used up. With no children, the parent's own
        // insets come back unchanged.
        WindowInsets cons = default_insets.replaceSystemWindowInsets(default_left_window_insets_rect.left, default_left_window_insets_rect.top, default_left_window_insets_rect.right, default_left_window_insets_rect.bottom);

        return cons;
    }

    @Override
    public final void onDataReady(Object data) {
        SourceLoader loadController = (SourceLoader) this.second;
        LoadData loadData = (LoadData) this.first;

        LoadData currentLoadData = loadController.loadingData;
        // Same staleness check as onLoadFailed: only a reply for the loader's current LoadData is
        // acted on.
        final boolean isCurrent = currentLoadData != null ?
                currentLoadData == loadData ? true : false :
                false;
        if (isCurrent) {
            SourceLoader loadManager = (SourceLoader) this.second;
            final LoadData currentLoadData2 = (LoadData) this.first;

            DiskCacheStrategy diskCacheStrategy = loadManager.helper.diskCacheStrategy;
            // Non-null data from a source the disk strategy allows to cache is stored on the
            // loader, and the job is rescheduled to write it before decoding. Null data, or a
            // source that is not cacheable, goes straight to onDataFetcherReady.
            if (data != null && diskCacheStrategy.isDataCacheable(currentLoadData2.fetcher.getDataSource())) {
                loadManager.dataToCache = data;
                loadManager.callback.reschedule();
            } else {
                FetcherReadyCallback fetcherCallback = loadManager.callback;
                Key key2 = currentLoadData2.sourceKey;
                DataFetcher fetcher2 = currentLoadData2.fetcher;
                fetcherCallback.onDataFetcherReady(key2, data, fetcher2, fetcher2.getDataSource(), loadManager.originalKey);
            }
        }
    }

    public final void clear() {
        // Drops both references. Any later method that casts a slot will then fail on null.
        this.first = null;
        this.second = null;
    }

    @Override
    public final void setActionBarIcon(Drawable icon, int upIndicatorRes) {
        ActionBar actionBar = ((Activity) this.first).getActionBar();
        if (actionBar != null) {
            ActionBarCompat.setHomeAsUpIndicator(actionBar, icon);
            // The icon and the description are set together, so the up button's image and its
            // accessibility text stay in step.
            ActionBarCompat.setHomeActionContentDescription(actionBar, upIndicatorRes);
        }
    }

    public final void addCaptionTracks(ExtractorOutput output, TrackIdGenerator trackGroupArray) {
        // second must already be an array as long as the selector list in first; the kind 25
        // constructor makes it so.
        for (int i = 0, len = ((TrackOutput[]) this.second).length; i < len; ++i) {
            // A fresh id is generated for each track before checkInitialized, and that id names
            // the output track.
            trackGroupArray.generateNewId();
            trackGroupArray.checkInitialized();
            TrackOutput track = output.track(trackGroupArray.trackId, 3);
            UserSettings format = (UserSettings) ((List) first).get(i);
            String sampleMimeType = format.sampleMimeType;
            // Only the CEA-608 and CEA-708 caption MIME types pass this check; the message passed
            // with it names the offending type.
            boolean isClosedCaption = "application/cea-608".equals(sampleMimeType) || "application/cea-708".equals(sampleMimeType);
            com.bumptech.glide.c_2.c("Invalid closed caption MIME type provided: " + sampleMimeType, isClosedCaption);
            String language = format.id;
            // A format without an id takes the generator's formatId instead.
            if (language == null) {
                trackGroupArray.checkInitialized();
                language = trackGroupArray.formatId;
            }

            ShowWindowCoroutine formatBuilder = new ShowWindowCoroutine();
            formatBuilder.id = language;
            formatBuilder.sampleMimeType = sampleMimeType;
            formatBuilder.selectionFlags = format.selectionFlags;
            formatBuilder.language = format.language;
            formatBuilder.accessibilityChannel = format.accessibilityChannel;
            formatBuilder.initializationData = format.initializationData;
            track.format(new UserSettings(formatBuilder));
            ((TrackOutput[]) this.second)[i] = track;
        }
    }

    public final void notifyListener(DecoderCounters audioListener) {
        // Acquire and release the lock to see updates made under it.
        synchronized (audioListener) {
        }
        // With no handler in first, the event is dropped.
        if ((Handler) this.first != null) {
            ((Handler) this.first).post(new AudioEventRunnable(this, audioListener, 0));
        }
    }

    public final byte[] encodeEvent(ParcelableRecordW eventMessage) {
        ((ByteArrayOutputStream) this.first).reset();
        try {
            DataOutputStream dataOutputStream = (DataOutputStream) this.second;
            // writeBytes keeps only the low byte of each char. Each string is ended by a zero byte
            // so a reader can split the fields.
            dataOutputStream.writeBytes(eventMessage.schemeIdUri);
            dataOutputStream.writeByte(0);
            String str = eventMessage.value;
            if (str == null) {
                // A null value is written as an empty field, so the layout stays fixed: scheme, 0,
                // value, 0, then two longs and the data. For example, a 5-char scheme, a null
                // value and 10 data bytes give 5+1+0+1+8+8+10 = 33 bytes.
                str = "";
            }

            DataOutputStream dataOutputStream3 = (DataOutputStream) this.second;
            dataOutputStream3.writeBytes(str);
            dataOutputStream3.writeByte(0);
            ((DataOutputStream) this.second).writeLong(eventMessage.durationMs);
            ((DataOutputStream) this.second).writeLong(eventMessage.id);
            ((DataOutputStream) this.second).write(eventMessage.messageData);
            ((DataOutputStream) this.second).flush();
            return ((ByteArrayOutputStream) this.first).toByteArray();
        } catch (IOException e) {
            // The target is an in-memory buffer, so the IOException is only wrapped to keep the
            // method free of checked exceptions.
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void notifyUploadProgress(int i, PeriodId windowId, int state) {
        Pair pair = getPairFor(i, windowId);
        if (pair != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            StateEventRunnable runnable = new StateEventRunnable(this, pair, state, 0);
            ((SystemHandlerWrapper) handler).post(runnable);
        }
    }

    @Override
    public final void notifyLoadError(int i, PeriodId windowId, Exception exception) {
        Pair pair = getPairFor(i, windowId);
        if (pair != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            TaskRunnable adLoadErrorRunnable = new TaskRunnable(this, pair, exception, 5);
            ((SystemHandlerWrapper) handler).post(adLoadErrorRunnable);
        }
    }

    @Override
    public final void notifyDownloadCancelled(int i, PeriodId windowId, AdLoadTimer mediaLoadData) {
        Pair pair = getPairFor(i, windowId);
        if (pair != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            MediaDataRunnable runnable = new MediaDataRunnable(this, pair, mediaLoadData, 1);
            ((SystemHandlerWrapper) handler).post(runnable);
        }
    }

    @Override
    public final void notifyLoadStopped(int i, PeriodId windowId, AdLoadTimer mediaLoadData) {
        Pair pair = getPairFor(i, windowId);
        if (pair != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            MediaDataRunnable runnable = new MediaDataRunnable(this, pair, mediaLoadData, 0);
            ((SystemHandlerWrapper) handler).post(runnable);
        }
    }

    @Override
    public final boolean isHomeAsUpEnabled() {
        ActionBar actionBar = ((Activity) this.first).getActionBar();
        // 4 is ActionBar.DISPLAY_HOME_AS_UP; the method is false both when that bit is clear and
        // when there is no action bar.
        if (actionBar != null && (actionBar.getDisplayOptions() & 4) != 0) {
            return true;
        }
        return false;
    }

    @Override
    public final void syncLength() {
        BufferedStream expositor = (BufferedStream) first;
        // The stream's own lock is held so that markLimit changes atomically with respect to other
        // methods synchronized on the stream.
        synchronized (expositor) {
            expositor.markLimit = expositor.buffer.length;
        }
    }

    public final CctBackendFactory loadBackendFactory(String name) {
        // The name-to-class map is built on the first call and cached in second; even an empty map
        // is cached, so the meta-data is read only once.
        if (this.second == null) {
            Context context = (Context) this.first;
            BaseBundle metadata = null;
            try {
                PackageManager packageManager = context.getPackageManager();
                String message = null;
                if (packageManager == null) {
                    message = "Context has no PackageManager.";
                    Log.w("BackendRegistry", message);
                } else {
                    ComponentName componentName = new ComponentName(context, TransportBackendDiscovery.class);
                    // 128 is PackageManager.GET_META_DATA, without which serviceInfo.metaData
                    // would be null.
                    ServiceInfo serviceInfo = packageManager.getServiceInfo(componentName, 128);
                    if (serviceInfo != null) {
                        metadata = serviceInfo.metaData;
                    } else {
                        message = "TransportBackendDiscovery has no service info.";
                        Log.w("BackendRegistry", message);
                    }
                }
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("BackendRegistry", "Application info not found.");
            }

            Map<String, String> hashMap = null;
            if (metadata == null) {
                Log.w("BackendRegistry", "Could not retrieve metadata, returning empty list of transport backends.");
                hashMap = Collections.emptyMap();
            } else {
                hashMap = new HashMap<>();
                for (String metaKey : metadata.keySet()) {
                    Object obj = metadata.get(metaKey);
                    if (obj instanceof String) {
                        // Only string values under keys starting with "backend:" count. The key's
                        // rest is the class name, and the value lists backend names separated by
                        // commas.
                        if (metaKey.startsWith("backend:")) {
                            String metaKey2 = metaKey.substring("backend:".length());
                            String metaValue = (String) obj;
                            // The limit -1 keeps empty pieces, and the isEmpty test below drops
                            // them. For example, "backend:pkg.Factory" = "a, ,b" maps both "a" and
                            // "b" to "pkg.Factory".
                            String[] metaValueSplit = metaValue.split(",", -1);

                            for (String metaValueSplit2 : metaValueSplit) {
                                String metaValueSplit3 = metaValueSplit2.trim();
                                if (!metaValueSplit3.isEmpty()) {
                                    hashMap.put(metaValueSplit3, metaKey2);
                                }
                            }
                        }
                    }
                }
            }

            this.second = hashMap;
        }

        String fqcn = (String) ((Map) this.second).get(name);
        if (fqcn == null) {
            // An unknown name gives null rather than an error.
            return null;
        }

        try {
            // The class is loaded by name and built through its no-argument constructor; each
            // failure below is logged and turns into null.
            return (CctBackendFactory)
                    Class.forName(fqcn)
                            .asSubclass(CctBackendFactory.class)
                            .getDeclaredConstructor()
                            .newInstance();
        } catch (ClassNotFoundException e) {
            Log.w("BackendRegistry", String.format("Class %s is not found.", fqcn), e);
            return null;

        } catch (IllegalAccessException | InstantiationException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s.", fqcn), e);
            return null;
        } catch (NoSuchMethodException | InvocationTargetException e) {
            Log.w("BackendRegistry", String.format("Could not instantiate %s", fqcn), e);
            return null;
        }
    }

    @Override
    public final void notifyDownloadRetried(int i, PeriodId windowId) {
        Pair pair = getPairFor(i, windowId);
        if (pair != null) {
            HandlerWrapper handler = ((SourceList) second).eventHandler;
            SessionEventRunnable listener = new SessionEventRunnable(this, pair, 1);
            ((SystemHandlerWrapper) handler).post(listener);
        }
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 12:
                StringBuilder sb = new StringBuilder("GroupedLinkedMap( ");
                boolean isAdded = false;
                // Walks forward from the entry after the head sentinel until it wraps round,
                // printing each key with the number of values it holds.
                for (LinkedEntry head = ((LinkedEntry) this.first).next; !head.equals((LinkedEntry) this.first); head = head.next) {
                    isAdded = true;
                    sb.append('{');
                    sb.append(head.key);
                    sb.append(':');
                    List list = head.values;
                    int size = list != null ? list.size() : 0;
                    sb.append(size);
                    sb.append("}, ");
                }
                if (isAdded) {
                    // Cuts the trailing ", " after the last entry. Two entries give
                    // "GroupedLinkedMap( {a:2}, {b:0} )", and no entries give "GroupedLinkedMap(
                    // )".
                    sb.delete(sb.length() - 2, sb.length());
                }

                sb.append(" )");
                String sbToString = sb.toString();
                return sbToString;
            default:
                return super.toString();
        }
    }

    public final Object removeEntry(Poolable key) {
        LinkedEntry entry = (LinkedEntry) ((Map) (this.second)).get(key);
        // A missing key still gets an empty entry, which is mapped and moved to the front; the
        // call then returns null.
        if (entry == null) {
            entry = new LinkedEntry(key);
            ((Map) (this.second)).put(key, entry);
        } else {
            key.offer();
        }

        // Unlink the entry, then insert it right after the head.
        LinkedEntry previous = entry.prev;
        previous.next = entry.next;
        entry.next.prev = previous;
        // Unlike addEntry, every lookup moves the entry to just after the head, which keeps it
        // away from the tail end that pollEntry drains first.
        LinkedEntry head = (LinkedEntry) this.first;
        entry.prev = head;
        entry.next = head.next;
        entry.next.prev = entry;
        entry.prev.next = entry;

        List list = entry.values;
        int size = list != null ? list.size() : 0;
        Object removedEntry = null;
        if (size > 0) {
            removedEntry = entry.values.remove(size - 1);
        }

        return removedEntry;
    }


    public final synchronized ArrayList getInstances(Class aClass) {
        // Synchronized on this helper, so concurrent builds through the same factory run one at a
        // time.
        return ((LoaderFactory) first).build(aClass);
    }

    @Override
    public final Drawable getHomeAsUpIndicator() {
        // Reads homeAsUpIndicator from the action bar style of the themed context, or of the
        // activity when there is no action bar.
        TypedArray a = getActionBarContext().obtainStyledAttributes(null, new int[]{android.R.attr.homeAsUpIndicator}, android.R.attr.actionBarStyle, 0);
        Drawable result = a.getDrawable(0);
        // The TypedArray must be recycled after use; the drawable was already read, so it stays
        // valid.
        a.recycle();
        return result;
    }

    public final Pair getPairFor(int i, PeriodId periodId) {
        PeriodId mappedPeriodId = null;
        // A null periodId skips the lookup and produces a pair with a null period.
        if (periodId != null) {
            MediaSourceHolder holder = (MediaSourceHolder) this.first;
            for (int index = 0; index < holder.mediaPeriodIds.size(); index++) {
                // Periods are matched by window sequence number only. The copy's uid pairs the
                // holder's uid with the child's period uid, so equal child uids from different
                // holders stay apart.
                if (((PeriodId) holder.mediaPeriodIds.get(index)).windowSequenceNumber == periodId.windowSequenceNumber) {
                    int timelineMarker = PlaylistTimeline.MARKER;
                    mappedPeriodId = periodId.copyWithPeriodUid(Pair.create(holder.uid, periodId.periodUid));
                    break;
                }
            }
            if (mappedPeriodId == null) {
                return null;
            }
        }
        // The child's window index is shifted by the holder's first window index. For example,
        // child index 2 with firstWindowIndex 5 gives 7.
        return Pair.create(i + ((MediaSourceHolder) this.first).firstWindowIndex, mappedPeriodId);
    }

    public final synchronized List getOrCreateList(String name) {
        // first keeps names in the order they were first registered, without duplicates;
        // findImplementations walks them in that order.
        if (!((List) this.first).contains(name)) {
            ((List) this.first).add(name);
        }
        List linkedList = (List) ((Map) this.second).get(name);
        if (linkedList == null) {
            // Creates the list on first use, so callers can add to the result directly and the map
            // sees the change.
            linkedList = new ArrayList();
            ((Map) this.second).put(name, linkedList);
        }
        return (List) linkedList;
    }

    public final synchronized ArrayList findImplementations(Class dataClass, Class resourceClass) {
        ArrayList classes = new ArrayList();
        for (String name : (List<String>) this.first) {
            List list = (List) ((Map) this.second).get(name);
            if (list == null) {
                continue;
            } else {
                for (Entry entry : (List<Entry>) list) {
                    // An entry matches when it accepts a supertype of dataClass and yields a
                    // subtype of resourceClass.
                    if (entry.dataClass.isAssignableFrom(dataClass)) {
                        if (resourceClass.isAssignableFrom(entry.resourceClass)) {
                            // Each resource class appears once, at the position of its first
                            // match.
                            if (!classes.contains(entry.resourceClass)) {
                                classes.add(entry.resourceClass);
                            }
                        }
                    }
                }
            }
        }
        return (ArrayList) classes;
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable, checked or not, is
        // thrown unchanged.
        throw (T) thrown;
    }
}
