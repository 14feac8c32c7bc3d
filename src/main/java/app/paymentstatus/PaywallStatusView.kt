/*
 * A view that, besides ApiLoaderView, receives a successful paywall payment status.
 */
package app.paymentstatus

import com.dorvavo.app.helperPackages.baseClasses.ApiLoaderView
import paywall.PaywallPaymentStatus

interface PaywallStatusView : ApiLoaderView {
    fun paywallTransactionStatusSuccess(res: PaywallPaymentStatus)
}
