/*
 * One link in RequestExecutor's chain; it receives the executor for the next step.
 */
package interceptor

import core.rest.ResponseHolder

/**
 * A step a request passes through on its way to the server (e.g. adding headers, encrypting the
 * body, logging). It can change the request and hands it on with [RequestExecutor.proceed], or
 * answers it itself.
 */
interface Interceptor {
    fun intercept(chain: RequestExecutor): ResponseHolder
}
