/*
 * Runs one of nine unrelated actions picked by type, with arg1 and arg2 cast to whatever that
 * branch needs. The actions are: a paywall status result, a network-error text, a transaction
 * detail, alert mediums, a picked image for the web support controller, a failed share callback, a
 * script for a WebView, closing a survey dialog and a DuiInterface call. The task holds only its
 * three constructor values, so a wrong pairing of type and arguments fails only when run casts
 * them. PaymentStatusCallback queues type 0 through runOrDefer.
 */
package app.paymentstatus

import alerts.ListAlertsCallback
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.database.Cursor
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.webkit.WebView
import api.response.ApiResponse as BaseResponse
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionDetail
import com.dorvavo.app.appUseCases.sendmoney.presenters.TransactionStatusPresenter
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.utils.FileCleaner
import com.dorvavo.app.websupport.FileSuccessRunnable
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.ixlatro.androidSDK.networking.models.survey.Datum
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog
import errortasks.ErrorRunnable
import `in`.juspay.hypersdk.core.DuiInterface
import paywall.PaywallPaymentStatus
import app.presenters.RequestMoneyPresenter
import java.io.IOException
import java.lang.Runnable

class DispatchTask(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // Type 0 expects a ViewPresenter and an ApiResponse with non-null data, and it hides
            // the loader before showing the status.
            0 -> {
                val presenter = arg1 as ViewPresenter
                val response = arg2 as BaseResponse<PaywallPaymentStatus>
                presenter.view!!.hideLoader()
                presenter.view.paywallTransactionStatusSuccess(
                    response.data!!
                )
            }
            1 -> {
                // Type 1 ignores arg2 and shows the network-error string resource on the
                // request-money view.
                val presenter = arg1 as RequestMoneyPresenter?
                presenter!!.view.showText(DorvaVoApplication.instance!!.getString(R.string.string_network_error))
            }
            2 -> {
                val presenter = arg1 as TransactionStatusPresenter?
                val detail = arg2 as TransactionDetail?
                presenter!!.view!!.onTransactionDetailSuccess(detail)
            }
            3 -> {
                // Type 3 reaches the fragment through the callback's presenter view, which must be
                // a FragmentListAlerts or the cast throws.
                val dialog = (arg1 as ListAlertsCallback?)!!.presenter
                val model = arg2 as ResponseListAlerts?
                val adapter = dialog.view as FragmentListAlerts?
                adapter!!.listNotificationMediums(model!!.getNotificationMediums())
            }
            4 -> {
                // Type 4 handles a picked file: the content URI comes from the Intent, and nothing
                // happens if the controller has no activity.
                val controller = arg1 as WebSupportController?
                val data = arg2 as Intent?
                val activity = controller!!.activity
                if (activity != null) {
                    val uri = data!!.data!!
                    // The display name is read from the first row only; if the query returns null
                    // or no rows, name stays empty.
                    var returnCursor: Cursor? = null
                    returnCursor = DorvaVoApplication.instance.contentResolver.query(uri, null, null, null, null, null)
                    var name = ""
                    // use closes the cursor even if reading the name throws.
                    returnCursor?.use { returnCursor ->
                        if (returnCursor.moveToFirst()) {
                            val index: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                            name = returnCursor.getString(index)
                        }
                    }
                    try {
                        // Decoding the bitmap and converting it to a string both run on the
                        // calling thread; only the outcome is posted to the UI thread, as
                        // FileSuccessRunnable or as ErrorRunnable type 8 on an IOException.
                        val bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)

                        val path = FileCleaner.bitmapToString(bitmap)
                        activity.runOnUiThread(
                            FileSuccessRunnable(
                                controller,
                                path,
                                name
                            )
                        )
                    } catch (e: IOException) {
                        activity.runOnUiThread(
                            ErrorRunnable(
                                controller,
                                8
                            )
                        )
                    }
                }
            }
            5 -> {
                val controller = arg1 as WebSupportController?
                val message = arg2 as String?
                controller!!.switchLoader(false)
                // A null message is sent as an empty string, so the page callback always gets
                // text.
                WebSupportCallback.callbackWhatsAppShareFailed(
                    controller.webView,
                    if (message != null) message else ""
                )
            }
            6 -> {
                // Type 6 passes the WebView and script unchanged to
                // WebSupportCallback.evaluateInWebView.
                val view = arg1 as WebView?
                val script = arg2 as String?
                WebSupportCallback.evaluateInWebView(view, script)
            }
            7 -> {
                // Type 7 hands the dialog and the survey Datum to SurveyFormDialog.closeIfShowing.
                val dialog = arg1 as Dialog?
                val responseData = arg2 as Datum?
                SurveyFormDialog.closeIfShowing(dialog, responseData)
            }
            else -> {
                // Any type other than 0 to 7 lands here and forwards arg1 and arg2 to
                // DuiInterface.h.
                val himActivityRef = arg1 as DuiInterface?
                val upiSdkWrapper = arg2 as Activity?
                DuiInterface.h(himActivityRef, upiSdkWrapper)
            }
        }
    }
}
