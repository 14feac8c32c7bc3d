/*
 * Adds payment note, colour and status fields to the order status model; Gson fills them from the
 * JSON, and any key that is absent leaves its field null.
 */
package paywall

import com.dorvavo.app.appUseCases.orderQRV2.models.response.OrderStatusDetails
import com.google.gson.annotations.SerializedName

class PaywallPaymentStatus : OrderStatusDetails() {
    @SerializedName("paymentNote")
    var paymentNote: String? = null

    /**
     * The JSON key keeps "Text" (paymentNoteTextBgColor), but the property name drops it.
     */
    @SerializedName("paymentNoteTextBgColor")
    var paymentNoteBgColor: String? = null

    @SerializedName("paymentNoteTextColor")
    var paymentNoteTextColor: String? = null

    @SerializedName("paymentStatus")
    var paymentStatus: String? = null

    @SerializedName("paymentStatusIc")
    var paymentStatusIc: String? = null

    @SerializedName("paymentStatusText")
    var paymentStatusText: String? = null
}
