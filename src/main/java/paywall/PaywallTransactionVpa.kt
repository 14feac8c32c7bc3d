/*
 * Wraps one non-nullable UPI intent string from JSON key upiIntent.
 */
package paywall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaywallTransactionVpa(
    @SerializedName("upiIntent")
    val upiIntent: String
): Serializable
