/*
 * Converts a parsed asset, made of a type string and a URL, into an AssetBean with a matching
 * AssetTypeBean.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.AssetTypeBean

data class AssetModel(
    val type: String? = null,
    val url: String? = null,
) {

    fun toAssetBean() : AssetBean {
        // Type matching is case-sensitive, so "image" or a null type yields UNKNOWN. A null url is
        // replaced, so data is never null.
        return AssetBean(
            type = when (type) {
                "IMAGE" -> AssetTypeBean.IMAGE
                "GIF" -> AssetTypeBean.GIF
                else -> AssetTypeBean.UNKNOWN
            },
            data = url ?: ""
        )
    }
}
