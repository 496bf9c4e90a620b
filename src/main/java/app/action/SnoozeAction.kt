/*
 * Wraps an action, copying its type and payload, and adds an hour count, hoursAfterClick.
 */
package app.action

class SnoozeAction(
    action: Action,
    val hoursAfterClick: Int
) : Action(action) {

    override fun toString(): String {
        return "SnoozeAction(actionType=$actionType, payload=$payload, hoursAfterClick=$hoursAfterClick)"
    }
}
