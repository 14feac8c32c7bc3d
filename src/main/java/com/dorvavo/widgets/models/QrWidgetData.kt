/*
 * Holds one nullable deeplink from JSON, which is null when the key is absent.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class QrWidgetData(
    @SerializedName("deeplink")
    var deeplink: String? = null
)
