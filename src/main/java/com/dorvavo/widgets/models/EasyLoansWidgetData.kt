/*
 * Holds a loans widget payload as Gson reads it from JSON. Every field is a nullable string,
 * amounts and rates included, so callers must parse or format those values themselves.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so Kotlin generates a no-argument constructor, and a key
 * missing from the JSON leaves its property null. deepLink is read from the lowercase key
 * deeplink.
 */
data class EasyLoansWidgetData(
    @SerializedName("state")
    var state: String? = null,
    @SerializedName("offerAmount")
    var offerAmount: String? = null,
    @SerializedName("offerInterestRate")
    var offerInterestRate: String? = null,
    @SerializedName("loanAmount")
    var loanAmount: String? = null,
    @SerializedName("interestRate")
    var interestRate: String? = null,
    @SerializedName("title")
    var title: String? = null,
    @SerializedName("subTitle")
    var subTitle: String? = null,
    @SerializedName("buttonText")
    var buttonText: String? = null,
    @SerializedName("alertIcon")
    var alertIcon: String? = null,
    @SerializedName("alertText")
    var alertText: String? = null,
    @SerializedName("bannerImg")
    var bannerImg: String? = null,
    @SerializedName("deeplink")
    var deepLink: String? = null
)
