/*
 * Holds the paging limit read from pageLimit or page_limit.
 */
package com.dorvavo.app.helperPackages.bpconfig.models

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PageConfig(
    @SerializedName("pageLimit",alternate = ["page_limit"])
    val pageLimit: Int
) : Serializable {
    companion object {
        /**
         * Constant 50; nothing in this class substitutes it for pageLimit.
         */
        const val DefaultPageLimit = 50
    }
}
