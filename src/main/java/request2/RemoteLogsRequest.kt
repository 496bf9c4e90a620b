/*
 * A BaseRequest that carries a list of remote log entries.
 */
package request2

class RemoteLogsRequest(request: BaseRequest,remoteLogs:List<Any>):
    BaseRequest(request){

    private val baseRequest = request
    val remoteLogs =remoteLogs
}
