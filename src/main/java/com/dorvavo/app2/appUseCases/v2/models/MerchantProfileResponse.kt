/*
 * Top-level Gson model of a profile response, which bundles the QR layer, protect flag, global
 * settings, floating widget and presentation sections, and each part is optional.
 */
package com.dorvavo.app2.appUseCases.v2.models

import com.dorvavo.app2.appUseCases.v2.models.home.GlobalSettingsModel
import com.google.gson.annotations.SerializedName

data class MerchantProfileResponse(
    @SerializedName("qr_layer")
    val qrLayer: QrLayerModel? = null,
    @SerializedName("bp_protect")
    val bpProtect: BpProtectModel?=null,
    @SerializedName("global_settings")
    val globalSettings: GlobalSettingsModel? = null,
    @SerializedName("floating_widget")
    val floatingWidget: FloatingWidgetModel? = null,
    @SerializedName("presentation")
    val presentation: List<PresentationModel>? = null
)
