/*
 * Gson-mapped milestone program state: eligibility and enrollment flags, a graph value, deep link,
 * week count, display toggles, and nested active and eligible program data.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class MilestoneEligibilityWidgetData(
    @SerializedName("milStoneEligibility")
    var milestoneEligibility: Boolean = false,
    @SerializedName("enrollState")
    var enrollState: Boolean = false,
    @SerializedName("graphData")
    var graphData: Double = 0.0,
    @SerializedName("deepLinkUrl")
    var deepLinkUrl: String = "",
    @SerializedName("weekCount")
    var weekCount: String = "",
    @SerializedName("showSplashBanner")
    var showSplashBanner: Boolean = true,
    @SerializedName("showHomeWidgets")
    var showHomeWidgets: Boolean = true,
    @SerializedName("showRTELoansFlow")
    var showRTELoansFlow: Boolean = false,
    @SerializedName("programActiveData")
    var programActiveData : ProgramActiveData = ProgramActiveData(),
    @SerializedName("programEligibleData")
    var programEligibilityData : ProgramEligibilityData = ProgramEligibilityData()
)
