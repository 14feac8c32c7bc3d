/*
 * Holds a pay-to-merchant request open for the given timeout in milliseconds. On expiry it clears
 * manager.payToMerchantRequest and reports a hold-timeout failure under the pay-to-merchant
 * request code via apiCallBack.
 */
package com.cysazo.sdkManager

import android.os.CountDownTimer
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse

class PayToMerchantTimer(timeout: Long, private val manager: SdkFlowManager) : CountDownTimer(timeout, 1000) {

    override fun onTick(millisUntilFinished: Long) {}

    override fun onFinish() {
        manager.payToMerchantRequest = null
        val response = UniversalSDKResponse()
        response.response = UniversalSDKException.payToMerchantHoldTransactionTimeOut.error
        // The message repeats the error text, and no error code or success flag is set on this
        // response.
        response.message = response.response
        response.reqCode = RequestCodes.PAY_TO_MERCHANT.requestCode
        manager.apiCallBack.onFailure(response, null)
    }

}
