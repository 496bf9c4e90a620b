/*
 * Wraps an action, copying its type and payload, and adds a custom payload string.
 */
package app.action

class CustomAction(
    action: Action,
    val customPayload : String
) : Action(action) {
    override fun toString(): String {
        return "CustomAction(actionType=$actionType, payload=$payload, customPayload='$customPayload')"
    }

}
