/*
 * Gson reads the JSON keys "font" and "background" into this class, and the "background" key lands
 * in the property named backgroundModel.
 */
package com.dorvavo.app2.appUseCases.v2.models.home

import com.dorvavo.app2.appUseCases.v2.models.common.BackgroundModel
import com.dorvavo.app2.appUseCases.v2.models.common.TextModel
import com.google.gson.annotations.SerializedName

data class GlobalSettingsModel(
    @SerializedName("font")
    val font: TextModel? = null,
    @SerializedName("background")
    val backgroundModel: BackgroundModel? = null
)
