/*
 * Handles a failed payment-record API call. The page gets the same true/PAYMENT_COMPLETED report
 * that PaymentSuccessCallback sends, and the failure appears only as a logged Throwable with a
 * fixed message.
 */
package com.dorvavo.app.websupport

import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app2.websupport.generated.WebSupportCallback

class PaymentErrorCallback(
    val owner: WebSupportController
) : com.dorvavo.app.helperPackages.networking.ErrorCallback<Any> {

    override fun onErrorResponse(error: Throwable?) {
        WebSupportCallback.callBackPSPDialogInfo(owner.webView, true, "PAYMENT_COMPLETED")
        HelperUtils.logException(Throwable("API RECORD DYNAMIC TXN FAILURE"))
    }
}
