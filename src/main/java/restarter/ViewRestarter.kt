package restarter

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner

/**
 * Stores [owner] in the tag of the given view.
 *
 * @param owner View's state owner.
 */
fun View.setRestarter(owner: SavedStateRegistryOwner?) {
    // A null owner stores null under the tag, which clears any owner set before.
    setViewTreeSavedStateRegistryOwner(owner)
}
