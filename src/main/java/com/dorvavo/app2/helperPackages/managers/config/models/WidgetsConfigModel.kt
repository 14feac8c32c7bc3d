/*
 * Holds the widget switches parsed from JSON by Gson; every flag defaults to true.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor, and Gson
 * keeps the defaults for keys missing from the JSON.
 */
data class WidgetsConfigModel(
    // Easy loan widget applicable
    @SerializedName("easyLoansWidget")
    val easyLoansWidget: Boolean = true,

    @SerializedName("routeToEligibility")
    val routeToEligibility: Boolean = true,

    @SerializedName("goldLoanApplicable")
    val goldLoanApplicable: Boolean = true,

    @SerializedName("criticalCarouselApplicable")
    val criticalCarouselApplicable: Boolean = true
)
