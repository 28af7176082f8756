package androidx.savedstate

import android.os.Bundle
import androidx.lifecycle.Lifecycle

/**
 * Controller for a [SavedStateRegistry] belonging to a [SavedStateRegistryOwner].
 */
public class SavedStateController private constructor(private val owner: SavedStateRegistryOwner) {
    private var restored  = false
    public val savedStateRegistry: SavedStateRegistry = SavedStateRegistry()

    /**
     * Attaches the registry to the owner's lifecycle. The lifecycle must still be
     * in the [Lifecycle.State.INITIALIZED] state.
     */
    public fun performAttach() {
        val lifecycle = owner.lifecycle

        // The Recreator observer must see the whole lifecycle, so attaching after creation is
        // rejected.
        check(lifecycle.currentState === Lifecycle.State.INITIALIZED) {
            ("Restarter must be created only during owner's initialization stage")
        }

        // The observer is added before the registry attaches to the same lifecycle.
        lifecycle.addObserver(Recreator(owner))
        savedStateRegistry.performAttach(lifecycle)
        // Marks the registry as attached, so performRestore skips a second attach.
        restored = true
    }

    /**
     * Restores the registry from [savedInstanceState], attaching it first if that
     * has not happened yet. Must be called before the owner reaches
     * [Lifecycle.State.STARTED].
     */
    public fun performRestore(savedInstanceState: Bundle?) {
        // Lets owners call only performRestore and still get attached once.
        if (!restored) {
            performAttach()
        }
        val lifecycle = owner.lifecycle
        // Restored state has to be in place before anything reads it once the owner is STARTED.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            ("performRestore cannot be called when owner is ${lifecycle.currentState}")
        }
        savedStateRegistry.performRestore(savedInstanceState)
    }

    /**
     * Writes the registry's state into [outBundle].
     */
    public fun performSave(outBundle: Bundle) {
        savedStateRegistry.performSave(outBundle)
    }

    public companion object {

        /**
         * Exposed as a static method so Java callers can use it. The constructor stays private.
         */
        @JvmStatic
        public fun create(owner: SavedStateRegistryOwner): SavedStateController = SavedStateController(owner)
    }
}
