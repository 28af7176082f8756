/*
 * Drives AppInitializer directly with hand-built manifest metadata, where an entry counts only
 * when its value is the string androidx.startup. Analytics depends on Prefs, so discovery must
 * create Prefs first, and the shared created list records that order. Left and Right depend on
 * each other, so discovering Left must end in a StartupException whose deepest cause reports the
 * cycle.
 */
package androidx.startup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AppInitializerTest {
    /**
     * Static so that every create call lands in one list; its order shows the order in which the
     * initializers ran.
     */
    static final List<String> created = new ArrayList<>();

    public static class Prefs implements Initializer<String> {
        @NonNull @Override public String create(@NonNull Context context) { created.add("prefs"); return "prefs"; }
        @NonNull @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.emptyList(); }
    }

    public static class Analytics implements Initializer<String> {
        @NonNull @Override public String create(@NonNull Context context) { created.add("analytics"); return "analytics"; }
        @NonNull @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Prefs.class); }
    }

    public static class Left implements Initializer<String> {
        @NonNull @Override public String create(@NonNull Context context) { return "left"; }
        @NonNull @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Right.class); }
    }

    public static class Right implements Initializer<String> {
        @NonNull @Override public String create(@NonNull Context context) { return "right"; }
        @NonNull @Override public List<Class<? extends Initializer<?>>> dependencies() { return Collections.singletonList(Left.class); }
    }

    private static Bundle metaData(Class<?> initializer) {
        Bundle bundle = new Bundle();
        bundle.putString(initializer.getName(), "androidx.startup");
        // Its value is not androidx.startup, so discovery skips it and the list stays exactly
        // prefs, analytics.
        bundle.putString("unrelated.Entry", "other");
        return bundle;
    }

    @Test
    public void createsAnInitializerAfterItsDependenciesAndReportsACycle() {
        AppInitializer initializer = AppInitializer.getInstance(ApplicationProvider.getApplicationContext());
        // Dependencies are created before the initializer that needs them, so Prefs precedes
        // Analytics.
        initializer.discoverAndInitialize(metaData(Analytics.class));
        assertEquals(List.of("prefs", "analytics"), created);
        // Found through metadata, so it counts as eagerly initialized.
        assertTrue(initializer.isEagerlyInitialized(Analytics.class));

        // Left needs Right, which needs Left again.
        StartupException error = assertThrows(StartupException.class, () -> initializer.discoverAndInitialize(metaData(Left.class)));
        // Walks down to the deepest cause, however many exception layers wrap it.
        Throwable cause = error;
        while (cause.getCause() != null) cause = cause.getCause();
        assertEquals("Cannot initialize " + Left.class.getName() + ". Cycle detected.", cause.getMessage());
    }
}
