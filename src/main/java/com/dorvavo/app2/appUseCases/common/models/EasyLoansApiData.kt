/*
 * Maps a JSON object of twelve string fields onto Kotlin properties through Gson, with the
 * lowercase deeplink key landing in deepLink.
 */
package com.dorvavo.app2.appUseCases.common.models

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so the class has no no-argument constructor and every value comes
 * straight from the JSON.
 */
data class EasyLoansApiData(
	@SerializedName("state") val state: String,
	@SerializedName("offerAmount") val offerAmount: String,
	@SerializedName("offerInterestRate") val offerInterestRate: String,
	@SerializedName("loanAmount") val loanAmount: String,
	@SerializedName("interestRate") val interestRate: String,
	@SerializedName("title") val title: String,
	@SerializedName("subTitle") val subTitle: String,
	@SerializedName("buttonText") val buttonText: String,
	@SerializedName("alertIcon") val alertIcon: String,
	@SerializedName("alertText") val alertText: String,
	@SerializedName("bannerImg") val bannerImg: String,
	@SerializedName("deeplink") val deepLink: String
)
