/*
 * Two integer limits under request_money; each reads 0 when its key is missing.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName

class ResponseRequestMoney {
    @SerializedName("upi_limit")
    val upiLimit:Int = 0

    @SerializedName("regulatory_limit")
    val regulatoryLimit:Int = 0
}
