/*
 * Wraps an action, copying its type and payload, and adds two integers, remindAfterHours and
 * remindTomorrowAt.
 */
package app.action

class RemindLaterAction(
    action: Action,
    val remindAfterHours: Int,
    val remindTomorrowAt: Int
) : Action(action) {
    override fun toString(): String {
        return "RemindLaterAction(actionType=$actionType, payload=$payload, remindAfterHours=$remindAfterHours, remindTomorrowAt=$remindTomorrowAt)"
    }


}
