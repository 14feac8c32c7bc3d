/*
 * Tells the page a payment completed whenever a Retrofit Response reaches this callback. The
 * status code and body are not checked.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app2.websupport.generated.WebSupportCallback
import retrofit2.Response

class PaymentSuccessCallback(
    val owner: WebSupportController
) : api.callback.ResultCallback<Response<Any>> {

    override fun onResult(response: Response<Any>) {
        WebSupportCallback.callBackPSPDialogInfo(owner.webView, true, "PAYMENT_COMPLETED")
    }
}
