/*
 * A successful CardsResponse that carries its data as a string.
 */
package core.rest

class SuccessResponse(val data: String) : CardsResponse
