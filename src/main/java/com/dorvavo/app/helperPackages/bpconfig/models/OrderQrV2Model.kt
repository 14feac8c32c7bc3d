/*
 * Settings under order_qr_v2: a status banner string, empty by default, and an auto-fill
 * visibility flag that stays false unless set.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class OrderQrV2Model : Serializable {

    @SerializedName("status_banner")
    val statusBanner: String = ""

    @SerializedName("should_auto_fill_visible")
    val shouldAutoFillVisible: Boolean = false
}
