/*
 * Describes one UI element read by Gson from snake_case JSON, grouping an id with optional CTA,
 * background, text, icon and asset models. Every field is nullable and defaults to null, so absent
 * keys leave it null.
 */
package com.dorvavo.app2.appUseCases.v2.models.common

import com.google.gson.annotations.SerializedName

data class ElementModel(
    @SerializedName("element_id")
    val elementId: String? = null,

    @SerializedName("cta")
    val cta: CtaModel? = null,

    @SerializedName("background")
    val background: BackgroundModel? = null,

    @SerializedName("subtitle")
    val subtitle: TextModel? = null,

    @SerializedName("label")
    val label: TextModel? = null,

    @SerializedName("secondary_title")
    val secondaryTitle: TextModel? = null,

    @SerializedName("icon")
    val icon: IconModel? = null,

    @SerializedName("title")
    val title: TextModel? = null,

    @SerializedName("asset")
    val asset: AssetModel? = null,
)
