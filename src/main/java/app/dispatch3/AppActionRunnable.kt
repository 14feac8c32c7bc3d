/*
 * Runs one small UI, navigation or SDK task on an untyped target, chosen by the action code fixed
 * at construction. run() casts target to the type the chosen branch expects, so the caller must
 * pair each code with a matching object or get a ClassCastException. Codes 0 to 7 have their own
 * branch, and any other code falls to the last one. No state is kept between runs.
 */
package app.dispatch3

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.geo.DeferredAction
import app.geo.OrderStatusPresenter
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.helperPackages.managers.notification.CleverTapNotificationCenter
import com.cashfree.pg.core.api.ui.CashfreeCoreNativeVerificationActivity
import com.cashfree.pg.core.hidden.CFPaymentService

/**
 * target and action never change, so an instance repeats the same branch each time it is posted.
 */
class AppActionRunnable(
    val target: Any,
    val action: Int
) : Runnable {
    override fun run() {
        var helper: LocationHelper
        var controller: WebSupportController
        var presenter: OrderStatusPresenter
        when (this.action) {
            0 -> {
                this.target as DeferredAction
                throw NullPointerException()
            }
            1 -> {
                // The presenter's view must be a FragmentOrderQrStatus; showLoader gets a null
                // argument.
                presenter = this.target as OrderStatusPresenter
                (presenter.view as FragmentOrderQrStatus).showLoader(null)
            }
            2 -> {
                (this.target as FragmentListAlerts).hideLoader()
            }
            3 -> {
                val activity = this.target as Activity
                // An implicit VIEW intent with a market: URI goes to whichever app handles it;
                // where none does, the store's web page is opened instead.
                val intent = Intent("android.intent.action.VIEW")
                intent.setData(Uri.parse("market://details?id=com.example.merchantapp"))
                try {
                    activity.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    // Only ActivityNotFoundException is caught, so if no app opens the web URL
                    // either, that exception leaves run().
                    activity.startActivity(Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.merchantapp")))
                }
            }
            4 -> {
                helper = this.target as LocationHelper
                // Hands runWithLocationPermission a ViewActionRunnable with code 4, which is the
                // branch there that requests location updates from this same helper's client,
                // together with the number 1140.
                helper.runWithLocationPermission(ViewActionRunnable(helper, 4), 1140)
            }
            5 -> {
                controller = this.target as WebSupportController
                Toast.makeText(controller.activity, "Install WhatsApp OR click on SHARE icon on top right Invite Friends", Toast.LENGTH_LONG)
                    .show()
            }
            6 -> {
                @Suppress("UNCHECKED_CAST")
                CleverTapNotificationCenter.fetchInboxMessages(this.target as Function1<Any?, Unit>)
            }
            7 -> {
                CashfreeCoreNativeVerificationActivity.y(this.target as CashfreeCoreNativeVerificationActivity)
            }
            else -> {
                CFPaymentService.c(this.target as CFPaymentService)
            }
        }
    }
}
