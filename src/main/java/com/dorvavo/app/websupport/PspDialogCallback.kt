/*
 * Listens to the payment app selection dialog. Continuing reports PAYMENT_STARTED to the page,
 * stores the chosen mode and that app's label on the controller, then starts the payment. Closing
 * the dialog reports USER_CLOSED.
 */
package com.dorvavo.app.websupport

import android.content.pm.PackageManager
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import app.dialogs.PspSelectionDialog

class PspDialogCallback(
    private val host: WebSupportController,
    private val pspPackage: String
) : PspSelectionDialog.PspInteractionListener {
    override fun onContinueClicked(paymentMode: String) {
        WebSupportCallback.callBackPSPDialogInfo(host.webView, true, "PAYMENT_STARTED")
        // Must be set before the lookup below, which reads selectedPsp back as the package name.
        host.selectedPsp = paymentMode
        host.pspLabel = try {
            val activity = host.activity!!
            val pm = activity.packageManager
            val info = pm.getApplicationInfo(host.selectedPsp, PackageManager.GET_META_DATA)
            pm.getApplicationLabel(info) as String
        } catch (e: PackageManager.NameNotFoundException) {
            // When the package is not installed, the label falls back to "unknown" and the payment
            // still starts.
            HelperUtils.logException(e)
            "unknown"
        }
        // Both selectedPsp and pspLabel are already updated when this runs.
        host.startPspPayment(pspPackage, paymentMode)
    }

    override fun onDialogClosed() {
        WebSupportCallback.callBackPSPDialogInfo(host.webView, true, "USER_CLOSED")
    }
}
