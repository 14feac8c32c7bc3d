/*
 * Describes a mandate as a Gson-mapped record whose JSON keys come from the SerializedName
 * annotations, not the Kotlin property names. Every property is a nullable String that defaults to
 * null, so a caller sets only the fields it needs, and Gson with its default settings leaves the
 * unset ones out of the JSON.
 */
package app.userdata

import com.google.gson.annotations.SerializedName

/**
 * Amount and flag-like fields such as blockFund, revokeable, preApproved and pennyDrop are Strings
 * too, so their text passes through unchanged. Because every parameter has a default, Kotlin also
 * gives the class a no-argument constructor.
 */
data class MandateDetailsRequest(
  @SerializedName("amount")
  val amount: String? = null,
  @SerializedName("amount_rule")
  val amountRule: String? = null,
  @SerializedName("block_fund")
  val blockFund: String? = null,
  @SerializedName("frequency")
  val frequency: String? = null,
  @SerializedName("order_id")
  val orderId: String? = null,
  @SerializedName("mandate_name")
  val mandateName: String? = null,
  @SerializedName("mcc")
  val mcc: String? = null,
  @SerializedName("action")
  val action: String? = null,
  @SerializedName("merchant_type")
  val merchantType: String? = null,
  @SerializedName("purpose")
  val purpose: String? = null,
  @SerializedName("mode")
  val mode: String? = null,
  @SerializedName("note")
  val note: String? = null,
  @SerializedName("payee_name")
  val payeeName: String? = null,
  @SerializedName("payee_vpa")
  val payeeVpa: String? = null,
  @SerializedName("payee_account_provider")
  val payeeAccountProvider: String? = null,
  @SerializedName("revokeable")
  val revokeable: String? = null,
  @SerializedName("share_to_payee")
  val shareToPayee: String? = null,
  @SerializedName("umn")
  val umn: String? = null,
  @SerializedName("validity_end")
  val validityEnd: String? = null,
  @SerializedName("validity_start")
  val validityStart: String? = null,
  @SerializedName("update_amount")
  val updateAmount: String? = null,
  @SerializedName("update_validity_end")
  val updateValidityEnd: String? = null,
  @SerializedName("pre_approved")
  val preApproved: String? = null,

  @SerializedName("initiation_mode")
  val initiationMode: String? = null,

  @SerializedName("lender_id")
  val lenderId: String? = null,

  @SerializedName("penny_drop")
  val pennyDrop: String? = null
)
