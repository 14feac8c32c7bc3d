package com.cysazo.api.model.payment.response

import com.cysazo.api.model.payment.request.PayToMerchantVpaReq

/** A merchant payment that is first held, then released or dropped. */
class PayToMerchantVpaHoldAndReleaseReq : PayToMerchantVpaReq() {
    var mode: String? = null

    companion object {
        const val TRANSACTION_MODE_HOLD = "HOLD"
    }
}
