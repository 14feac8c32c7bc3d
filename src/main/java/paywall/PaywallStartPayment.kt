/*
 * Pairs an order id with a payment channel, serialized under the snake_case key paid_via.
 */
package paywall

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PaywallStartPayment(
    @SerializedName("orderId")
    val orderId: String?,
    @SerializedName("paid_via")
    val paidVia: String?
): Serializable
