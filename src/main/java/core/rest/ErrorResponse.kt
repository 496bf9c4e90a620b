/*
 * A failed CardsResponse with a status code and message; NetworkResponseHandler returns one with
 * code -100.
 */
package core.rest

class ErrorResponse(val statusCode: Int, val errorMessage: String) : CardsResponse
