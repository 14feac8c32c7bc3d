/*
 * Runs one of several deferred actions on a single target object, chosen by the integer kind given
 * at construction. Each run casts target to the type its branch expects, so pairing a kind with
 * the wrong target fails with ClassCastException. The branches show an OTP resend-limit message,
 * hide or show loaders, request a list page, end SMS OTP auto-read, cancel survey tasks, run a
 * critical section, report an SMS as sent, or hand the target to HyperServices.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room

import app.geo.GeoCallback
import app.geo.MapPresenter
import android.app.Activity
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentTransactionList
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.helperPackages.managers.juspay.HyperSdkCallbackAdapter
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.cysazo.manager.smsUtils.SmsUtils
import com.cysazo.network.RequestCodes
import ee.TaskUtils
import app.presenters.ActivityPresenter
import app.callbacks3.VerifyOtpPresenter
import survey.view.SurveyTasks
import `in`.juspay.services.HyperServices

class u_2(
    val target: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        // Any kind not matched below, including negative values, falls to the else branch and is
        // treated as a HyperServices target.
        when (kind) {
            0 -> {
                with(target as MultiInstanceInvalidationClient) {
                    // The observer is never initialized, so this always fails
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("observer")
                    throw NullPointerException()
                }
            }

            1 -> {
                with(target as VerifyOtpPresenter) {
                    // The presenter's view must be a FragmentVerifyOtp; any other view type throws
                    // here before the event is recorded.
                    val fragment = view as FragmentVerifyOtp
                    fragment.recordEventIfNotEmpty("login_verify_otp_resend_failure")
                    // The text comes from the application context's resources, so it resolves even
                    // if the fragment's own context is gone.
                    fragment.showMessage(
                        DorvaVoApplication.appContext.resources.getString(
                            R.string.resend_otp_limit_failed
                        ), true, true
                    )
                }
            }

            2 -> {
                (target as MapPresenter).view.hideLoader()
            }

            3 -> {
                with(target as ActivityPresenter) {
                    val fragment = view as FragmentRequestMoney
                    // With no context the fragment is not attached, and requireView would be
                    // unsafe, so nothing is shown.
                    if (fragment.context != null) {
                        // The loader view is looked up once and cached on the fragment; if the id
                        // is not in the layout the lookup repeats on later runs and the ?. call
                        // below does nothing.
                        if (fragment.loaderView == null) {
                            fragment.loaderView =
                                fragment.requireView().findViewById(R.id.iv_img_loader)
                        }
                        fragment.loaderView?.showState(null, "only_loader")
                    }
                }
            }

            4 -> {
                with(target as FragmentTransactionList) {
                    // Asks the next page of the list's own tab (hasMorePages holds its "qr_txn" argument): 544 UPI transactions, 545 settlements.
                    // Nothing happens when callback is null.
                    callback?.requestPage(if (hasMorePages) 544 else 545)
                }
            }

            5 -> {
                with(target as WebSupportController) {
                    // Acts only while a retriever is registered; clearing the field after
                    // unregistering makes later runs no-ops, so the timeout callback reaches the
                    // web view at most once per retriever.
                    smsOtpRetriever?.let { retriever ->
                        retriever.unregister()
                        smsOtpRetriever = null

                        WebSupportCallback.callbackOtpAutoreadTimeout(webView)
                    }
                }
            }

            6 -> {
                // The cast allows a null target, which is passed on unchanged.
                HyperSdkCallbackAdapter.hideLoaderOnUi(target as Activity?)
            }

            7 -> {
                with(target as SurveyTasks) {
                    // Each list is locked on itself, one after the other, so the two cancellations
                    // are not one atomic step; pending tasks are cancelled but stay in their list,
                    // while running tasks are cancelled and then cleared.
                    synchronized(pendingTasks) {
                        for (task in pendingTasks) {
                            TaskUtils.cancel(task)
                        }
                    }
                    synchronized(runningTasks) {
                        for (task in runningTasks) {
                            TaskUtils.cancel(task)
                        }
                        runningTasks.clear()
                    }
                }
            }

            8 -> {
                with(target as WorkInitializer) {
                    // Wraps this WorkInitializer with the code 15 in a GeoCallback and runs it
                    // inside guard's critical section.
                    guard.runCriticalSection(
                        GeoCallback(
                            this,
                            15
                        )
                    )
                }
            }

            9 -> {
                with(target as SmsUtils) {
                    // Reports sentMessage with the SMS_SENT_SUCCESS request code; nothing happens
                    // when sdkManager is null.
                    sdkManager?.onSmsStatus(sentMessage, RequestCodes.SMS_SENT_SUCCESS.requestCode)
                }
            }

            else -> {
                HyperServices.f(target as HyperServices)
            }
        }
    }
}
