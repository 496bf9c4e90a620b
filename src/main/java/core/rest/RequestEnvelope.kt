/*
 * Pairs a Request with its response, which stays null unless one is supplied.
 */
package core.rest

class RequestEnvelope(val request: Request, val response: CardsResponse? = null)
