/*
 * Wraps the carousels JSON array; the list defaults to null, so callers must handle it missing.
 */
package com.dorvavo.widgets.models

import com.google.gson.annotations.SerializedName

data class CarouselData(
    @SerializedName("carousels")
    val carousels: List<CarouselItemData>? = null
)
