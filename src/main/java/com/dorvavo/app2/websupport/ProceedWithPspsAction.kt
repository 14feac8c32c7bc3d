/*
 * Chooses which payment apps from the configuration's list may handle a UPI intent and asks the
 * handler to show the chooser with their package names. A missing list, a missing limit or an
 * unparsable amount ends in a failed PSP dialog callback with INVALID_PARAMS.
 */
package com.dorvavo.app2.websupport

import android.net.Uri
import com.dorvavo.app2.helperPackages.managers.config.models.AppConfiguration
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.websupport.generated.WebSupportCallback

internal class ProceedWithPspsAction(
    private val upiIntent: String,
    private val handler: WebSupportHandler
) : (AppConfiguration) -> Unit {

    override fun invoke(appConfig: AppConfiguration) {
        try {
            val amountParam = Uri.parse(upiIntent).getQueryParameter("am") ?: "0"
            val transactionAmount = amountParam.toFloat()
            // Apps whose limit is below the amount are dropped. For example, am=500 removes an app
            // with limit 200 and keeps one with limit 500.
            val filteredPspList = appConfig.pspListV2
                ?.filterNot { pspListV2Model -> transactionAmount > pspListV2Model.limit!!.toFloat() }
                ?.map { pspListV2Model -> pspListV2Model.packageName!! }

            if (filteredPspList != null) {
                handler.openPSPDialog(upiIntent, filteredPspList)
                return
            }
        } catch (e: Exception) {
            e.logOnFirebase()
        }
        WebSupportCallback.callBackPSPDialogInfo(handler.webView, false, "INVALID_PARAMS")
    }
}
