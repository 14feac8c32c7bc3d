/*
 * Gson model with mutable, nullable status and qrString fields, both null by default.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class QrCodeResponse(
    @SerializedName("status") var status: String? = null,
    @SerializedName("qrString") var qrString: String? = null
)
