/*
 * Holds payment details bound to JSON by Jackson, with each mutable property tied to an exact key
 * through @JsonProperty. No rule links one field to another: each value is set on its own. Strings
 * start as null and the two booleans start as false, so readers must null-check before use.
 * Instances are Serializable, hold only strings and booleans, and print every field through
 * toString.
 */
package com.cysazo.models

import com.fasterxml.jackson.annotation.JsonProperty
import java.io.Serializable

class QRCodeDetails : Serializable {
    @JsonProperty(value = "userVPA")
    var userVPA: String? = null
    @JsonProperty("userName")
    var userName: String? = null
    @JsonProperty("currency")
    var currency: String? = null
    /**
     * amount is kept as text exactly as received, with no number parsing or currency check here,
     * so "10.00" and "10" stay distinct values.
     */
    @JsonProperty(value = "amount")
    var amount: String? = null
    @JsonProperty(value = "orgID")
    var orgID: String? = null
    @JsonProperty("sign")
    var sign: String? = null
    @JsonProperty("purpose")
    var purpose: String? = null
    /**
     * Defaults to false, so a payload without this key reads the same as one that sets it to
     * false.
     */
    @JsonProperty("isUPI")
    var isUPI: Boolean = false
    @JsonProperty("qrCreatedOn")
    var qrCreatedOn: String? = null
    @JsonProperty("qrExpiry")
    var qrExpiry: String? = null
    /**
     * Stored as given. Nothing here compares qrCreatedOn or qrExpiry with the clock, so this flag
     * changes only when a caller or the payload sets it.
     */
    @JsonProperty("isQRCodeExpired")
    var isQRCodeExpired: Boolean = false
    @JsonProperty("transactionReferenceNo")
    var transactionReferenceNo:String? = null
    @JsonProperty("mcCode")
    var mcCode:String? = null
    @JsonProperty("tn")
    var tn:String? = null
    /**
     * mAmount binds its own key, separate from amount, and is never derived from it.
     */
    @JsonProperty("mAmount")
    var mAmount:String? = null
    @JsonProperty("mId")
    var mId:String? = null
    @JsonProperty("mTid")
    var mTid:String? = null
    @JsonProperty("qrMedium")
    var qrMedium:String? = null
    @JsonProperty("pinCode")
    var pinCode:String? = null
    @JsonProperty("version")
    var version:String? = null
    @JsonProperty("mode")
    var mode:String? = null
    @JsonProperty("accountNumber")
    var accountNumber:String? = null
    @JsonProperty("ifsc")
    var ifsc:String? = null
    @JsonProperty("mn")
    var mn:String? = null
    @JsonProperty("type")
    var type:String? = null
    /**
     * validityStart and validityEnd are opaque strings, and no ordering between them is enforced.
     */
    @JsonProperty("validityStart")
    var validityStart:String? = null
    @JsonProperty("validityEnd")
    var validityEnd:String? = null
    @JsonProperty("amrule")
    var amrule:String? = null
    @JsonProperty("recur")
    var recur:String? = null
    @JsonProperty("recurvalue")
    var recurvalue:String? = null
    @JsonProperty("recurtype")
    var recurtype:String? = null
    @JsonProperty("rev")
    var rev:String? = null
    @JsonProperty("share")
    var share:String? = null
    @JsonProperty("block")
    var block:String? = null
    @JsonProperty("umn")
    var umn:String? = null
    @JsonProperty("skip")
    var skip:String? = null
    @JsonProperty("enTips")
    var enTips:String? = null
    @JsonProperty("gstBrkUp")
    var gstBrkUp:String? = null
    @JsonProperty("mg")
    var mg:String? = null
    @JsonProperty("invoiceNo")
    var invoiceNo:String? = null
    @JsonProperty("invoiceDate")
    var invoiceDate:String? = null
    @JsonProperty("invoiceName")
    var invoiceName:String? = null
    /**
     * qrExpire binds a different key from qrExpiry. The two are independent and may disagree.
     */
    @JsonProperty("qrExpire")
    var qrExpire:String? = null
    @JsonProperty("qRts")
    var qRts:String? = null
    @JsonProperty("split")
    var split:String? = null
    @JsonProperty("tier")
    var tier:String? = null
    @JsonProperty("consent")
    var consent:String? = null
    @JsonProperty("qrType")
    var qrType:String? = null

    /**
     * Prints every property as name=value in declaration order, with null written as the word
     * null. There is no equals override, so two instances with the same values still compare
     * unequal.
     */
    override fun toString(): String {
        return "QRCodeDetails(userVPA=$userVPA, userName=$userName, currency=$currency, amount=$amount, orgID=$orgID, sign=$sign, purpose=$purpose, isUPI=$isUPI, qrCreatedOn=$qrCreatedOn, qrExpiry=$qrExpiry, isQRCodeExpired=$isQRCodeExpired, transactionReferenceNo=$transactionReferenceNo, mcCode=$mcCode, tn=$tn, mAmount=$mAmount, mId=$mId, mTid=$mTid, qrMedium=$qrMedium, pinCode=$pinCode, version=$version, mode=$mode, accountNumber=$accountNumber, ifsc=$ifsc, mn=$mn, type=$type, validityStart=$validityStart, validityEnd=$validityEnd, amrule=$amrule, recur=$recur, recurvalue=$recurvalue, recurtype=$recurtype, rev=$rev, share=$share, block=$block, umn=$umn, skip=$skip, enTips=$enTips, gstBrkUp=$gstBrkUp, mg=$mg, invoiceNo=$invoiceNo, invoiceDate=$invoiceDate, invoiceName=$invoiceName, qrExpire=$qrExpire, qRts=$qRts, split=$split, tier=$tier, consent=$consent, qrType=$qrType)"
    }


}
