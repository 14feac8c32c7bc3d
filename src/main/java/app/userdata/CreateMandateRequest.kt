/*
 * Describes the body of a mandate creation request as a Gson-mapped data class. It pairs payer and
 * payee identities (VPA, account, IFSC, provider) with the mandate's amount, amount rule,
 * frequency, start and end dates and flags. Each property is bound to its snake_case JSON key by
 * @SerializedName, so renaming a Kotlin property leaves the wire format unchanged, while editing
 * an annotation changes it.
 */
package app.userdata

import com.google.gson.annotations.SerializedName

/**
 * Every field is a nullable String defaulting to null, so callers set only the named arguments
 * they need. Gson's default serializer drops null properties, so unset fields are left out of the
 * JSON rather than sent empty. Amounts, dates and yes/no flags such as pre_approved are plain
 * strings, so their format is set by whoever builds the object and is not checked here.
 */
data class CreateMandateRequest (

        @SerializedName("payer_account_number") val payerAccountNumber : String? = null,
        @SerializedName("payer_account_provider") val payerAccountProvider : String? = null,
        @SerializedName("action") val action : String? = null,
        @SerializedName("amount") val amount : String? = null,
        @SerializedName("amount_rule") val amountRule : String? = null,
        @SerializedName("block_fund") val blockFund : String? = null,
        @SerializedName("end_date") val endDate : String? = null,
        @SerializedName("frequency") val frequency : String? = null,
        @SerializedName("payer_ifsc") val payerIfsc : String? = null,
        @SerializedName("initiation_mode") val initiationMode : String? = null,
        @SerializedName("order_id") val orderId : String? = null,
        @SerializedName("lender_id") val lenderId : String? = null,
        @SerializedName("mandate_name") val mandateName : String? = null,
        @SerializedName("merchant_type") val merchantType : String? = null,
        @SerializedName("mode") val mode : String? = null,
        @SerializedName("note") val note : String? = null,
        @SerializedName("payee_name") val payeeName : String? = null,
        @SerializedName("payee_va") val payeeVa : String? = null,
        @SerializedName("payer_name") val payerName : String? = null,
        @SerializedName("payer_va") val payerVa : String? = null,
        @SerializedName("payer_bank_account_id") val payerBankAccId : String? = null,
        @SerializedName("payee_account_provider") val payeeAccountProvider : String? = null,
        @SerializedName("pre_approved") val preApproved : String? = null,
        @SerializedName("purpose") val purpose : String? = null,
        @SerializedName("revokeable") val revokeable : String? = null,
        @SerializedName("start_date") val startDate : String? = null,
        @SerializedName("seq_no") val seqNo : String? = null,
        @SerializedName("ref_id") val refId : String? = null,
        @SerializedName("share_to_payee") val shareToPayee : String? = null
)
