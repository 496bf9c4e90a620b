/*
 * The four HTTP methods a request can use.
 */
package core.rest

/**
 * The HTTP method of a [Request].
 */
enum class HttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}
