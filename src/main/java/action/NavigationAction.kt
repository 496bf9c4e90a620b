/*
 * Adds a navigation type, a target URL and the payload map to the category kept by Action;
 * toString prints all four, the whole map included.
 */
package action

import types.ActionCategory
import types.NavigationType

/**
 * Where a stored inbox message leads, with the payload's key-value pairs.
 */
class NavigationAction(
    actionCategory: ActionCategory,
    val navigationType: NavigationType,
    val navigationUrl: String,
    val keyValuePairs: Map<String, Any>
) : Action(actionCategory) {
    override fun toString(): String =
        "NavigationAction(actionCategory=$actionCategory, navigationType=$navigationType, navigationUrl='$navigationUrl', keyValuePairs=$keyValuePairs)"
}
