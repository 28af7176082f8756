/*
 * Creates Initializer components once each and caches their results in a single process-wide
 * instance. discoverAndInitialize reads the meta-data of this package's InitializationProvider
 * entry, collects the listed Initializer classes into mDiscovered, and passes each one to
 * doInitialize. doInitialize works depth-first through dependencies(), so a component's create
 * runs only after its dependencies are created. It keeps the classes under construction in a
 * shared set to detect cycles and stores each result in mInitialized, so later requests get the
 * cached object. Failures are wrapped in StartupException.
 */
package androidx.startup;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.tracing.Trace;

public final class AppInitializer
{

    private static final Object sLock;
    /**
     * Volatile so the unlocked first check in getInstance sees a fully built instance.
     */
    private static volatile AppInitializer sInstance;
    /**
     * The application context, taken so the long-lived singleton keeps no shorter-lived context.
     */
    final Context mContext;
    /**
     * Initializer classes listed in the manifest meta-data; isEagerlyInitialized checks membership
     * here.
     */
    final Set<Class<? extends Initializer<?>>> mDiscovered;
    /**
     * Results keyed by Initializer class; a present key means that class is done, even when its
     * result is null.
     */
    final Map<Class<?>, Object> mInitialized;

    static {
        sLock = new Object();
    }

    AppInitializer(final Context context) {
        this.mContext = context.getApplicationContext();
        this.mDiscovered = new HashSet<>();
        this.mInitialized = new HashMap<>();
    }

    // Creates the component after its dependencies; the set holds the components in progress to detect cycles.
    private <T> T doInitialize(final Class<? extends Initializer<?>> instance, final Set<Class<?>> set) {
        final boolean enabled = Trace.isEnabled();
        Object result;
        try {
            if (enabled) {
                Trace.beginSection(instance.getSimpleName());
            }
            // A class still in the set is an ancestor in the current recursion, so reaching it
            // again is a cycle. For example, if A depends on B and B on A: A is added, then B is
            // added, then B asks for A, which is still present.
            if (set.contains(instance)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", instance.getName()));
            }
            if (!this.mInitialized.containsKey(instance)) {
                set.add(instance);
                try {
                    // Needs a no-argument constructor. This catch wraps reflection errors and any
                    // error from dependencies or create, so a cycle found deeper arrives wrapped
                    // in StartupException.
                    final Initializer<?> initializer = instance.getDeclaredConstructor().newInstance();
                    final List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        // Dependencies are created first, in list order; ones already created are
                        // skipped.
                        for (final Class clazz : (List<Class>) dependencies) {
                            if (!this.mInitialized.containsKey(clazz)) {
                                this.doInitialize(clazz, set);
                            }
                        }
                    }
                    result = initializer.create(this.mContext);
                    // Leaving the in-progress set before caching is required: otherwise a later
                    // request for this class would hit the cycle check above before it reached the
                    // cache.
                    set.remove(instance);
                    this.mInitialized.put(instance, result);
                }
                catch (Throwable t) {
                    throw new StartupException(t);
                }
            }
            else {
                result = this.mInitialized.get(instance);
            }
        }
        finally {
            Trace.endSection();
        }
        return (T)result;
    }

    public static AppInitializer getInstance(final Context context) {
        // Double-checked locking: the outer check skips the lock once the instance exists, and the
        // inner check stops two threads that both saw null from building two instances. Only the
        // first caller's context is used; later arguments are ignored.
        if (AppInitializer.sInstance == null) {
            synchronized (AppInitializer.sLock) {
                if (AppInitializer.sInstance == null) {
                    AppInitializer.sInstance = new AppInitializer(context);
                }
            }
        }
        return AppInitializer.sInstance;
    }

    void discoverAndInitialize() {
        try {
            Trace.beginSection("Startup");
            // Looks up the InitializationProvider under this app's own package name; GET_META_DATA
            // makes the returned info carry its meta-data bundle.
            final ComponentName componentName = new ComponentName(this.mContext.getPackageName(), InitializationProvider.class.getName());
            this.discoverAndInitialize(this.mContext.getPackageManager().getProviderInfo(componentName, PackageManager.GET_META_DATA).metaData);
        }
        catch (PackageManager.NameNotFoundException ex) {
            throw new StartupException(ex);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Only meta-data entries whose value equals the androidx_startup string are taken as class
     * names; other entries, and classes not implementing Initializer, are skipped. A null bundle
     * does nothing; an unknown class name throws.
     */
    void discoverAndInitialize(final Bundle bundle) {
        final String string = this.mContext.getString(R.string.androidx_startup);
        if (bundle != null) {
            try {
                // One in-progress set shared by all roots; it is empty again after each root
                // succeeds.
                final HashSet<Class<?>> set = new HashSet<Class<?>>();
                for (final String key : bundle.keySet()) {
                    if (string.equals(bundle.getString(key, null))) {
                        final Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.mDiscovered.add((Class<? extends Initializer<?>>)clazz);
                        }
                    }
                }
                // Every discovered class is initialized here, even one already reached as a
                // dependency, which then comes from the cache. HashSet order means unrelated roots
                // need not run in manifest order.
                for (final Class<? extends Initializer<?>> component : this.mDiscovered) {
                    this.doInitialize(component, set);
                }
            }
            catch (ClassNotFoundException ex) {
                throw new StartupException(ex);
            }
        }
    }

    /**
     * True only for manifest-listed classes, not for those created only as dependencies.
     */
    public boolean isEagerlyInitialized(final Class<? extends Initializer<?>> clazz) {
        return this.mDiscovered.contains(clazz);
    }
}
