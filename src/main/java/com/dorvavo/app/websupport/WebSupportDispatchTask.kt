/*
 * Packs several unrelated jobs into one Runnable chosen by opcode. The three untyped slots are
 * cast at run time, so a caller that passes the wrong types gets a ClassCastException when the
 * task runs, not when it is built.
 */
package com.dorvavo.app.websupport

import android.app.Dialog
import android.content.Intent
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.ixlatro.androidSDK.viewCrawler.surveyForms.SurveyFormDialog
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.EnhancedIntentService
import `in`.juspay.hypersdk.core.JsInterface
import app.paymentstatus.PaymentDispatchTask

class WebSupportDispatchTask(
    val opcode: Int,
    val target: Any?,
    val firstArg: Any?,
    val secondArg: Any?
) : Runnable {
    override fun run() {
        when (opcode) {
            // Opcode 0 expects a WebSupportController, a URL string and optional text. secondArg
            // is handed on as the share text, not used as a channel.
            0 -> {
                val controller = target as WebSupportController
                val url = firstArg as String
                val channel = secondArg as String?
                val uri = WebSupportController.getUriFromUrl(url)
                if (uri != null) {
                    // When the activity is gone, nothing is posted and the page gets no callback.
                    controller.activity?.let {
                        it.runOnUiThread(OtherAppShareTask(controller, it, uri, channel))
                    }
                } else {
                    val msg = DorvaVoApplication.appContext.getString(R.string.something_went_wrong)
                    // When the URL yields no URI, the localized error is posted back through
                    // PaymentDispatchTask on the UI thread.
                    controller.activity?.runOnUiThread(PaymentDispatchTask(controller, msg, 4))
                }
            }
            1 -> SurveyFormDialog.showOutcome(
                target as Dialog?,
                firstArg as String?,
                secondArg as String?
            )
            // The finally block completes the TaskCompletionSource even if handleIntent throws, so
            // anyone waiting on the task is released. The exception still propagates.
            2 -> try {
                (target as EnhancedIntentService).handleIntent(firstArg as Intent)
            } finally {
                (secondArg as TaskCompletionSource<Void?>).setResult(null)
            }
            else -> JsInterface.d(
                target as JsInterface?,
                firstArg as String?,
                secondArg as String?
            )
        }
    }
}
