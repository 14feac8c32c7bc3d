/*
 * Reports a timeout for the device-binding request code through the manager's apiCallBack once
 * 450000 ms (7.5 minutes) pass without the timer being cancelled.
 */
package com.cysazo.sdkManager

import android.os.CountDownTimer
import com.cysazo.manager.universalException.UniversalSDKException
import com.cysazo.network.RequestCodes
import com.cysazo.network.response.UniversalSDKResponse

class BindDeviceTimer(private val manager: SdkFlowManager) : CountDownTimer(450000, 10000) {
    /**
     * Ticks arrive every 10 s but do nothing, because only expiry matters.
     */
    override fun onTick(millisUntilFinished: Long) {}
    override fun onFinish() {
        val response = UniversalSDKResponse()
        response.success = "false"
        response.reqCode = RequestCodes.BIND_DEVICE.requestCode
        response.response = UniversalSDKException.timeout.errorCode
        response.message = UniversalSDKException.timeout.error
        manager.apiCallBack.onFailure(response, null)
    }
}
