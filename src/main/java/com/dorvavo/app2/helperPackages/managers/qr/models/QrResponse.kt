/*
 * Gson-mapped reply carrying a status and a QR string, either possibly null.
 */
package com.dorvavo.app2.helperPackages.managers.qr.models

import com.google.gson.annotations.SerializedName

data class QrResponse(
        @SerializedName("status") val status: String?,
        @SerializedName("qrString") val qrString: String?
)
