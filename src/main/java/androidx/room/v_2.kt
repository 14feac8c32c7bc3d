/*
 * Runs one deferred action on two captured objects, chosen by kind. Most branches forward both
 * objects to a static helper of a web-support, UPI, card-payment, JS-interface or tracker class.
 * Others toggle an alerts footer or submit a single selected rating answer.
 */
@file:Suppress("INVISIBLE_REFERENCE")

package androidx.room

import android.content.Context
import android.view.View
import alerts.AgentPresenterHolder as AgentHolder
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.settings.models.ResponseListAlerts
import com.dorvavo.app2.websupport.WebSupportHandler
import com.cashfree.pg.core.api.utils.CFUPIUtil
import com.cashfree.pg.core.hidden.payment.handler.CFCardPaymentHandler
import com.cashfree.pg.core.hidden.payment.model.response.PaymentResponse
import `in`.juspay.hypersdk.core.JsInterface
import `in`.juspay.hypersdk.core.SdkTracker
import insights.feedback.RatingCallbackHolder
import options.CheckableOptionItemView
import java.util.ArrayList
import java.util.Arrays
import org.json.JSONObject

/**
 * first and second are untyped and cast per branch; a value of the wrong type for the kind throws
 * ClassCastException when run.
 */
class v_2(
    val first: Any?,
    val second: Any?,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                with(first as MultiInstanceInvalidationClient) {
                    with(second as kotlin.Array<out kotlin.String>) {
                        Arrays.copyOf(this, size)
                        throw NullPointerException()
                    }
                }
            }

            1 -> {
                with(first as AgentHolder) {
                    with(second as ResponseListAlerts) {
                        // The bottom container is shown only when isAddAgent is set and hidden
                        // otherwise. view must be a FragmentListAlerts.
                        if (isAddAgent)
                            (presenter.view as FragmentListAlerts).bottomContainer.visibility =
                                View.VISIBLE
                        else
                            (presenter.view as FragmentListAlerts).bottomContainer.visibility =
                                View.GONE
                    }
                }
            }

            2 -> {
                // The JSON payload goes first and the handler second, matching the helper's
                // parameter order.
                WebSupportHandler.reclaimFlow(
                    first as JSONObject,
                    second as WebSupportHandler
                )
            }

            3 -> {
                // Forwards the context and the callback that is to receive the UPI app result.
                CFUPIUtil.a(
                    first as Context,
                    second as CFUPIUtil.UPIAppsCallback
                )
            }

            4 -> {
                CFCardPaymentHandler.a(
                    first as CFCardPaymentHandler,
                    second as PaymentResponse
                )
            }

            5 -> {
                JsInterface.c(
                    first as JsInterface,
                    second as String
                )
            }

            6 -> {
                with(first as SdkTracker) {
                    // The argument order is reversed here: the JSON payload comes first and the
                    // tracker second.
                    SdkTracker.d(second as JSONObject, this)
                }
            }

            else -> {
                // Every kind from 7 up, and any negative kind, lands here; first must also be a
                // RatingCallbackHolder, or the cast below throws.
                with(first as CheckableOptionItemView.ChoiceItemListener) {
                    val selected = second as String
                    val holder = this as RatingCallbackHolder
                    // Wraps the single selected option in a one-element list, so choosing "4"
                    // sends ["4"] with the holder's questionId and false.
                    val answers = ArrayList<String>()
                    answers.add(selected)
                    holder.callback.showQuestion(holder.questionId, false, answers)
                }
            }
        }
    }
}
