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

    /**
     * Lock for creating the single instance.
     */
    private static final Object b;
    /**
     * Volatile so the unlocked first check in d sees a fully built instance.
     */
    private static volatile AppInitializer a_4;
    /**
     * Holds the application context rather than the caller's, so the singleton does not keep a
     * shorter-lived context.
     */
    final Context e;
    /**
     * Initializers listed in manifest meta-data; classes reached only through dependencies() are
     * not added here.
     */
    final Set<Class<? extends Initializer<?>>> d;
    /**
     * Results of create(), keyed by class; a class found here is never created again.
     */
    final Map<Class<?>, Object> c_4;

    static {
        b = new Object();
    }

    AppInitializer(final Context context) {
        this.e = context.getApplicationContext();
        this.d = (Set<Class<? extends Initializer<?>>>)new HashSet();
        this.c_4 = (Map<Class<?>, Object>)new HashMap();
    }

    // Creates the component after its dependencies; the set holds the components in progress to detect cycles.
    private <T> T c(final Class<? extends Initializer<?>> instance, final Set<Class<?>> set) {
        final boolean enabled = Trace.isEnabled();
        Object result;
        try {
            if (enabled) {
                Trace.beginSection(instance.getSimpleName());
            }
            // A class still in the set is being created further up this same call chain.
            if (set.contains(instance)) {
                throw new IllegalStateException(String.format("Cannot initialize %s. Cycle detected.", instance.getName()));
            }
            if (!this.c_4.containsKey(instance)) {
                set.add(instance);
                try {
                    final Initializer<?> initializer = instance.getDeclaredConstructor().newInstance();
                    final List dependencies = initializer.dependencies();
                    if (!dependencies.isEmpty()) {
                        for (final Class clazz : (List<Class>) dependencies) {
                            if (!this.c_4.containsKey(clazz)) {
                                this.c(clazz, set);
                            }
                        }
                    }
                    result = initializer.create(this.e);
                    // Removed before caching so another branch that reaches this class later finds
                    // it cached, not in progress.
                    set.remove(instance);
                    this.c_4.put(instance, result);
                }
                catch (Throwable t) {
                    // Also catches the cycle error and StartupException from nested calls, so a
                    // deep failure arrives wrapped once per level.
                    throw new StartupException(t);
                }
            }
            else {
                result = this.c_4.get(instance);
            }
        }
        finally {
            Trace.endSection();
        }
        return (T)result;
    }

    /**
     * Double-checked locking; only the first caller's context is used, later ones are ignored.
     */
    public static AppInitializer d(final Context context) {
        if (AppInitializer.a_4 == null) {
            synchronized (AppInitializer.b) {
                if (AppInitializer.a_4 == null) {
                    AppInitializer.a_4 = new AppInitializer(context);
                }
            }
        }
        return AppInitializer.a_4;
    }

    void a() {
        try {
            Trace.beginSection("Startup");
            final ComponentName componentName = new ComponentName(this.e.getPackageName(), (String)InitializationProvider.class.getName());
            this.b(this.e.getPackageManager().getProviderInfo(componentName, 128).metaData);
        }
        catch (PackageManager.NameNotFoundException ex) {
            throw new StartupException((Throwable)ex);
        } finally {
            Trace.endSection();
        }
    }

    /**
     * Only meta-data entries whose value equals the c_2.a string are taken as class names; other
     * entries, and classes not implementing Initializer, are skipped. A null bundle does nothing;
     * an unknown class name throws.
     */
    void b(final Bundle bundle) {
        final String string = this.e.getString(c_2.a);
        if (bundle != null) {
            try {
                // One in-progress set shared by every component; it is empty again after each one
                // finishes.
                final HashSet<Class<?>> set = new HashSet<Class<?>>();
                for (final String key : bundle.keySet()) {
                    if (string.equals((Object)bundle.getString((String)key, (String)null))) {
                        final Class<?> clazz = Class.forName(key);
                        if (Initializer.class.isAssignableFrom(clazz)) {
                            this.d.add((Class<? extends Initializer<?>>)clazz);
                        }
                    }
                }
                for (final Class<? extends Initializer<?>> component : this.d) {
                    this.c(component, set);
                }
            }
            catch (ClassNotFoundException ex) {
                throw new StartupException((Throwable)ex);
            }
        }
    }

    /**
     * True only for classes listed in meta-data, not for those created only as dependencies.
     */
    public boolean e(final Class<? extends Initializer<?>> clazz) {
        return this.d.contains(clazz);
    }
}
