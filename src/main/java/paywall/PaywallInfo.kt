/*
 * Holds the paywall's image and text, filled by Gson; the JSON key qrLogo maps to paywallImage,
 * and only lowerText may be null.
 */
package paywall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaywallInfo(
    @SerializedName("qrLogo")
    val paywallImage: String,
    @SerializedName("upperText")
    val upperText: String,
    @SerializedName("lowerText")
    val lowerText: String?,
    @SerializedName("button")
    val buttonText: String
) : Serializable
