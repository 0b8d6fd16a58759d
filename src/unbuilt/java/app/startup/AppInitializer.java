/*
 * Builds components listed in manifest meta-data, once each, with their dependencies first.
 * discoverComponents scans a Bundle for keys whose value equals the androidx_startup string, loads
 * each key as a class, keeps Initializer subtypes and runs initialize on each. initialize
 * constructs a component with its no-arg constructor and first initializes every class in the list
 * its a() returns. It then caches the value of b(appContext) in initialized, keyed by class. The
 * initializing set passed down one discovery pass detects cycles, and getInstance hands out a
 * single shared object through double-checked locking.
 */
package app.startup;

import all.video.downloader.hdfreevideodownloader.R;

import android.content.Context;
import android.os.Bundle;
import android.os.Trace;

import androidx.fragment.app.t_2;

import com.bumptech.glide.f_2;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class AppInitializer {
    /**
     * Guards only the creation of the shared instance.
     */
    public static final Object lock = new Object();
    /**
     * Being volatile lets the unlocked first check in getInstance see a fully constructed object.
     */
    public static volatile AppInitializer instance = null;

    public final Context appContext;
    /**
     * Maps a component class to the value from its b(appContext) call; a stored null still counts
     * as initialized because lookups use containsKey.
     */
    public final HashMap initialized;
    /**
     * Accumulates across calls, so a second discovery pass walks earlier classes again, but those
     * return from the cache at once.
     */
    public final HashSet discoveredClasses;

    public AppInitializer(Context context) {
        // Keeping the application context stops the singleton from holding whatever Activity or
        // service was passed in.
        this.appContext = context.getApplicationContext();
        this.discoveredClasses = new HashSet();
        this.initialized = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Later calls ignore their context argument and return the first instance.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    // Collects meta-data keys whose value is the startup marker, then initializes each of them.
    public final void discoverComponents(Bundle metadata) {
        String providerName = appContext.getString(R.string.androidx_startup);
        // With null metadata, nothing is discovered and nothing is initialized.
        if (metadata != null) {
            try {
                HashSet initStack = new HashSet();
                Iterator keys = metadata.keySet().iterator();
                while (keys.hasNext()) {
                    String key = (String) keys.next();
                    // A value that is missing or not a string reads as null and never matches the
                    // marker.
                    String value = metadata.getString(key, null);
                    if (providerName.equals(value)) {
                        // An unloadable class aborts the whole pass wrapped in t_2, but components
                        // already initialized stay cached.
                        Class<?> lookup = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(lookup)) {
                            discoveredClasses.add(lookup);
                        }
                    }
                }
                // Initialization starts only after the scan ends; HashSet order is unspecified, so
                // only the dependency lists fix the order.
                Iterator j = discoveredClasses.iterator();
                while (j.hasNext()) {
                    initialize((Class) j.next(), initStack);
                }
            } catch (ClassNotFoundException e) {
                throw new t_2(e);
            }
        }
    }

    @SuppressWarnings("unchecked")
    public final Object initialize(Class<?> component, HashSet initializing) {
        Object initializedValue;
        boolean tracing = f_2.D();
        try {
            if (tracing) {
                Trace.beginSection(component.getSimpleName());
            }
            // For example, if A lists B and B lists A: initialize(A) marks A, recurses into B,
            // marks B, then reaches A still marked and throws. The outer call's catch wraps the
            // exception in t_2.
            if (initializing.contains(component)) {
                String msg = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                throw new IllegalStateException(msg);
            }
            if (!initialized.containsKey(component)) {
                initializing.add(component);

                try {
                    Constructor defaultConstructor = component.getDeclaredConstructor();
                    Object instance = defaultConstructor.newInstance();
                    Initializer typedInstance = (Initializer) instance;

                    // Dependencies are initialized before the component itself.
                    List dependencies = typedInstance.a();
                    if (!dependencies.isEmpty()) {

                        for (Class dependency : (List<Class>) dependencies) {
                            if (!initialized.containsKey(dependency)) {
                                initialize(dependency, initializing);
                            }
                        }
                    }
                    initializedValue = typedInstance.b(appContext);
                    // This removal is needed because the cycle check comes before the cache check;
                    // a finished component left marked would be reported as a cycle when the
                    // discovery loop reached it directly.
                    initializing.remove(component);
                    initialized.put(component, initializedValue);
                } catch (Throwable throwable) {
                    throw new t_2(throwable);
                }
            } else {
                // A cached component returns its stored value without construction or any
                // dependency walk.
                initializedValue = initialized.get(component);
            }
            return initializedValue;
        } finally {
            Trace.endSection();
        }
    }
}
