/*
 * Gson model holding an optional QR code response under the JSON key data.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ApiResponseWrapper(@SerializedName("data") val data: QrCodeResponse? = null,)
