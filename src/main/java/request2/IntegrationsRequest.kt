/*
 * Builds on a BaseRequest, adding a public integrations list and a private test-server flag.
 */
package request2

class IntegrationsRequest(baseRequest: BaseRequest,testServer:Boolean,integrations:List<Any>) :
        BaseRequest(baseRequest) {

        val baseRequest = baseRequest
        private val testServer = testServer
        val integrations =integrations
            }
