/*
 * An Error for unimplemented operations, with a default message.
 */
package app.runtime

class NotImplementedError(
    message: String = "An operation is not implemented."
) : Error(message)
