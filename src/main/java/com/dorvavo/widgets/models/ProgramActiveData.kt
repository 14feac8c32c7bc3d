/*
 * Gson fills this card model from JSON whose keys match the field names: headings, progress
 * values, a button label and the deeplink it opens.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to an empty string, and progressPercentage is kept as text.
 */
data class ProgramActiveData(
    @SerializedName("stripHeading")
    var stripHeading: String = "",
    @SerializedName("progressText")
    var progressText: String = "",
    @SerializedName("minorHeading")
    var minorHeading: String = "",
    @SerializedName("majorHeading")
    var majorHeading: String = "",
    @SerializedName("buttonText")
    var buttonText: String = "",
    @SerializedName("progressPercentage")
    var progressPercentage: String = "",
    @SerializedName("buttonActionDeeplink")
    var buttonActionDeeplink: String = "",


)
