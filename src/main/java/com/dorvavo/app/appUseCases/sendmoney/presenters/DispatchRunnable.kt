/*
 * Packs one of several unrelated deferred actions into a Runnable. The constructor stores a
 * target, an argument and a case index. run() casts the target and argument to the types that case
 * expects and then performs that case's action. Instances share no state, so each run repeats the
 * same work. The caller must pair the index with matching types, because a mismatch only shows up
 * as a ClassCastException when run() executes, not at construction.
 */
package com.dorvavo.app.appUseCases.sendmoney.presenters

import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewAnimationUtils
import app.analytics.EventRepository
import com.dorvavo.app.appUseCases.sendmoney.models.TransactionInfo
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.appUseCases.notification.activity.FullScreenNotificationActivity
import com.dorvavo.app2.websupport.WebSupportHandler
import com.dorvavo.app2.websupport.generated.WebSupportCallback
import com.cashfree.pg.core.api.ui.BaseCFWebView
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.hidden.checkout.dialog.k_2
import com.cashfree.pg.ui.hidden.checkout.dialog.l_2
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import eventdb.DbEvent
import events.EventParam
import `in`.juspay.hypersdk.analytics.LogSessioniserExp
import org.json.JSONObject
import sharemodel.ShareContent
import com.dorvavo.app2.helperPackages.share.enums.EShareAppType as ShareTarget
import com.dorvavo.app2.helperPackages.share.enums.EShareType as ShareType

/**
 * Runs one of several deferred actions on [target] with [argument], chosen by [caseIndex].
 */
class DispatchRunnable(
    val target: Any?,
    val argument: Any?,
    val caseIndex: Int
) : Runnable {
    override fun run() {
        // Indexes 0 to 7 select fixed branches. Any other value, negatives included, falls to the
        // last branch, so an out-of-range index still casts the target and argument as
        // LogSessioniserExp and JSONObject.
        when (caseIndex) {
            // The second element of the EventParam is cast to a list without checking its element
            // type, so wrong list contents fail later, where the view reads the items, not here.
            0 -> { val presenter = target as SendMoneyPresenter2; val list3 = (argument as EventParam<*, *>).second; presenter.view2.onMobileFetched(list3 as List<TransactionInfo>) }
            1 -> { val activity = target as FullScreenNotificationActivity; val map = argument as Bundle; activity.updateViewWithBundle(map) }
            // Shares the string as plain text with any app and reports the outcome back into the
            // controller's web view; the failure callback carries a fixed message.
            2 -> {
                val webSupportController = target as WebSupportController
                val str = argument as String
                val shareLauncher = webSupportController.shareLauncher
                val shareContent = ShareContent()
                shareContent.type = ShareType.Text
                shareContent.text = str
                shareContent.target = ShareTarget.Other
                if (shareLauncher.share(shareContent)) {
                    WebSupportCallback.callbackWhatsAppShareSuccess(webSupportController.webView)
                } else {
                    WebSupportCallback.callbackWhatsAppShareFailed(
                        webSupportController.webView,
                        "Other app share failed. Something went wrong."
                    )
                }
            }
            3 -> WebSupportHandler.onActivityResult2(target as WebSupportHandler, argument as Intent)
            4 -> {
                val eventStore = target as EventRepository
                val evnt = argument as DbEvent
                // The row is written only when f_2.e returns false for the event token; otherwise
                // the event is dropped with no log.
                if (!androidx.compose.animation.core.f_2.e(evnt.token)) {
                    // Insert errors are caught and passed to m_2.f, so a database failure does not
                    // escape run().
                    try {
                        val db = eventStore.database.writableDatabase
                        val cv = ContentValues()
                        // Each event field maps to one USER_EVENT column, with the token stored as
                        // _id.
                        cv.put("_id", evnt.token)
                        cv.put("name", evnt.name)
                        cv.put("network_type", evnt.networkType)
                        cv.put("free_ram", evnt.memoryAvailable)
                        cv.put("extra_params", evnt.extraParameters)
                        cv.put("timestamp", evnt.timestamp)
                        db.insert("USER_EVENT", null, cv)
                    } catch (e2: Exception) {
                        androidx.activity.m_2.f(e2)
                    }
                }
            }
            5 -> BaseCFWebView.a(target as BaseCFWebView, argument as String)
            6 -> {
                val dialogOwner = target as l_2
                val cfDropCheckoutPayment = argument as CFDropCheckoutPayment
                val dialog = dialogOwner.b
                // The reveal runs only while the dialog is showing; otherwise nothing happens and
                // the k_2 listener is never attached.
                if (dialog.isShowing) {
                    // The final radius is the larger side of dialog.k. For a 400 by 300 view it is
                    // 400, which is more than the 250 from the centre to a corner, so the reveal
                    // covers the whole view.
                    val finalRadius = Math.max(
                        dialog.k.width,
                        dialog.k.height
                    )
                    val revealAnimation = ViewAnimationUtils.createCircularReveal(
                        dialog.k,
                        dialog.k.width / 2,
                        dialog.k.height / 2,
                        0f,
                        finalRadius.toFloat()
                    )
                    revealAnimation.duration = 500
                    revealAnimation.addListener(k_2(dialog, cfDropCheckoutPayment))
                    // The view is made visible before start, so the clip grows from radius 0 over
                    // the 500 ms.
                    dialog.k.visibility = View.VISIBLE
                    revealAnimation.start()
                }
            }
            7 -> (target as RolloutsStateSubscriber).onRolloutsStateChanged(argument as com.google.firebase.remoteconfig.interop.rollouts.RolloutsState)
            else -> LogSessioniserExp.a(target as LogSessioniserExp, argument as JSONObject)
        }
    }
}
