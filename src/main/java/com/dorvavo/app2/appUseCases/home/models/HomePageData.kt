/*
 * Nullable list of TabsData plus a TopNavBean, which has no JSON annotation.
 */
package com.dorvavo.app2.appUseCases.home.models

import com.dorvavo.app2.appUseCases.v2.beans.TopNavBean
import com.google.gson.annotations.SerializedName

data class HomePageData (
    @SerializedName("tabs") val tabs: List<TabsData>?,
    val topNavBean: TopNavBean?
)
