/*
 * Carries a page size that Gson accepts under either JSON key, plus a default constant of 50.
 */
package com.dorvavo.app2.helperPackages.managers.config.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PageConfig(
    @SerializedName(value = "pageLimit", alternate = ["page_limit"])
    val pageLimit: Int
): Serializable {
    companion object {
        const val DefaultPageLimit = 50
    }
}
