package app.taltaro.model

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these private fields by JSON key; an absent key leaves null.
 */
data class TaltaroTorvenorModelResponse(
    @SerializedName("documentId")
    private val id: String?,
    @SerializedName("txn_id")
    private val txnId: String?,
    @SerializedName("code")
    private val code: Int?,
    @SerializedName("message")
    private val message: String?,
    @SerializedName("npci_txn_id")
    private val npciTxnId: String?,
    @SerializedName("screen")
    private val screen: String?,
)
