/*
 * Wraps an action, copying its type and payload, and adds an integer notification id.
 */
package app.action

class DismissAction(
    action: Action,
    val notificationId: Int
) : Action(action) {
    override fun toString(): String {
        return "DismissAction(actionType=$actionType, payload=$payload, notificationId=$notificationId)"
    }

}
