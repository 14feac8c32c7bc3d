/*
 * Holds the presentation sections and global settings that Gson reads from a JSON response, and
 * either field may be null.
 */
package com.dorvavo.app2.appUseCases.v2.models

import com.dorvavo.app2.appUseCases.v2.models.home.GlobalSettingsModel
import com.google.gson.annotations.SerializedName

data class AllProductsResponse(
    val presentation: List<PresentationModel>? = null,
    @SerializedName("global_settings")
    val globalSettings: GlobalSettingsModel? = null
)
