/*
 * Maps an icon's optional type and URL to an asset bean, turning a null URL into an empty string.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.dorvavo.app2.appUseCases.v2.beans.AssetBean

data class IconModel(
    val type: BackgroundTypeModel? = null,
    val url: String? = null
) {
    fun toIconBean() = AssetBean(type = type?.toAssetType(), data = url.orEmpty())
}
