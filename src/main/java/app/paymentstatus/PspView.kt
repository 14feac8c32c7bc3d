/*
 * View for the PSP flow: opens the payment-app chooser for an order and reports a QR cancel
 * result.
 */
package app.paymentstatus

import com.dorvavo.app.helperPackages.baseClasses.ApiLoaderView

interface PspView : ApiLoaderView {
    fun openPSPDialog(orderId: String, pspList: List<String>)
    fun qrOrderCanceledSuccessfully(success: Boolean, message: String)
}
