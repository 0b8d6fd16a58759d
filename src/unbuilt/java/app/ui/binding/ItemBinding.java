// Not built: the kinds that left the merged class app.ui.binding.ItemBinding (kinds 4 to 16: ad-library,
// Firebase installations and AppCompat tooltip internals; nothing in the app creates them, and they cannot
// compile without stand-ins for those internals). Kept as the first commit wrote them, in order; the view
// kinds 0 to 3 stay in src/main/java.

import android.content.Context;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.text.w_2;
import androidx.recyclerview.widget.RecyclerView;

import adconfig.AdConfig;

import app.async.ViewLookup;

import callback.Dispatcher;

import check.Validation;

import client.AdClient;

import com.google.android.gms.internal.ads.a10;
import com.google.android.gms.internal.ads.ae;
import com.google.android.gms.internal.ads.bx0;
import com.google.android.gms.internal.ads.c01;
import com.google.android.gms.internal.ads.c70;
import com.google.android.gms.internal.ads.et0;
import com.google.android.gms.internal.ads.ex0;
import com.google.android.gms.internal.ads.fe;
import com.google.android.gms.internal.ads.fz;
import com.google.android.gms.internal.ads.gc0;
import com.google.android.gms.internal.ads.gx;
import com.google.android.gms.internal.ads.h90;
import com.google.android.gms.internal.ads.hx;
import com.google.android.gms.internal.ads.ku0;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.ns0;
import com.google.android.gms.internal.ads.p60;
import com.google.android.gms.internal.ads.py;
import com.google.android.gms.internal.ads.q51;
import com.google.android.gms.internal.ads.s30;
import com.google.android.gms.internal.ads.ty;
import com.google.android.gms.internal.ads.u30;
import com.google.android.gms.internal.ads.va_2;
import com.google.android.gms.internal.ads.ya_2;
import com.google.android.gms.internal.ads.yi0;

import component.ComponentDefinition;
import component.ComponentRegistry;
import component.Dependency;
import component.DependencyContainer;
import component.DependencyKey;
import component.RestrictedEventPublisher;

import consent.ConsentFormProvider;
import consent.ConsentServices;
import consent.ConsentSource;
import consent.DelegateProvider;
import consent.LinkedProvider;
import consent.ProviderCache;
import consent.ServiceBundle;
import consent.UserSettings;

import core.AppHolder;

import db.SavedVideoBinding;

import events.EventPublisher;

import executor.TaskExecutor;

import inject.AnalyticsConnector;
import inject.Deferred;

import installation.InstallationEntry;
import installation.RegistrationStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import loading.AdLoadTimer;
import loading.LoadListener;

import options.AdOptions;

import pool.Pools;

import result.ResultFuture;

import sizing.SizeSpec;

import store.Store;

    /**
     * Stores the kind and, only for kind 11, puts a new Store in senary and in septenary; every
     * other slot stays null until a setter or the caller fills it. For example, new
     * ItemBinding(16) leaves secondary, quinary and senary null, so buildRegistration would then
     * fail with all three property names in its message.
     */
    public ItemBinding(int kind) {
        this.kind = kind;
        if (kind != 11) {
            return;
        }
        this.senary = new Store();
        this.septenary = new Store();
    }

    /**
     * A null status is rejected here at once, not later in buildRegistration. A non-null value
     * fills secondary, which is the first slot buildRegistration checks.
     */
    public void setRegistrationStatus(RegistrationStatus registrationStatus) {
        if (registrationStatus == null) {
            throw new NullPointerException("Null registrationStatus");
        }
        this.secondary = registrationStatus;
    }

    /**
     * Reads the slots in the layout the kind 9 constructor gives them: primary context, secondary
     * tracker, tertiary options, quaternary config, quinary monitor, senary reporter and septenary
     * URL. The view is created with a zero SizeSpec. The returned ae wraps that view. The gx
     * handler is attached through P() before loadUrl runs, so it is in place when the load starts.
     * The method returns result without waiting for the page.
     */
    @Override
    public ResultFuture a_6()
            throws hx {
        AdClient singletonAdClientImpl = AppHolder.instance.adClient;
        SizeSpec adSize = new SizeSpec(0, 0, 0);
        final kx adWebView = AdClient.createWebView(
                (Context) primary,
                adSize,
                (AdConfig) quaternary,
                (AdOptions) tertiary,
                null,
                (va_2) secondary,
                new fe(),
                null,
                (yi0) quinary,
                null,
                null,
                (ku0) senary,
                "",
                false,
                false);
        ae result = new ae(adWebView);
        adWebView.P().N = new gx(result);
        adWebView.H.loadUrl((String) septenary);
        return result;
    }

    /**
     * Kind 14 lookup. primary holds the declared direct keys, and an undeclared class throws
     * before septenary is asked. Each EventPublisher request gets a new RestrictedEventPublisher
     * that wraps the object septenary returns and lets through only the events declared in senary.
     */
    @Override
    public Object get(Class cls) {
        if (!((Set) primary).contains(DependencyKey.of(cls))) {
            throw new androidx.fragment.app.t_2(String.format(
                    "Attempting to request an undeclared dependency %s.", cls));
        }
        Object obj = ((DependencyContainer) septenary).get(cls);
        // The test uses equals on the exact class, so only an EventPublisher.class request is
        // wrapped. Any other class, subclasses included, gets septenary's object unchanged.
        if (!cls.equals(EventPublisher.class)) {
            return obj;
        }
        EventPublisher publisher = (EventPublisher) obj;
        return new RestrictedEventPublisher((Set) senary, publisher);
    }

    /**
     * Only keys from non-deferred, non-direct dependencies that are not sets pass this check,
     * because secondary holds providerTypes. A key declared only as a set provider, or only as a
     * direct dependency, throws here.
     */
    @Override
    public AnalyticsConnector getProvider(DependencyKey key) {
        if (!((Set) secondary).contains(key)) {
            throw new androidx.fragment.app.t_2(String.format(
                    "Attempting to request an undeclared dependency Provider<%s>.",
                    key));
        }
        return ((DependencyContainer) septenary).getProvider(key);
    }

    /**
     * Collects the name of each required property that is null, each with a leading space, and
     * throws once with all of them. For example, if secondary and quinary are null, the message is
     * "Missing required properties: registrationStatus expiresInSecs". primary, tertiary,
     * quaternary and septenary may be null, and they pass through as they are.
     */
    public InstallationEntry buildRegistration() {
        String str = "";
        if (this.secondary == null) {
            str = " registrationStatus";
        }
        if (this.quinary == null) {
            str = str.concat(" expiresInSecs");
        }
        if (this.senary == null) {
            str = ex0.e(str, " tokenCreationEpochInSecs");
        }
        if (!str.isEmpty()) {
            throw new IllegalStateException("Missing required properties:".concat(str));
        }
        return new InstallationEntry(
                (String) this.primary,
                (RegistrationStatus) this.secondary,
                (String) this.tertiary,
                (String) this.quaternary,
                (Long) this.quinary,
                (Long) this.senary, (String) this.septenary);
    }

    /**
     * Turns the class into a key and runs the same secondary check as getProvider, so both forms
     * accept and reject the same types.
     */
    @Override
    public AnalyticsConnector getProviderByClass(Class cls) {
        return getProvider(DependencyKey.of(cls));
    }

    /**
     * quaternary holds the keys of direct (injectionType 0) dependencies that are sets. A set
     * declared through a provider lands in quinary instead, so it does not pass here.
     */
    @Override
    public Set getSet(DependencyKey key) {
        if (!((Set) quaternary).contains(key)) {
            throw new androidx.fragment.app.t_2(String.format(
                    "Attempting to request an undeclared dependency Set<%s>.",
                    key));
        }
        return ((DependencyContainer) septenary).getSet(key);
    }

    /**
     * Runs Validation.checkPresent on quaternary, quinary, senary and septenary before any of them
     * is used. primary, secondary and tertiary are passed on unchecked. Each call builds a new py
     * with a new AdClient(24) and a new fz.
     */
    public py buildComponent() {
        Validation.checkPresent((c70) quaternary,
                c70.class);
        Validation.checkPresent((u30) quinary,
                u30.class);
        Validation.checkPresent((h90) senary,
                h90.class);
        Validation.checkPresent((a10) septenary,
                a10.class);
        a10 adComponent = (a10) septenary;
        return new py((ty) primary, adComponent,
                (h90) senary,
                new AdClient(24), (c70) quaternary,
                (u30) quinary,
                new fz(), (et0) secondary,
                (ns0) tertiary);
    }

    /**
     * tertiary holds exactly the keys whose injectionType is 2. No other dependency can be fetched
     * as a Deferred.
     */
    @Override
    public Deferred getDeferred(DependencyKey key) {
        if (!((Set) tertiary).contains(key)) {
            throw new androidx.fragment.app.t_2(String.format(
                    "Attempting to request an undeclared dependency Deferred<%s>.", key));
        }
        return ((DependencyContainer) septenary).getDeferred(key);
    }

    /**
     * Applies the same primary check as get(Class) but never wraps the result. A request for the
     * EventPublisher key returns septenary's publisher without the senary event filter.
     */
    @Override
    public Object get(DependencyKey key) {
        if (!((Set) primary).contains(key)) {
            throw new androidx.fragment.app.t_2(String.format(
                    "Attempting to request an undeclared dependency %s.", key));
        }
        return ((DependencyContainer) septenary).get(key);
    }

    public Set getSetByClass(Class cls) {
        return getSet(DependencyKey.of(cls));
    }

    @Override
    public Deferred getDeferredByClass(Class cls) {
        return getDeferred(DependencyKey.of(cls));
    }

    /**
     * Builds kind 4. It inflates the abc_tooltip layout with no parent into secondary and keeps
     * its message TextView in senary. It also prepares a Rect and two int[2] buffers in
     * quaternary, quinary and septenary. The window LayoutParams in tertiary take the class's
     * simple name as title and the context's package name, then fixed type, size, format,
     * animation and flag values.
     */
    public ItemBinding(Context context) {
        this.kind = 4;
        this.tertiary = new WindowManager.LayoutParams();
        this.quaternary = new Rect();
        this.quinary = new int[2];
        this.septenary = new int[2];
        this.primary = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        View inflate = inflater.inflate(R.layout.abc_tooltip, null);
        this.secondary = inflate;
        this.senary = (TextView) inflate.findViewById(R.id.message);
        WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) this.tertiary;
        layoutParams.setTitle(ItemBinding.class.getSimpleName());
        ((WindowManager.LayoutParams) this.tertiary).packageName = ((Context) this.primary).getPackageName();
        ((WindowManager.LayoutParams) this.tertiary).type = 1002;
        ((WindowManager.LayoutParams) this.tertiary).width = -2;
        ((WindowManager.LayoutParams) this.tertiary).height = -2;
        ((WindowManager.LayoutParams) this.tertiary).format = -3;
        ((WindowManager.LayoutParams) this.tertiary).windowAnimations = R.style.Animation_AppCompat_Tooltip;
        ((WindowManager.LayoutParams) this.tertiary).flags = 24;
    }

    /**
     * Kind 10 keeps only the parent. The other six slots stay null.
     */
    public ItemBinding(ty parent) {
        this.kind = 10;
        this.primary = parent;
    }

    /**
     * Kind 12 starts with an empty list in tertiary, an empty map in quaternary and an empty
     * string in quinary. The string argument goes to senary and the handler to septenary, not in
     * argument order.
     */
    public ItemBinding(p60 host, WebView webView, String str, bx0 handler) {
        this.kind = 12;
        this.tertiary = new ArrayList();
        this.quaternary = new HashMap();
        this.primary = host;
        this.secondary = webView;
        this.septenary = handler;
        this.senary = str;
        this.quinary = "";
    }

    /**
     * Copies each of the entry's seven fields into the slot that buildRegistration reads back in
     * the same argument order. An unchanged copy therefore rebuilds an entry with the same values,
     * provided registrationStatus, expiresInSecs and tokenCreationEpochInSecs are non-null.
     */
    public ItemBinding(InstallationEntry entry) {
        this.kind = 16;
        this.primary = entry.id;
        this.secondary = entry.registrationStatus;
        this.tertiary = entry.authToken;
        this.quaternary = entry.refreshToken;
        this.quinary = entry.expiresInSecs;
        this.senary = entry.tokenCreationEpochInSecs;
        this.septenary = entry.errorMessage;
    }

    /**
     * variant is ignored, so this gives the same result as the one-argument constructor.
     */
    public ItemBinding(InstallationEntry entry, int variant) {
        this(entry);
    }

    /**
     * The four executors fill primary to quaternary in argument order, the timer goes to quinary
     * and the listener to senary. septenary gets a pool created with size 150 and a Dispatcher of
     * kind 11 that refers back to this object.
     */
    public ItemBinding(TaskExecutor firstExecutor, TaskExecutor secondExecutor, TaskExecutor thirdExecutor,
            TaskExecutor fourthExecutor,
            AdLoadTimer adLoadTimer, LoadListener loadListener) {
        this.kind = 5;
        this.septenary = Pools.create(150, new Dispatcher(11, this));
        this.primary = firstExecutor;
        this.secondary = secondExecutor;
        this.tertiary = thirdExecutor;
        this.quaternary = fourthExecutor;
        this.quinary = adLoadTimer;
        this.senary = loadListener;
    }

    /**
     * Kind 8 keeps the owner and config and fills the other five slots with new w_2, two separate
     * c01, a ya_2 and the shared gc0.d value.
     */
    public ItemBinding(com.google.android.gms.internal.ads.k_2 owner,
            com.google.android.gms.internal.ads.s_2 config) {
        this.kind = 8;
        this.primary = owner;
        this.secondary = config;
        this.tertiary = new w_2();
        this.quaternary = new c01();
        this.quinary = new c01();
        this.senary = new ya_2();
        this.septenary = gc0.d;
    }

    /**
     * Puts each argument in the slot that a_6 later casts it from. Reordering these assignments
     * would hand a_6 mismatched types.
     */
    public ItemBinding(Context context, va_2 tracker, AdOptions options, AdConfig config, yi0 monitor, ku0 reporter,
            String url) {
        this.kind = 9;
        this.primary = context;
        this.secondary = tracker;
        this.tertiary = options;
        this.quaternary = config;
        this.quinary = monitor;
        this.senary = reporter;
        this.septenary = url;
    }

    /**
     * Kind 13 points secondary at this object. The order of steps below matters, because several
     * providers refer to each other.
     */
    public ItemBinding(ConsentServices consentServices, ConsentSource source) {
        this.kind = 13;
        this.secondary = this;
        this.primary = consentServices;
        ConsentFormProvider cachedProvider = ProviderCache.of(
                new Dispatcher(28, (ConsentFormProvider) consentServices.baseProvider));
        this.tertiary = cachedProvider;
        // This check comes after the cached provider has been built, so a null source throws only
        // once cachedProvider already exists.
        if (source == null) {
            throw new NullPointerException("instance cannot be null");
        }
        UserSettings userSettings = new UserSettings(source);
        this.quaternary = userSettings;
        // The delegate provider starts empty because ServiceBundle and, through it, linkedProvider
        // must hold it before combinedProvider exists. combinedProvider itself is built from
        // linkedProvider.
        DelegateProvider delegateProvider = new DelegateProvider();
        this.quinary = delegateProvider;
        ServiceBundle serviceBundle = new ServiceBundle(
                (ConsentFormProvider) consentServices.baseProvider,
                cachedProvider,
                (ConsentFormProvider) consentServices.handlerProvider,
                (ConsentFormProvider) consentServices.infoProvider,
                delegateProvider,
                (ConsentFormProvider) consentServices.coreProvider);
        this.senary = serviceBundle;
        LinkedProvider linkedProvider = new LinkedProvider(cachedProvider, serviceBundle);
        this.septenary = linkedProvider;
        // combinedProvider reaches delegateProvider indirectly through linkedProvider and
        // serviceBundle. Filling the delegate with it afterwards closes the loop that these
        // objects form.
        ConsentFormProvider combinedProvider = ProviderCache.of(new SavedVideoBinding(
                (ConsentFormProvider) consentServices.baseProvider, (ConsentFormProvider) consentServices.dataProvider,
                cachedProvider, (ConsentFormProvider) consentServices.coreProvider,
                userSettings, linkedProvider, 6));
        // The delegate may only be set once
        if (delegateProvider.delegate != null) {
            throw new IllegalStateException();
        }
        delegateProvider.delegate = combinedProvider;
    }

    /**
     * Sorts each dependency by injectionType and isSet. Type 0 goes to the set keys or the direct
     * keys, type 2 goes to the deferred keys, and every other value goes to the set-provider keys
     * or the provider keys. For example, injectionType 1 with isSet true lands in
     * setProviderTypes, which becomes quinary.
     */
    public ItemBinding(ComponentDefinition definition, ComponentRegistry registry) {
        this.kind = 14;
        HashSet providerTypes = new HashSet();
        HashSet directTypes = new HashSet();
        HashSet deferredTypes = new HashSet();
        HashSet setTypes = new HashSet();
        HashSet setProviderTypes = new HashSet();
        for (Dependency dependency : (Set<Dependency>) definition.dependencies) {
            boolean isDirect = dependency.injectionType == 0;
            DependencyKey key = dependency.key;
            if (isDirect) {
                if (dependency.isSet()) {
                    setTypes.add(key);
                }
                else {
                    directTypes.add(key);
                }
            }
            else if (dependency.injectionType == 2) {
                deferredTypes.add(key);
            }
            else if (dependency.isSet()) {
                setProviderTypes.add(key);
            }
            else {
                providerTypes.add(key);
            }
        }
        Set set = definition.publishedEvents;
        // Declaring any published event makes EventPublisher a direct key.
        // get(EventPublisher.class) then passes the primary check and is wrapped with these
        // events.
        if (!set.isEmpty()) {
            directTypes.add(DependencyKey.of(EventPublisher.class));
        }
        // The five sets become read-only views of the local sets built above. senary keeps the
        // definition's event set exactly as given.
        this.primary = Collections.unmodifiableSet(directTypes);
        this.secondary = Collections.unmodifiableSet(providerTypes);
        this.tertiary = Collections.unmodifiableSet(deferredTypes);
        this.quaternary = Collections.unmodifiableSet(setTypes);
        this.quinary = Collections.unmodifiableSet(setProviderTypes);
        this.senary = set;
        this.septenary = registry;
    }
