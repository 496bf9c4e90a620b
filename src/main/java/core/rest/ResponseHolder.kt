package core.rest

/**
 * Holds a response.
 */
class ResponseHolder(val response: CardsResponse)
