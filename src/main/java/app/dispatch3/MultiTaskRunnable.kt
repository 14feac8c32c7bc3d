/*
 * Dispatches one of eleven small tasks on an untyped target, chosen by a fixed action code. These
 * cover the toolbar, the OTP and map error views, transaction paging, dialogs, the web support
 * loader and the insights manager. Each branch casts target to its own type, so each code must be
 * paired with the matching object. Codes 0 to 8 and 10 have their own branches, and anything else
 * is treated as an Activity being resumed.
 */
package app.dispatch3

import android.app.Activity
import android.app.Dialog
import androidx.appcompat.widget.Toolbar
import app.callbacks3.VerifyOtpPresenter
import app.geo.MapPresenter
import app.plotline.store.WidgetDataSyncTask
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentTransactionList
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.MessageListener as PageListener
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.websupport.WebSupportHandler
import com.cashfree.pg.core.api.view.CFNetworkImageView

/**
 * target and action are set once, so each run repeats the same branch.
 */
class MultiTaskRunnable(
    val target: Any,
    val action: Int
) : Runnable {
    override fun run() {
        var delegate: Activity
        var callback: VerifyOtpPresenter.Callback
        var toolbar: Toolbar
        var presenter: MapPresenter
        var fragment: FragmentTransactionList
        var listener: PageListener?
        var dialog: Dialog
        var controller: WebSupportController
        var values: List<String>
        var data: Int
        // Code 9 has no branch of its own and reaches the else branch, which casts the target to
        // Activity.
        when (this.action) {
            0 -> {
                toolbar = this.target as Toolbar
                toolbar.collapseActionView()
            }
            1 -> {
                this.target as androidx.room.d0_2
                throw NullPointerException()
            }
            2 -> {
                callback = this.target as VerifyOtpPresenter.Callback
                // The callback leads to its outer presenter. Its view must be a FragmentVerifyOtp
                // for the loader to be hidden before the generic error is shown with both flags
                // true.
                val outer = callback.presenter
                (outer.view as FragmentVerifyOtp).hideLoader()
                val message = DorvaVoApplication.appContext.resources.getString(R.string.something_went_wrong)
                outer.view.showMessage(message, true, true)
            }
            3 -> {
                presenter = this.target as MapPresenter
                presenter.showRetryError()
            }
            4 -> {
                fragment = this.target as FragmentTransactionList
                listener = fragment.pageListener
                // pageListener may be null; then the message is simply not sent. hasMorePages holds the
                // tab's "qr_txn" argument: 53 reloads the UPI transactions, 54 the settlements.
                if (listener != null) {
                    listener.onMessage(if (fragment.hasMorePages) 53 else 54, null)
                }
            }
            5 -> {
                dialog = this.target as Dialog
                dialog.dismiss()
            }
            6 -> {
                controller = this.target as WebSupportController
                // Passes false to the controller's loader switch.
                controller.switchLoader(false)
            }
            7 -> {
                WebSupportHandler.getDevicebindingStatus(this.target as WebSupportHandler)
            }
            8 -> {
                CFNetworkImageView.c(this.target as CFNetworkImageView)
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                values = this.target as List<String>
                data = WidgetDataSyncTask.DEFAULT_VALUE
                try {
                    // The strings are cast to WidgetData elements without a check. Any Exception
                    // while setting the manager's widgets is caught and dropped, so run() still
                    // returns normally.
                    so.plotline.insights.InsightsManager.getInstance().widgets = values as List<app.plotline.store.WidgetData>
                } catch (e: Exception) {
                }
            }
            else -> {
                delegate = this.target as Activity
                try {
                    // Reports the activity as resumed to the insights manager's activity
                    // reference; an exception is printed and not rethrown.
                    so.plotline.insights.InsightsManager.getInstance().activityRef.handleResumedActivity(delegate)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
