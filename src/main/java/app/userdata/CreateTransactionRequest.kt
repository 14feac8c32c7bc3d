/*
 * Describes the body of a transaction creation request, with each field bound to a JSON key by
 * @SerializedName. It names payer and payee by VPA, by bank account, or by account number with
 * IFSC, and adds amount, type, sub-type, expiry, note, MCC, device and currency fields.
 */
package app.userdata

import com.google.gson.annotations.SerializedName

/**
 * Fields default to an empty string, which Gson serializes as "" rather than omitting the key. The
 * six currency-related fields with hyphenated keys are var, so they can be filled in after
 * construction, while the rest are fixed once built.
 */
data class CreateTransactionRequest (

        @SerializedName("payer_vpa") val payerVpa:String?="",
        @SerializedName("payer_bank_account_id") val payerBankAccountId:String?="",
        @SerializedName("payee_bank_account_id") val payeeBankAccountId:String?="",
        @SerializedName("payee_vpa") val payeeVpa:String?="",
        @SerializedName("amount") val amount:String?="",
        @SerializedName("original_transaction_id") val originalTransactionId:String?="",
        @SerializedName("txn_type") val txnType:String?="",
        @SerializedName("sub_type") val txnSubType:String?="",
        @SerializedName("payee_account_number") val payeeAccountNumber:String?="",
        @SerializedName("payee_ifsc_code") val payeeIfscCode:String?="",
        @SerializedName("expire_after") val expireAfter:String?="",
        @SerializedName("note") val note:String?="",
        @SerializedName("mcc") val mcc:String?="",
        @SerializedName("device_id") val deviceId:String?="",
        @SerializedName("payer_name") val payerName:String?="",
        @SerializedName("payee_name") val payeeName:String?="",
        @SerializedName("base-amount") var baseAmount:String?="",
        @SerializedName("last-modified-timestamp") var lastModifiedTimestamp:String?="",
        @SerializedName("currency-fx") var currencyFx:String?="",
        @SerializedName("mkup") var mkup:String?="",
        @SerializedName("base-currency") var baseCurrency:String?="",
        @SerializedName("currency-status") var currencyStatus:String?=""

)
