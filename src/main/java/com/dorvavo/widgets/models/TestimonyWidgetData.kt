/*
 * Pairs a heading with the ReviewData cards read from the JSON key "card_list".
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class TestimonyWidgetData(
        @SerializedName("heading")
        val heading: String? = null,
        @SerializedName("card_list")
        val testimonies: List<ReviewData>? = null
)
