// Not built: the kinds that left the merged class app.dao.DownloadDao (they copy library internals, nothing in the
// app creates them, and they cannot compile without stand-ins for those internals). Kept as the first
// commit wrote them, in order; the app kinds stay in src/main/java.

import android.content.Context;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.gms.internal.ads.an1;
import com.google.android.gms.internal.ads.ce0;
import com.google.android.gms.internal.ads.cn1;
import com.google.android.gms.internal.ads.dh;
import com.google.android.gms.internal.ads.dw0;
import com.google.android.gms.internal.ads.dy;
import com.google.android.gms.internal.ads.eq0;
import com.google.android.gms.internal.ads.f0_2;
import com.google.android.gms.internal.ads.gr;
import com.google.android.gms.internal.ads.hr0;
import com.google.android.gms.internal.ads.ih;
import com.google.android.gms.internal.ads.in0;
import com.google.android.gms.internal.ads.ir;
import com.google.android.gms.internal.ads.lo0;
import com.google.android.gms.internal.ads.oe;
import com.google.android.gms.internal.ads.op0;
import com.google.android.gms.internal.ads.oq0;
import com.google.android.gms.internal.ads.ou;
import com.google.android.gms.internal.ads.pz;
import com.google.android.gms.internal.ads.q70;
import com.google.android.gms.internal.ads.qp0;
import com.google.android.gms.internal.ads.tm1;
import com.google.android.gms.internal.ads.tn0;
import com.google.android.gms.internal.ads.tp0;
import com.google.android.gms.internal.ads.ty;
import com.google.android.gms.internal.ads.uu;
import com.google.android.gms.internal.ads.vu;
import com.google.android.gms.internal.ads.vv0;
import com.google.android.gms.internal.ads.wm1;
import com.google.android.gms.internal.ads.wp0;
import com.google.android.gms.internal.ads.wr;
import com.google.android.gms.internal.ads.wv0;
import com.google.android.gms.internal.ads.xh;
import com.google.android.gms.internal.ads.xn0;
import com.google.android.gms.internal.ads.xq0;
import com.google.android.gms.internal.ads.y21;
import com.google.android.gms.internal.ads.yv0;
import com.google.android.gms.internal.ads.zm1;
import com.google.android.gms.internal.ads.zq0;
import d2.c0_2;
import d2.g0_2;
import d2.i0_2;
import d2.k0_2;
import e6.v0_2;
import h2.g_2;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import m7.q_2;
import model.DownloadEntry;
import model.MediaWindow;
import t8.b0_2;
import z6.z_2;

    // kind 1: the link-paste screen's fourteen views (its binding is now databinding.FragmentLinkpasteBinding)
    /**
     * Kind 1 stores the fourteen views in the fields in parameter order; the field names do not
     * describe their contents here.
     */
    public DownloadDao(LinearLayout linearLayout, ImageView imageView, AppCompatButton appCompatButton, CardView cardView, AppCompatButton appCompatButton2, ProgressBar progressBar, RecyclerView recyclerView, RelativeLayout relativeLayout, TextView textView, EditText editText, FrameLayout frameLayout, ImageView imageView2, TextView textView2, TextView textView3) {
        this.kind = 1;
        this.database = linearLayout;
        this.rowInserter = imageView;
        this.windowInserter = appCompatButton;
        this.downloadInserter = cardView;
        this.listInserter = appCompatButton2;
        this.statusUpdater = progressBar;
        this.detailsUpdater = recyclerView;
        this.componentBuilder = relativeLayout;
        this.settingsSource = textView;
        this.deleter = editText;
        this.idStatusUpdater = frameLayout;
        this.walletUpdater = imageView2;
        this.detailsQuery = textView2;
        this.settingsHolder = textView3;
    }

    }

    /**
     * Kind 3 and every value other than 2 take the default branch. Both branches take the context
     * from graph.b.b and the tracker from a provider built as tm1.b(new xn0(graph.q, 15)); kind 3
     * keeps that provider in downloadInserter, kind 2 in settingsHolder.
     */
    public v0_2 buildComponent() {
        switch (this.kind) {
            default: {
                ty graph = (ty) this.rowInserter;
                Context context = graph.b.b;
                z_2.l0(context);
                uu executor = vu.a;
                z_2.l0(executor);
                zq0 requestInfo = (zq0) this.database;
                z_2.l0(requestInfo.k());
                op0 baseSource = new op0();
                cn1 schedulerProvider = graph.e;
                tp0 timedBase = new tp0(baseSource, 0L, (ScheduledExecutorService) schedulerProvider.j());
                oe delayFactory = new oe(20);
                ScheduledExecutorService delayScheduler = (ScheduledExecutorService) schedulerProvider.j();
                dy contextHolder = graph.b;
                Context delayContext = contextHolder.b;
                z_2.l0(delayContext);
                qp0 contextSignal = new qp0(delayFactory, delayScheduler, delayContext, 8);
                ScheduledExecutorService timeoutScheduler = (ScheduledExecutorService) schedulerProvider.j();
                dh timeoutFlag = ih.H3;
                q_2 config = q_2.d;
                // This is the only wrapper whose second argument is not 0L; it is read as a Long
                // from config for flag ih.H3, so a non-Long value there throws ClassCastException.
                tp0 timedContext = new tp0(contextSignal, ((Long) config.c.a(timeoutFlag)).longValue(), timeoutScheduler);
                oe deviceFactory = new oe(28);
                Context deviceContext = contextHolder.b;
                z_2.l0(deviceContext);
                xq0 deviceSignal = new xq0(deviceFactory, deviceContext, (ScheduledExecutorService) schedulerProvider.j(), executor, requestInfo.d(), requestInfo.m(), requestInfo.p());
                tp0 timedDevice = new tp0(deviceSignal, 0L, (ScheduledExecutorService) schedulerProvider.j());
                lo0 executorSignal = new lo0(executor, 4);
                tp0 timedExecutor = new tp0(executorSignal, 0L, (ScheduledExecutorService) schedulerProvider.j());
                Context appContext = contextHolder.b;
                z_2.l0(appContext);
                String key = requestInfo.k();
                z_2.l0(key);
                qp0 appSignal = new qp0(appContext, key, executor);
                f0_2 infoFactory = new f0_2(24);
                Context infoContext = contextHolder.b;
                z_2.l0(infoContext);
                qp0 contextInfoSignal = new qp0(infoFactory, executor, infoContext, 5);
                oe listFactory = new oe(8);
                Object source = requestInfo.J;
                // H == 0 reads source as gr, any other value as wr. The PackageInfo below uses the
                // same test, so the list and the package info always come from the same object.
                List list = requestInfo.H == 0 ? ((gr) source).N : ((wr) source).L;
                z_2.l0(list);
                qp0 listSignal = new qp0(listFactory, executor, list, 7);
                oe packageFactory = new oe(28);
                String packageName = requestInfo.l();
                z_2.l0(packageName);
                PackageInfo info = requestInfo.H == 0 ? ((gr) source).J : ((wr) source).M;
                tn0 packageSignal = new tn0(packageFactory, executor, packageName, info);
                oe storageFactory = new oe(28);
                Context storageContext = contextHolder.b;
                z_2.l0(storageContext);
                ou resource = (ou) graph.N.j();
                ScheduledExecutorService storageScheduler = (ScheduledExecutorService) schedulerProvider.j();
                String storageKey = requestInfo.k();
                z_2.l0(storageKey);
                eq0 storageSignal = new eq0(storageFactory, storageContext, resource, storageScheduler, executor, storageKey);
                oq0 injectedSignal = (oq0) graph.p0.j();
                String idKey = requestInfo.k();
                z_2.l0(idKey);
                in0 idSignal = new in0(idKey, new f0_2(23), (ou) graph.N.j(), (ScheduledExecutorService) schedulerProvider.j(), executor);
                // Five signals go in directly and six more in the array, so the set gets 11 in
                // all; a new signal has to be added to one of the two groups.
                y21 signals = y21.B(timedBase, timedContext, timedDevice, timedExecutor, appSignal, new oq0[]{contextInfoSignal, listSignal, packageSignal, storageSignal, injectedSignal, idSignal});
                dw0 tracker = (dw0) ((zm1) this.downloadInserter).j();
                ce0 monitor = (ce0) graph.y.j();
                return new v0_2(context, executor, signals, tracker, monitor);
            }
            case 2: {
                ty graph = (ty) this.rowInserter;
                Context context = graph.b.b;
                z_2.l0(context);
                oe signalFactory = new oe(26);
                uu executor = vu.a;
                z_2.l0(executor);
                String value = ((ir) ((hr0) this.database).I).M;
                z_2.l0(value);
                qp0 signal = new qp0(signalFactory, executor, value, 6);
                ScheduledExecutorService scheduler = (ScheduledExecutorService) graph.e.j();
                dw0 tracker = (dw0) ((zm1) this.settingsHolder).j();
                ce0 monitor = (ce0) graph.y.j();
                HashSet signals = new HashSet();
                signals.add(new tp0(signal, 0L, scheduler));
                return new v0_2(context, executor, signals, tracker, monitor);
            }
        }
    }

    /**
     * For kinds 2 and 3 both branches return the wp0 provider at the end of the chain; the field
     * differs only because the two constructors fill the slots in a different order.
     */
    public wv0 getSettings() {
        switch (this.kind) {
            case 1:
            default:
                return (wv0) ((zm1) this.settingsHolder).j();
            case 2:
                return (wv0) ((zm1) this.detailsQuery).j();
        }
    }

    public DownloadDao(ty graph, zq0 requestInfo) {
        this.kind = 3;
        // Later fields are built from earlier ones (the map, then xh, then an1, yv0 and wp0), so
        // this assignment order must be kept; reading this.field before it is assigned yields
        // null.
        this.windowInserter = this;
        this.rowInserter = graph;
        this.database = requestInfo;
        this.downloadInserter = tm1.b(new xn0(graph.q, 15));
        this.listInserter = new pz(2, requestInfo);
        this.statusUpdater = tm1.b(yd.a_2.b);
        this.detailsUpdater = tm1.b(b0_2.d);
        this.componentBuilder = tm1.b(z_2.b);
        this.settingsSource = tm1.b(za.f_2.d);
        int mapInit = wm1.b;
        q70 mapBuilder = new q70(4);
        mapBuilder.S(vv0.GMS_SIGNALS, (zm1) this.statusUpdater);
        mapBuilder.S(vv0.BUILD_URL, (zm1) this.detailsUpdater);
        mapBuilder.S(vv0.HTTP, (zm1) this.componentBuilder);
        mapBuilder.S(vv0.PRE_PROCESS, (zm1) this.settingsSource);
        this.deleter = mapBuilder.n1();
        this.idStatusUpdater = tm1.b(new xh((zm1) this.listInserter, graph.h, com.bumptech.glide.d_2.e, (zm1) this.deleter, 15));
        // The local is never read; the static field is only read here.
        int setInit = an1.c;
        List emptyProviders = z_2.n0(0);
        List providers = z_2.n0(1);
        providers.add(this.idStatusUpdater);
        // an1 gets no entries in its first list and a single entry, the xh provider, in its
        // second.
        this.walletUpdater = new an1(emptyProviders, providers);
        this.detailsQuery = new yv0((zm1) this.walletUpdater);
        this.settingsHolder = tm1.b(new wp0(com.bumptech.glide.d_2.e, graph.e, (zm1) this.detailsQuery, 5));
    }

    public DownloadDao(ty graph, hr0 request) {
        this.kind = 2;
        // Same chain as the kind 3 constructor, but every slot after the pz provider is shifted
        // one field earlier, and the xn0 tracker comes last.
        this.windowInserter = this;
        this.rowInserter = graph;
        this.database = request;
        this.downloadInserter = new pz(3, request);
        this.listInserter = tm1.b(yd.a_2.b);
        this.statusUpdater = tm1.b(b0_2.d);
        this.detailsUpdater = tm1.b(z_2.b);
        this.componentBuilder = tm1.b(za.f_2.d);
        int mapInit = wm1.b;
        q70 mapBuilder = new q70(4);
        mapBuilder.S(vv0.GMS_SIGNALS, (zm1) this.listInserter);
        mapBuilder.S(vv0.BUILD_URL, (zm1) this.statusUpdater);
        mapBuilder.S(vv0.HTTP, (zm1) this.detailsUpdater);
        mapBuilder.S(vv0.PRE_PROCESS, (zm1) this.componentBuilder);
        this.settingsSource = mapBuilder.n1();
        this.deleter = tm1.b(new xh((zm1) this.downloadInserter, graph.h, com.bumptech.glide.d_2.e, (zm1) this.settingsSource, 15));
        int setInit = an1.c;
        List emptyProviders = z_2.n0(0);
        List providers = z_2.n0(1);
        providers.add(this.deleter);
        this.idStatusUpdater = new an1(emptyProviders, providers);
        this.walletUpdater = new yv0((zm1) this.idStatusUpdater);
        this.detailsQuery = tm1.b(new wp0(com.bumptech.glide.d_2.e, graph.e, (zm1) this.walletUpdater, 5));
        this.settingsHolder = tm1.b(new xn0(graph.q, 15));
