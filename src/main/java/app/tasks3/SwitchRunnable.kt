/*
 * Runs one of eleven deferred actions, picked by the kind passed in with target: run() casts
 * target to the type that kind expects and calls into it, so a mismatched pair fails with
 * ClassCastException when it runs, not when it is built. Kinds 0 to 9 have their own branches, and
 * every other value falls to the last one, which expects an ImageView. The object keeps only its
 * two constructor values, so it can be handed to a Handler or executor as a plain Runnable.
 */
package app.tasks3

import android.app.Application
import android.view.View
import android.widget.ImageView

import androidx.emoji2.text.EmojiCompat
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrStatus
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.sensor.AppSensorManager
import com.cashfree.pg.ui.hidden.checkout.CashfreeNativeCheckoutActivity
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.cysazo.sdkManager.SdkFlowManager

import `in`.juspay.hypernfc.NfcActivity

import java.util.ArrayList

import app.permission.QrStep
import app.geo.OrderStatusPresenter
import app.timing.StopDelayObserver

class SwitchRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // emoji2's font-request loader builds the metadata repo in its own package-private
                // code; its public entry is EmojiCompat.load(), which runs that loader and reports
                // onLoaded or onFailed to the registered callbacks.
                (target as EmojiCompat).load()
            }
            1 -> {
                // The presenter's view is cast as well, so this kind works only while the
                // presenter is attached to a FragmentOrderQrStatus.
                val presenter = target as OrderStatusPresenter
                (presenter.view as FragmentOrderQrStatus).redirectTo(QrStep.ORDER_QR)
            }
            2 -> {
                val fragment = target as FragmentMerchantDetails
                // The list is built only while shopTypes is null, so later runs leave an existing
                // list untouched and never add the two categories twice.
                if (fragment.shopTypes == null) {
                    val cat = androidx.collection.d_2.i("cat_name", "Permanent (Immovable)")
                    val cat1 = androidx.collection.d_2.i("cat_name", "Temporary (Movable)")
                    // The new list is assigned before the adds, and showShopTypes is called only
                    // after both entries are in it.
                    fragment.shopTypes = ArrayList()
                    fragment.shopTypes.add(cat)
                    fragment.shopTypes.add(cat1)
                    fragment.showShopTypes()
                }
            }
            3 -> {
                val controller = target as WebSupportController
                controller.enqueueNotModifiedSideEffect()
            }
            4 -> {
                DorvaVoApplication.initThirdPartyServices(target as Application)
            }
            5 -> {
                AppSensorManager.runScheduledTask(target as AppSensorManager)
            }
            6 -> {
                val activity = target as CashfreeNativeCheckoutActivity
                if (!activity.B) {
                    activity.B(activity.i.B())
                }
            }
            7 -> {
                val activity = target as CFDropSeamlessActivity
                activity.m.visibility = View.VISIBLE
            }
            8 -> {
                val observer = target as StopDelayObserver
                // The manager is reset only when stopPending is set and a target is present.
                if (observer.stopPending) {
                    observer.target?.let {
                        // A non-null target of any type other than SdkFlowManager throws
                        // ClassCastException at this cast.
                        val manager = it as SdkFlowManager
                        manager.initSuccess = false
                        manager.cancelTimer()
                    }
                }
            }
            9 -> {
                NfcActivity.u(target as NfcActivity)
            }
            else -> {
                // Every kind outside 0 to 9 lands here, and GONE also takes the view out of
                // layout, unlike INVISIBLE.
                val view = target as ImageView
                view.visibility = View.GONE
            }
        }
    }
}
