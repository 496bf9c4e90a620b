/*
 * Extension functions that call processItems on a MediaSessionDispatcher kept in each view's tag,
 * either over a whole view tree or over a group's direct children, and store a boolean flag under
 * a second tag key.
 */
package app.core

import android.view.View
import android.view.ViewGroup
import androidx.core.view.allViews
import androidx.core.view.children

private val stateTagKey = ResourceIds.SECOND_VIEW_ID
private val flagTagKey = ResourceIds.FIRST_VIEW_ID

fun View.resetTree() {
    // allViews yields this view itself and every descendant, so each one gets a dispatcher if it
    // has none.
    this.allViews.forEach { stateOf(it).processItems() }
}

fun ViewGroup.resetChildren() {
    this.children.forEach { stateOf(it).processItems() }
}

fun View.setFlag(flag: Boolean) {
    setTag(flagTagKey, flag)
}

// Returns the dispatcher kept in the view's tag, creating and storing one on first use.
private fun stateOf(view: View): MediaSessionDispatcher {
    var dispatcher = view.getTag(stateTagKey) as MediaSessionDispatcher?
    if (dispatcher == null) {
        dispatcher = MediaSessionDispatcher()
        view.setTag(stateTagKey, dispatcher)
    }
    return dispatcher
}
