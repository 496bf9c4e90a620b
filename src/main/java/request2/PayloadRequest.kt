/*
 * A BaseRequest that carries a request id and a device-info payload.
 */
package request2

class PayloadRequest(baseRequest: BaseRequest,requestId:String,payload:DeviceInfoPayload):BaseRequest(baseRequest){

    private  val baseRequest= baseRequest

    val requestId =requestId

    val payload =payload
}
