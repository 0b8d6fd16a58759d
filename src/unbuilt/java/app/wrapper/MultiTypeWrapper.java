package app.wrapper;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.ClipData;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.Pair;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.appcompat.widget.t3_2;
import androidx.viewpager2.widget.ViewPager2;
import androidx.work.impl.WorkDatabase;

import accessibility.ViewCommand;

import actionbar.ActionBar;

import adconfig.AdsSettings;

import adlog.SdkLog;

import adruntime.AppHolder;

import app.dispatch.TaggedDelegate;
import app.view.ContentInfoAccess;
import app.view.PlatformHelper;
import app.view.PlatformHelper29;
import app.view.PlatformHelper30;

import appcompat.AppDelegate;
import appcompat.CallbackHolder;
import appcompat.DrawerToggleDelegate;
import appcompat.Logger;

import buffers.CustomByteBuffer;

import com.google.android.gms.internal.ads.d61;
import com.google.android.gms.internal.ads.ih;

import common.NetResponse;
import common.RoomDatabase;

import core.DeliveryRunnable;
import core.IndexedItem;

import dash.SegmentIndex;

import downloaddb.DatabaseHelper;
import downloaddb.DownloadModel;
import downloaddb.DownloadStore;

import emoji.TextViewHelper;

import encode.DataEncoder;
import encode.EncodeOptions;

import feed.FeedModel;
import feed.XmlFeedParser;

import graphics.TransformListener;

import handler.HandlerApi28;

import inject.ContextProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationTargetException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Queue;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import loaders.DelegatingLoader;

import manifest.SegmentUri;

import menu.MenuCallback;
import menu.MenuModel;

import migration.Migration;

import model.AssetFetcherProvider;
import model.AssetLoader;
import model.LoaderRegistry;
import model.ResourceCallback;
import model.ResourceModelLoader;
import model.TypedLoader;

import objects.ObjectFactory;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

import pager.PagerHolder;

import parsing.ErrorCause;

import pool.ArrayBufferPool;

import provide.ProvidedValue;

import signals.SignalState;
import signals.WebViewResult;

import source.DataBufferCleaner;

import store.ValueHolder;

import supply.ValueSupplier;

import tasks.AsyncStarter;

import upstream.EventParams;
import upstream.ShowWindowCoroutine;

import volley.ErrorEvent;
import volley.HandlerExecutor;
import volley.NetRequest;

import worker.WorkerThread;

import workprefs.PreferenceEntry;
import workprefs.PreferenceStore;

public final class MultiTypeWrapper implements DrawerToggleDelegate, t3_2, MenuCallback, ViewCommand,
        ContentInfoAccess, TransformListener, ResourceCallback, AssetFetcherProvider, DataEncoder, DownloadStore,
        AsyncStarter, DataBufferCleaner, SegmentIndex, ShowWindowCoroutine, ProvidedValue, d61, ValueSupplier {

    /**
     * Tag recorded by each constructor; only createLoader and toString read it to pick behaviour,
     * and the other methods ignore it and just cast data.
     */
    public int type;

    /**
     * The single wrapped object, set once per constructor; each method casts it to the type it
     * needs, so calling a method that does not match the constructor used fails with
     * ClassCastException.
     */
    public final Object data;

    // The type tag decides which object gets wrapped.
    public MultiTypeWrapper(int type) throws IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException, XmlPullParserException {
        this.type = type;
        // Tags not listed here fall to the default branch, so any unlisted number still yields a
        // platform helper rather than an error.
        switch (type) {
            case 9:
                data = new HashMap();
                break;
            case 11:
                Handler handler = null;
                Looper mainLooper = Looper.getMainLooper();
                // From API 28 the handler comes from HandlerApi28; older releases reach the
                // three-argument Handler constructor by reflection, passing true as its boolean
                // argument.
                if (Build.VERSION.SDK_INT >= 28) {
                    handler = HandlerApi28.createAsync(mainLooper);
                } else {
                    try {
                        handler = (Handler) Handler.class
                                .getDeclaredConstructor(Looper.class, Handler.Callback.class, Boolean.TYPE)
                                .newInstance(mainLooper, null, true);
                    } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
                        Log.w("HandlerCompat", "Unable to invoke Handler(Looper, Callback, boolean) constructor", e);
                        handler = new Handler(mainLooper);
                    } catch (InvocationTargetException e) {
                        Throwable cause = e.getCause();
                        if (!(cause instanceof RuntimeException)) {
                            if (cause instanceof Error) {
                                throw ((Error) cause);
                            }
                            throw new RuntimeException(cause);
                        }
                        throw ((RuntimeException) cause);
                    }
                }
                data = handler;
                break;
            case 14:
                data = new ArrayDeque();
                break;
            // Tag 16 pairs with createLoader, which wraps this ObjectFactory in a TypedLoader.
            case 16:
                data = new ObjectFactory(13, this);
                break;
            case 18:
                data = new TaggedDelegate((Object) null);
                break;
            case 25:
                // Failure to build the factory becomes unchecked; parseXmlFeed later asks this
                // factory for a fresh parser on each call.
                try {
                    data = XmlPullParserFactory.newInstance();
                    break;
                } catch (XmlPullParserException e2) {
                    throw new RuntimeException("Couldn't create XmlPullParserFactory instance", e2);
                }
            default:
                // The helper follows the SDK level: for example 31 or 30 gives PlatformHelper30,
                // 29 gives PlatformHelper29, and 28 or lower gives PlatformHelper.
                int i = Build.VERSION.SDK_INT;
                data = i >= 30 ? new PlatformHelper30() :
                        i >= 29 ? new PlatformHelper29() : new PlatformHelper();
        }
    }

    /**
     * Stores any object under any tag without checking that the two agree; the ValueHolder
     * constructor delegates here with tag 22.
     */
    public MultiTypeWrapper(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public MultiTypeWrapper(ContentInfo platContentInfo) {
        this.type = 5;
        // getClass() makes a null argument fail with NullPointerException here instead of later,
        // on first use.
        platContentInfo.getClass();
        this.data = (ContentInfo) platContentInfo;
    }

    public MultiTypeWrapper(int i, byte[] bArr) {
        this.type = 19;
        // wrap shares the caller's array rather than copying it, and the limit caps what readShort
        // may reach; the limit must not exceed the array length. Big-endian order means bytes
        // 0x01, 0x02 read back as 258.
        this.data = (ByteBuffer) ((Buffer) ByteBuffer.wrap(bArr).order(ByteOrder.BIG_ENDIAN)).limit(i);
    }

    public MultiTypeWrapper(Context context) {
        this.type = 20;
        // A writable database is opened at construction, and every download-store method then runs
        // against it.
        this.data = new DatabaseHelper(context, 0).getWritableDatabase();
    }

    public MultiTypeWrapper(Handler handler) {
        this.type = 12;
        // Wrapping the handler as an Executor lets postError and postResponse run their delivery
        // on that handler's thread.
        this.data = new HandlerExecutor(handler);
    }

    public MultiTypeWrapper(TextView textView) {
        this.type = 8;
        if (textView != null) {
            this.data = new TextViewHelper(textView);
        } else {
            throw new NullPointerException("textView cannot be null");
        }
    }

    public MultiTypeWrapper(ValueHolder valueHolder) {
        this(22, valueHolder);
    }

    @Override
    public boolean isEnabledItem(Object obj) {
        return ((IndexedItem) obj).enabled;
    }

    @Override
    public int getIndex(Object obj) {
        return ((IndexedItem) obj).index;
    }

    /**
     * data is the tag-9 HashMap, which maps migration.a to a TreeMap keyed by migration.b.
     * Registering the same pair twice keeps the later migration and logs a warning.
     */
    public void addMigrations(Migration... migrationArr) {
        for (Migration migration : migrationArr) {
            int i = migration.a;
            HashMap hashMap = (HashMap) this.data;
            TreeMap treeMap = (TreeMap) hashMap.get(i);
            if (treeMap == null) {
                treeMap = new TreeMap();
                hashMap.put(i, treeMap);
            }
            int i2 = migration.b;
            Migration migration2 = (Migration) treeMap.get(i2);
            if (migration2 != null) {
                String str = "ROOM";
                Log.w(str, "Overriding migration " + migration2 + " with " + migration);
            }
            treeMap.put(i2, migration);
        }
    }

    // Returns -1 when fewer than two bytes remain after the index.
    public short readShort(int i) {
        // remaining() counts from the current position to the limit, while getShort(i) is absolute
        // and leaves the position unchanged. With limit 10 and position 0, i = 8 reads bytes 8 and
        // 9, and i = 9 returns -1.
        return ((ByteBuffer) this.data).remaining() - i >= 2 ? ((ByteBuffer) this.data).getShort(i) : (short) -1;
    }

    @Override
    public ResourceModelLoader createLoader(LoaderRegistry registry) {
        int i = this.type;
        Object obj = this.data;
        switch (i) {
            case 15:
                return new AssetLoader((AssetManager) obj, this);
            case 16:
                return new TypedLoader(1, (ObjectFactory) obj);
            default:
                return new DelegatingLoader((TaggedDelegate) obj);
        }
    }

    @Override
    public com.bumptech.glide.load.data.k_2 createFetcher(AssetManager assetManager, String str) {
        return new com.bumptech.glide.load.data.k_2(assetManager, str, 1);
    }

    /**
     * The read, the write and the call to l() all sit between c() and i(), with i() in a finally
     * block. A missing key counts as 0. The stored value becomes the old one plus one, or wraps to
     * 0 at Integer.MAX_VALUE, and the old value is returned: a stored 5 writes 6 and returns 5.
     */
    public int getAndIncrementCounter(String str) {
        WorkDatabase workDatabase = (WorkDatabase) this.data;
        workDatabase.c();
        int intValue;
        try {
            Long a = ((WorkDatabase) this.data).o().getLongValue(str);
            int i = 0;
            intValue = a != null ? a.intValue() : 0;
            if (intValue != Integer.MAX_VALUE) {
                i = intValue + 1;
            }
            PreferenceStore o = ((WorkDatabase) this.data).o();
            PreferenceEntry preference = new PreferenceEntry(str, i);
            RoomDatabase roomDatabase = o.database;
            // The same b(), c(), write, l() sequence with i() in finally as the outer block, here
            // on the preference store's own database object.
            roomDatabase.b();
            roomDatabase.c();
            try {
                o.insertAdapter.f(preference);
                roomDatabase.l();
            } finally {
                roomDatabase.i();
            }
            ((WorkDatabase) this.data).l();
        } finally {
            workDatabase.i();
        }
        return intValue;
    }

    public int getNextJobSchedulerId(int i) {
        // Locking the class object keeps read-then-increment calls from separate instances from
        // interleaving. If the returned id is negative or above i, the stored counter resets to 1
        // and 0 is returned. For example, with i = 100 and 101 stored, the call writes 102, sees
        // 101, stores 1 and returns 0, so the next call returns 1.
        synchronized (MultiTypeWrapper.class) {
            int andIncrementCounter = getAndIncrementCounter("next_job_scheduler_id");
            if (andIncrementCounter < 0 || andIncrementCounter > i) {
                PreferenceStore o = ((WorkDatabase) this.data).o();
                PreferenceEntry preference = new PreferenceEntry("next_job_scheduler_id", 1);
                RoomDatabase roomDatabase = o.database;
                roomDatabase.b();
                roomDatabase.c();
                try {
                    o.insertAdapter.f(preference);
                    roomDatabase.l();
                } finally {
                    roomDatabase.i();
                }
                andIncrementCounter = 0;
            }
            return andIncrementCounter;
        }
    }

    @Override
    public void insertDownloadInfo(DownloadModel dBDownloadModel) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("id", Integer.valueOf(dBDownloadModel.id));
            contentValues.put("url", dBDownloadModel.url);
            contentValues.put("etag", dBDownloadModel.eTag);
            contentValues.put("dir_path", dBDownloadModel.dirPath);
            contentValues.put("file_name", dBDownloadModel.fileName);
            contentValues.put("total_bytes", Long.valueOf(dBDownloadModel.totalBytes));
            contentValues.put("downloaded_bytes", Long.valueOf(dBDownloadModel.downloadedBytes));
            contentValues.put("last_modified_at", Long.valueOf(dBDownloadModel.lastModifiedAt));
            ((SQLiteDatabase) this.data).insert("prdownloader", null, contentValues);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remove(int i) {
        try {
            ((SQLiteDatabase) this.data).execSQL("DELETE FROM prdownloader WHERE id = " + i);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ClipData getClipData() {
        return ((ContentInfo) this.data).getClip();
    }

    public CustomByteBuffer acquireBuffer() {
        // Only the poll is done under the queue's lock. When the pool is empty, a fresh buffer is
        // allocated outside the lock.
        CustomByteBuffer customByteBuffer;
        synchronized (this.data) {
            customByteBuffer = (CustomByteBuffer) ((Queue) this.data).poll();
        }
        if (customByteBuffer == null) {
            customByteBuffer = new CustomByteBuffer();
        }
        return customByteBuffer;
    }

    public void releaseBuffer(CustomByteBuffer byteBuffer) {
        // The size check and the offer share one lock, so the pool never holds more than 10
        // buffers; extra buffers are simply dropped.
        synchronized (this.data) {
            if (((Queue) this.data).size() < 10) {
                ((Queue) this.data).offer(byteBuffer);
            }
        }
    }

    public void postError(NetRequest request, ErrorEvent volleyError) {
        // The error is wrapped in a NetResponse and delivered on the wrapped executor, with no
        // follow-up runnable.
        request.addMarker("post-error");
        ((Executor) this.data).execute(new DeliveryRunnable(request, new NetResponse(volleyError), null, 8, 0));
    }

    public void postResponse(NetRequest request, NetResponse response, androidx.appcompat.widget.j_2 runnable) {
        // responseDelivered is set under the request's lock before delivery is queued, so other
        // code that checks it under the same lock sees true.
        synchronized (request.lock) {
            request.responseDelivered = true;
        }
        request.addMarker("post-response");
        ((Executor) this.data).execute(new DeliveryRunnable(request, response, runnable, 8, 0));
    }

    @Override
    public void f(Object obj) {
        WebViewResult webViewResult = (WebViewResult) obj;
        SdkLog.logInfo("Initialized webview successfully for SDKCore.");
        if (((Boolean) AdsSettings.instance.flags.getValue(ih.I8)).booleanValue()) {
            SignalState signalState = (SignalState) this.data;
            com.bumptech.glide.c_2.R(signalState.signalReporter, "sgs", new Pair("se", "query_g"), new Pair<>("ad_format", "BANNER"),
                    new Pair("rtype", Integer.toString(6)), new Pair("scar", "true"),
                    new Pair<>("sgi_rn", Integer.toString(signalState.attemptCount.get())));
            signalState.initialized.set(true);
        }
    }

    @Override
    public void y(Throwable th2) {
        AppHolder.instance.reporter.report("SignalGeneratorImpl.initializeWebViewForSignalCollection", th2);
        SignalState signalState = (SignalState) this.data;
        com.bumptech.glide.c_2.R(signalState.signalReporter, "sgf", new Pair("sgf_reason", th2.getMessage()), new Pair("se", "query_g"),
                new Pair("ad_format", "BANNER"), new Pair<String, String>("rtype", Integer.toString(6)),
                new Pair<String, String>("scar", String.valueOf(true)),
                new Pair<String, String>("sgi_rn", Integer.toString(signalState.attemptCount.get())));
        SdkLog.logError("Failed to initialize webview for loading SDKCore. ", th2);
        AdsSettings settings = AdsSettings.instance;
        if (!((Boolean) settings.flags.getValue(ih.I8)).booleanValue() || signalState.initialized.get()) {
            return;
        }
        int andIncrement = signalState.attemptCount.getAndIncrement();
        if (andIncrement < ((Integer) settings.flags.getValue(ih.J8)).intValue()) {
            signalState.initializeWebView();
        }
    }

    @Override
    public long getDefaultTime() {
        return 0L;
    }

    @Override
    public long getBufferedTime() {
        DataBufferCleaner[] cleaners = (DataBufferCleaner[]) this.data;
        long j = Long.MAX_VALUE;
        for (DataBufferCleaner cleaner : cleaners) {
            long buffered = cleaner.getBufferedTime();
            if (buffered != Long.MIN_VALUE) {
                j = Math.min(j, buffered);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    @Override
    public long getNextTime() {
        DataBufferCleaner[] cleaners = (DataBufferCleaner[]) this.data;
        long j = Long.MAX_VALUE;
        for (DataBufferCleaner cleaner : cleaners) {
            long r = cleaner.getNextTime();
            if (r != Long.MIN_VALUE) {
                j = Math.min(j, r);
            }
        }
        return j == Long.MAX_VALUE ? Long.MIN_VALUE : j;
    }

    @Override
    public long getNoTime(long offset, long position) {
        return -9223372036854775807L;
    }

    @Override
    public long getOffset(long offset) {
        return 0L;
    }

    @Override
    public Object get() {
        String packageName = ((Context) ((ContextProvider) this.data).get()).getPackageName();
        if (packageName == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return packageName;
    }

    @Override
    public long getLaterTime(long j, long j1) {
        return j1;
    }

    @Override
    public long getStartTime(long j, long j1) {
        return 0L;
    }

    @Override
    public long getDuration(long j, long j1) {
        return 0L;
    }

    @Override
    public long computeRate(long j, long j1) {
        return 1L;
    }

    @Override
    public long computeDelay(long j) {
        return 1L;
    }

    @Override
    public SegmentUri getSegmentUri(long j) {
        return (SegmentUri) this.data;
    }

    @Override
    public Object parseXmlFeed(Uri uri, EventParams params) throws IOException {
        try {
            XmlPullParser newPullParser = ((XmlPullParserFactory) this.data).newPullParser();
            newPullParser.setInput(params, null);
            return (FeedModel) new XmlFeedParser(uri.toString()).parse(newPullParser);
        } catch (XmlPullParserException e) {
            throw ErrorCause.createForMalformedManifest(null, e);
        }
    }

    @Override
    public boolean hasPending() {
        for (DataBufferCleaner cleaner : (DataBufferCleaner[]) this.data) {
            if (cleaner.hasPending()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean goToPreviousPage(View view) {
        PagerHolder pagerHolderEx = (PagerHolder) this.data;
        ViewPager2 viewPager2 = (ViewPager2) view;
        int currentItem = viewPager2.getCurrentItem() - 1;
        ViewPager2 viewPager22 = pagerHolderEx.viewPager;
        if (viewPager22.b0) {
            viewPager22.c(currentItem, true);
            return true;
        }
        return true;
    }

    @Override
    public boolean onMenuItemSelected(MenuModel menuBuilder, MenuItem menuItem) {
        t3_2 callback;
        ActionMenuView actionMenuView = (ActionMenuView) this.data;
        androidx.appcompat.widget.q_2 menuPresenterVar = actionMenuView.k0;
        boolean z = false;
        if (menuPresenterVar != null) {
            Logger aVar = (Logger) menuPresenterVar;
            Iterator it = ((CopyOnWriteArrayList) ((Toolbar) aVar.target).q0.J).iterator();
            if (it.hasNext()) {
                androidx.fragment.app.o_2.y(it.next());
                throw null;
            } else {
                if ((callback = ((Toolbar) aVar.target).s0) != null) {
                    z = ((CallbackHolder) ((MultiTypeWrapper) callback).data).windowCallback.onMenuItemSelected(0, menuItem);
                }
            }
        }
        return z;
    }

    @Override
    public void onMenuChanged(MenuModel menuBuilder) {
        // Forwards to f0 only when it is set; otherwise the change is ignored.
        MenuCallback callback = ((ActionMenuView) this.data).f0;
        if (callback != null) {
            callback.onMenuChanged(menuBuilder);
        }
    }

    @Override
    public boolean runUntil(long j) {
        boolean z;
        boolean z2 = false;
        do {
            long nextTime = getNextTime();
            if (nextTime == Long.MIN_VALUE) {
                return z2;
            }
            z = false;
            for (DataBufferCleaner cleaner : (DataBufferCleaner[]) this.data) {
                long cleanerNext = cleaner.getNextTime();
                if (cleanerNext == nextTime || (cleanerNext != Long.MIN_VALUE && cleanerNext <= j)) {
                    z |= cleaner.runUntil(j);
                }
            }
            z2 |= z;
        } while (z);
        return z2;
    }

    @Override
    public void advanceTo(long j) {
        // Every child advances to the same time, in array order.
        for (DataBufferCleaner cleaner : (DataBufferCleaner[]) this.data) {
            cleaner.advanceTo(j);
        }
    }

    @Override
    public boolean startAsync(String str) {
        new WorkerThread(str, 3).start();
        return true;
    }

    @Override
    public void setHomeAsUpIndicator(Drawable drawable, int i) {
        AppDelegate appCompatDelegate = (AppDelegate) this.data;
        appCompatDelegate.initActionBar();
        ActionBar actionBar = appCompatDelegate.actionBar;
        if (actionBar != null) {
            actionBar.w(drawable);
            actionBar.v(i);
        }
    }

    @Override
    public boolean isHomeEnabled() {
        AppDelegate appCompatDelegate = (AppDelegate) this.data;
        appCompatDelegate.initActionBar();
        ActionBar actionBar = appCompatDelegate.actionBar;
        if (actionBar == null || (actionBar.h() & 4) == 0) {
            return false;
        }
        return true;
    }

    @Override
    public Context getContext() {
        return ((AppDelegate) this.data).getThemedContext();
    }

    @Override
    public Drawable getHomeAsUpIndicator() {
        Context context = getContext();
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(null, new int[]{R.attr.homeAsUpIndicator});
        int resourceId;
        Drawable drawable;
        if (obtainStyledAttributes.hasValue(0) && (resourceId = obtainStyledAttributes.getResourceId(0, 0)) != 0) {
            drawable = com.bumptech.glide.d_2.u(context, resourceId);
        } else {
            drawable = obtainStyledAttributes.getDrawable(0);
        }
        obtainStyledAttributes.recycle();
        return drawable;
    }

    @Override
    public void selectItem(int i) {
        AppDelegate appCompatDelegate = (AppDelegate) this.data;
        appCompatDelegate.initActionBar();
        ActionBar actionBar = appCompatDelegate.actionBar;
        if (actionBar != null) {
            actionBar.v(i);
        }
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.data;
    }

    @Override
    public int getContentFlags() {
        return ((ContentInfo) this.data).getFlags();
    }

    @Override
    public int getSource2() {
        return ((ContentInfo) this.data).getSource();
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public String toString() {
        switch (this.type) {
            case 5:
                return "ContentInfoCompat{" + (ContentInfo) this.data + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public void updateProgress(int i, long j, long j1) {
        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("downloaded_bytes", Long.valueOf(j));
            contentValues.put("last_modified_at", Long.valueOf(j1));
            ((SQLiteDatabase) this.data).update("prdownloader", contentValues, "id = ? ", new String[]{String.valueOf(i)});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public DownloadModel getDownloadInfo(int i) {
        Cursor cursor = null;
        DownloadModel dBDownloadModel = null;
        try {
            cursor = ((SQLiteDatabase) this.data).rawQuery("SELECT * FROM prdownloader WHERE id = " + i, null);
            if (cursor != null && cursor.moveToFirst()) {
                dBDownloadModel = new DownloadModel();
                dBDownloadModel.id = i;
                dBDownloadModel.url = cursor.getString(cursor.getColumnIndex("url"));
                dBDownloadModel.eTag = cursor.getString(cursor.getColumnIndex("etag"));
                dBDownloadModel.dirPath = cursor.getString(cursor.getColumnIndex("dir_path"));
                dBDownloadModel.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
                dBDownloadModel.totalBytes = cursor.getLong(cursor.getColumnIndex("total_bytes"));
                dBDownloadModel.downloadedBytes = cursor.getLong(cursor.getColumnIndex("downloaded_bytes"));
                dBDownloadModel.lastModifiedAt = cursor.getLong(cursor.getColumnIndex("last_modified_at"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return dBDownloadModel;
    }

    @Override
    public List getOldDownloads(int i) {
        ArrayList arrayList = new ArrayList();
        long j = i * 24 * 60 * 60 * 1000L;
        Cursor cursor = null;
        try {
            cursor = ((SQLiteDatabase) this.data).rawQuery("SELECT * FROM prdownloader WHERE last_modified_at <= " + (System.currentTimeMillis() - j), null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    DownloadModel dBDownloadModel = new DownloadModel();
                    dBDownloadModel.id = cursor.getInt(cursor.getColumnIndex("id"));
                    dBDownloadModel.url = cursor.getString(cursor.getColumnIndex("url"));
                    dBDownloadModel.eTag = cursor.getString(cursor.getColumnIndex("etag"));
                    dBDownloadModel.dirPath = cursor.getString(cursor.getColumnIndex("dir_path"));
                    dBDownloadModel.fileName = cursor.getString(cursor.getColumnIndex("file_name"));
                    dBDownloadModel.totalBytes = cursor.getLong(cursor.getColumnIndex("total_bytes"));
                    dBDownloadModel.downloadedBytes = cursor.getLong(cursor.getColumnIndex("downloaded_bytes"));
                    dBDownloadModel.lastModifiedAt = cursor.getLong(cursor.getColumnIndex("last_modified_at"));
                    arrayList.add(dBDownloadModel);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return arrayList;
    }

    @Override
    public boolean encodeStreamToFile(Object obj, File file, EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        ArrayBufferPool arrayPoolVar = (ArrayBufferPool) this.data;
        byte[] bArr = (byte[]) arrayPoolVar.get(65536, byte[].class);
        boolean success = false;
        OutputStream outputStream = null;
        try {
            outputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                outputStream.write(bArr, 0, read);
            }
            outputStream.close();
            success = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                }
            }
            arrayPoolVar.put(bArr);
        }
        return success;
    }
}
