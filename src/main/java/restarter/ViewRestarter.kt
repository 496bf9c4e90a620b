package restarter

import android.view.View
import androidx.savedstate.SavedStateRegistryOwner

/**
 * Stores [owner] in the tag of the given view.
 *
 * @param owner View's state owner.
 */
fun View.setRestarter(owner: SavedStateRegistryOwner?) {
    // A null owner stores null under the tag, which clears any owner set before.
    setTag(ViewTagKeys.owner, owner)
}
