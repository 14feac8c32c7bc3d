/*
 * Adapts handler.onReceiveOtp to a function type, so an OtpResult can be delivered directly.
 */
package com.dorvavo.app2.websupport

import com.dorvavo.app2.helperPackages.readotp.models.OtpResult

internal class OtpReceiverFunction(private val handler: WebSupportHandler) :
  (OtpResult) -> Unit {
  override fun invoke(otpResult: OtpResult) {
    handler.onReceiveOtp(otpResult)
  }

}
