/*
 * Exercises SavedStateController through a minimal owner made of a LifecycleRegistry and its own
 * controller. Providers are saved from one owner and restored into a fresh one. Restore is refused
 * once the owner is STARTED, and attach is refused after the lifecycle has moved on. A last test
 * checks that the saved-state owner is stored as a view tag that the view-tree lookup reads.
 */
package androidx.savedstate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SavedStateControllerTest {
    static class Owner implements SavedStateRegistryOwner {
        /**
         * Declared first, so getLifecycle already returns a registry whenever the controller asks
         * for it.
         */
        final LifecycleRegistry lifecycle = new LifecycleRegistry(this);
        final SavedStateController controller = SavedStateController.create(this);

        @NonNull @Override public Lifecycle getLifecycle() { return lifecycle; }
        @NonNull @Override public SavedStateRegistry getSavedStateRegistry() { return controller.getSavedStateRegistry(); }
    }

    @Test
    public void attachesOnceRestoresBeforeStartedAndRefusesAfter() {
        Owner first = new Owner();
        first.controller.performAttach();
        // Each provider's bundle is saved under its key, here form.
        first.getSavedStateRegistry().registerSavedStateProvider("form", () -> {
            Bundle state = new Bundle();
            state.putString("name", "asha");
            return state;
        });
        // A null bundle means there is nothing to restore; the first owner starts fresh.
        first.controller.performRestore(null);
        Bundle saved = new Bundle();
        first.controller.performSave(saved);

        Owner second = new Owner();
        // Restored while the lifecycle is still INITIALIZED, as for a recreated owner;
        // consumeRestoredStateForKey only works after a restore.
        second.controller.performRestore(saved);
        // Leaving INITIALIZED is also why the later performAttach throws.
        second.lifecycle.setCurrentState(Lifecycle.State.CREATED);
        // Consuming returns the provider's bundle once; a second call for form would find nothing.
        assertEquals("asha", second.getSavedStateRegistry().consumeRestoredStateForKey("form").getString("name"));
        assertThrows(IllegalStateException.class, second.controller::performAttach);

        Owner started = new Owner();
        started.controller.performRestore(null);
        started.lifecycle.setCurrentState(Lifecycle.State.STARTED);
        // The first restore succeeded while INITIALIZED; once STARTED, a second one throws with
        // this exact message.
        IllegalStateException late = assertThrows(IllegalStateException.class, () -> started.controller.performRestore(null));
        assertEquals("performRestore cannot be called when owner is STARTED", late.getMessage());
    }

    @Test
    public void savedStateOwnerIsStoredUnderTheSavedStateTag() {
        View view = new View(ApplicationProvider.getApplicationContext());
        Owner owner = new Owner();
        // Stores the owner as a view tag, so both the raw tag and
        // ViewTreeSavedStateRegistryOwner.get must give back that same object.
        SavedStateViewExtKt.setSavedStateOwner(view, owner);
        assertSame(owner, view.getTag(R.id.view_tree_saved_state_registry_owner));
        assertSame(owner, ViewTreeSavedStateRegistryOwner.get(view));
    }
}
