/*
 * Gson model carrying the title and subtitle text of one daily on-demand state.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class DailyOnDemandState(
    @SerializedName("title_text") var title: String? = null,
    @SerializedName("sub_title_text") var subTitle: String? = null,
)
