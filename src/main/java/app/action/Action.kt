/*
 * Holds an action type and JSON payload; subclasses copy both from a wrapped action.
 */
package app.action

import org.json.JSONObject

open class Action(val actionType: String, val payload: JSONObject) {
    constructor(action: Action) : this(action.actionType, action.payload)

    override fun toString(): String {
        return "Action(actionType='$actionType', payload=$payload)"
    }
}
