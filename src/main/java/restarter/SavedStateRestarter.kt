package restarter

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Controller for a SavedState restart mechanism.
 *
 * The restarter instance is tied to the [owner] instance and keeps
 * its own [SavedStateRegistry].
 */
class SavedStateRestarter private constructor(private val owner: SavedStateRegistryOwner) {

    companion object Factory {

        /**
         * Instantiates [SavedStateRestarter]
         *
         * @param owner [SavedStateRegistryOwner] whose state is restored and saved.
         * @return [SavedStateRestarter] attached to [owner].
         */
        @JvmStatic
        fun create(owner: SavedStateRegistryOwner): SavedStateRestarter {
            return SavedStateRestarter(owner)
        }
    }

    private var restarted = false

    private val controller = SavedStateRegistryController.create(owner)

    val savedStateController: SavedStateRegistry
        get() = controller.savedStateRegistry

    /**
     * Attaches a recreator to the [owner] [Lifecycle] and attaches
     * the registry to that [Lifecycle].
     * The [Lifecycle] must still be in
     * [INITIALIZED][Lifecycle.State.INITIALIZED].
     */
    fun attachRecreator() {
        val lifecycle = owner.lifecycle
        // The owner's lifecycle must still be in INITIALIZED; once it has moved on, a recreator
        // added now would see no earlier events and the registry would attach too late.
        check(lifecycle.currentState == Lifecycle.State.INITIALIZED) {
            "Restarter must be created only " +
                    "during owner's initialization stage"
        }

        controller.performAttach()
        // Marks the attach as done so that performRestore never adds a second recreator or
        // attaches the registry twice.
        restarted = true
    }

    /**
     * Call this to restore the state that has previously been
     * passed to [performSave]. This must be called before the
     * [Lifecycle] reaches [STARTED][Lifecycle.State.STARTED].
     *
     * @param savedState the previously saved state
     */
    fun performRestore(savedState: Bundle?) {
        // Lazily attaches on first restore; a direct earlier call to attachRecreator sets the
        // flag, so this branch is skipped.
        if (!restarted) {
            attachRecreator()
        }
        val lifecycle = owner.lifecycle
        // Restoring at or after STARTED would hand components their saved state after they may
        // already have read it, so it is refused with an exception.
        check(!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
            "performRestore cannot be called when owner " +
                    "is ${lifecycle.currentState}"
        }
        controller.performRestore(savedState)
    }

    /**
     * Saves the state of the registry into the given [Bundle].
     *
     * @param outBundle the [Bundle] to be used to save
     * the state into
     */
    fun performSave(outBundle: Bundle) = controller.performSave(outBundle)
}
