/*
 * Wraps an action, copying its type and payload, and adds a track type, name and optional value.
 */
package app.action

class TrackAction(
    action: Action,
    val trackType: String,
    val value: String?,
    val name: String
) : Action(action) {
    override fun toString(): String {
        return "TrackAction(actionType=$actionType, payload=$payload, trackType='$trackType', value=$value, name='$name')"
    }
}
