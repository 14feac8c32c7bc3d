package listeners

import api.callback.ResultCallback
import callbacks.SuccessCallback

/** A request's answer: MerchantApiCalls hands it on as the result callback of either enqueue form. */
fun interface ResponseListener : SuccessCallback<Any?>, ResultCallback<Any?> {
    override fun onResult(result: Any?)
}
