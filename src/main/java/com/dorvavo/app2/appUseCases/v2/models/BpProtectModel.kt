/*
 * Maps the optional visible flag from JSON into display data for the protect widget, logging any
 * exception and returning null instead.
 */
package com.dorvavo.app2.appUseCases.v2.models

import com.dorvavo.app2.appUseCases.v2.widgets.DorvaVoProtectData
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.helperPackages.v2.enums.WidgetType
import com.google.gson.annotations.SerializedName

data class BpProtectModel(
    @SerializedName("visible")
    val visible: Boolean? = null,
) {

    fun toDorvaVoProtectData(): DorvaVoProtectData? {
        return try {
            // Data is built only when the flag is present, whether true or false, so a missing
            // flag and a mapping failure both give null.
            visible?.let {
                DorvaVoProtectData(
                    widgetId = WidgetType.BHARAT_PE_PROTECT_WIDGET.type,
                    showDorvaVoProtect = visible
                )
            }
        } catch (e: Exception) {
            logOnFirebase(e)
            null
        }
    }

}
