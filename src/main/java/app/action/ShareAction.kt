/*
 * Wraps an action, copying its type and payload, and adds content to share.
 */
package app.action

class ShareAction(
    action: Action,
    val content: String
) : Action(action) {
    override fun toString(): String {
        return "ShareAction(actionType=$actionType, payload=$payload, content='$content')"
    }

}
