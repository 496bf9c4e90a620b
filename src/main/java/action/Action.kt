package action

import types.ActionCategory

/**
 * An action of a stored inbox message.
 */
abstract class Action(val actionCategory: ActionCategory)
