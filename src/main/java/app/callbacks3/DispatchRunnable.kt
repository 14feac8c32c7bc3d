/*
 * Bundles several unrelated UI and SDK actions behind one Runnable so they can be posted or queued
 * and run later against one target object. The kind chosen at construction decides which action
 * run performs and which type target must be.
 */
package app.callbacks3

import android.webkit.WebView
import app.presenters.RequestMoneyPresenter
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.websupport.WebSupportHandler
import `in`.juspay.hypersdk.core.JuspayServices
import `in`.juspay.hypersdk.core.PrefetchServices

// Runs one of several deferred actions on the target, selected by kind.
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        // Each branch casts target to the type its kind expects, so a mismatched target throws
        // ClassCastException when run executes, not at construction; any kind outside 0 through 9,
        // negatives included, falls to the final branch.
        when (kind) {
            0 -> {
                val presenter = target as OtpRequestPresenter
                val message = DorvaVoApplication.appContext.resources.getString(R.string.something_went_wrong)
                (presenter.view as FragmentRequestOtp).showMessage(message, true, true)
            }
            1 -> (target as app.paymentstatus.PspPresenter).view.hideLoader()
            2 -> (target as RequestMoneyPresenter).view.showLoader("", "only_loader")
            3 -> {
                val fragment = target as FragmentRequestMoney
                fragment.mRecyclerView.adapter = fragment.mAdapter
                fragment.mRecyclerView.scheduleLayoutAnimation()
            }
            4 -> (target as ActivityWebView).hideLoader()
            5 -> (target as HomeActivity.Companion).mobileAdsInitialized = true
            6 -> {
                val retriever = target as app.otp.SmsOtpRetriever
                // The receiver is unregistered before isRegistered is cleared, so if
                // unregisterReceiver throws, the flag stays true.
                retriever.context.unregisterReceiver(retriever.receiverProvider.get())
                retriever.isRegistered = false
            }
            7 -> HomeActivity.initMobileAds(target as HomeActivity)
            8 -> WebSupportHandler.onActivityResultCompleteSale(target as WebView)
            9 -> (target as WebSupportHandler).hideHyperSdkOnError()
            else -> PrefetchServices.b(target as JuspayServices)
        }
    }
}
