package core.rest

/**
 * The outcome of a call made through the REST client: a [SuccessResponse] with the body, or an
 * [ErrorResponse] with the status code and message.
 */
sealed interface CardsResponse
