/*
 * Flattens a merchant profile response into one widget list in a fixed order: the QR layer item,
 * then the protection item, then the widgets PresentationListMapper builds from the presentation
 * entries. A part that is absent, or whose conversion returns null, is skipped.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.v2.models.MerchantProfileResponse
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

object MerchantProfileMapper {

    fun transformToList(response: MerchantProfileResponse): ArrayList<BaseWidgetData> {
        val list: ArrayList<BaseWidgetData> = arrayListOf()
        // Any exception stops the build and is logged, but the partly filled list is still
        // returned. If the widget step throws, the QR and protection items already added are kept.
        try {
            // Add QR Layer
            response.qrLayer?.let { qrLayer ->
                qrLayer.toMyQrData()?.let {
                    list.add(it)
                }
            }

            // Add BP Protect
            response.bpProtect?.let { bpProtect ->
                bpProtect.toDorvaVoProtectData()?.let {
                    list.add(it)
                }
            }

            // Add Widgets
            list.addAll(
                PresentationListMapper().transformWidgetList(
                    response.presentation,
                    true
                )
            )
        } catch (e: Exception) {
            e.logOnFirebase()
        }
        return list
    }
}
