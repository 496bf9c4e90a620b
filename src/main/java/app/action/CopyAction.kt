/*
 * Wraps an action, copying its type and payload, and adds text to copy.
 */
package app.action

class CopyAction(
    action: Action,
    val textToCopy: String
) : Action(action) {
    override fun toString(): String {
        return "CopyAction(actionType=$actionType, payload=$payload, textToCopy='$textToCopy')"
    }

}
