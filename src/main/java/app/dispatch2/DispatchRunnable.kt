/*
 * Packs several unrelated deferred actions into one Runnable. The constructor fixes an untyped
 * target, an untyped argument and an integer kind. run() picks the branch for that kind, casts
 * both values to the types that branch needs and performs the action once. Callers must pair each
 * kind with matching types, because a mismatch only shows up as a ClassCastException inside run().
 */
package app.dispatch2

import android.graphics.Typeface
import android.view.View
import android.view.accessibility.AccessibilityNodeInfo
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import app.callbacks3.OtpRequestPresenter
import app.fonts.FontLoader.TypefaceCallback
import app.home.callbacks.DelayedTouchListener
import app.home.callbacks.MixedCallbackHandler
import geometry.ElementBounds as ViewBounds
import app.video.DimenUtils
import app.video.RectListener
import api.response.ApiResponse
import com.dorvavo.app.appUseCases.torvenor.activity.ActivityInitiateTorvenorNach
import com.dorvavo.app.appUseCases.home.fragments.FragmentHome
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp
import com.dorvavo.app.appUseCases.login.models.ResponseRequestOtpData
import com.dorvavo.app2.websupport.WebSupportHandler
import com.cashfree.pg.core.api.base.CFPayment
import com.cashfree.pg.core.api.persistence.CFPersistence
import com.cashfree.pg.core.api.state.TxnState
import com.cashfree.pg.ui.api.CFDropCheckoutPayment
import com.cashfree.pg.ui.hidden.checkout.dialog.l_2
import com.google.firebase.remoteconfig.ConfigUpdate
import `in`.juspay.hypersdk.core.JuspayServices
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import retrofit2.Response
import io.reactivex.Observable

/**
 * Kinds 0 to 7 each have their own case, and every other value, negatives included, takes the view
 * visibility branch.
 */
class DispatchRunnable(
    private val target: Any,
    private val argument: Any?,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // Kind 0 hands a loaded Typeface to the waiting callback.
            0 -> {
                (target as TypefaceCallback)
                    .onTypefaceLoaded((argument as Typeface))
            }
            // Kind 1 passes the activity and a String to the activity's static handleRedirect.
            1 -> {
                ActivityInitiateTorvenorNach
                    .handleRedirect(
                        target as ActivityInitiateTorvenorNach,
                        argument as String
                    )
            }
            // Kind 2 wires up the home fragment's list, with both handlers built from the same
            // fragment and manager. The layout manager goes through a two-second debounce to
            // MixedCallbackHandler, and the recycler view's touches go to DelayedTouchListener.
            2 -> {
                val home = target as FragmentHome
                val manager = argument as LinearLayoutManager
                Observable.just(manager)
                    .debounce(2L, TimeUnit.SECONDS)
                    .subscribe(MixedCallbackHandler(home, manager))
                home.recyclerView.setOnTouchListener(DelayedTouchListener(home, manager))
            }
            // Kind 3 handles a request-OTP response. The body must be an ApiResponse whose data is
            // ResponseRequestOtpData, and a null or differently typed body throws at these casts.
            3 -> {
                val it: Any? = (argument as Response<*>)
                    .body()
                val data = ((it as ApiResponse<*>).data as ResponseRequestOtpData).uuid
                val view2 = (target as OtpRequestPresenter)
                    .view
                ((view2) as FragmentRequestOtp).recordEvent("login_request_otp_success")
                // The success event is logged first, then the uuid is saved, and only then is the
                // verify screen shown.
                view2.listener.saveUUID(data)
                view2.listener.showVerifyOtpFragment()
            }
            // Kind 4 passes the JSON target and the handler to WebSupportHandler.changeUpiPin.
            4 -> {
                WebSupportHandler
                    .changeUpiPin(
                        target as JSONObject,
                        argument as WebSupportHandler
                    )
            }
            // Kind 5 marks the persisted transaction state FAILED before calling onPVVerified with
            // the session's order id. After that it dismisses the dialog.
            5 -> {
                val controller = target as l_2
                val payment: CFPayment = argument as CFDropCheckoutPayment
                CFPersistence.getInstance().setStatus(TxnState.FAILED)
                val dialog = controller.b
                dialog.b.onPVVerified(payment.cfSession.orderId)
                dialog.dismiss()
            }
            // Kind 6 pushes a remote-config update into a producer channel, trying trySend first
            // because it never suspends. Only when that fails does runBlocking send block the
            // calling thread until the channel accepts the update, and send throws if the channel
            // is closed.
            6 -> {
                if ((target as ProducerScope<ConfigUpdate>)
                    .trySend(argument as ConfigUpdate)
                    .isFailure) {
                    run {
                        runBlocking {
                            (((target as ProducerScope<ConfigUpdate>))
                                .send((argument as ConfigUpdate)))
                        }
                    }
                }
            }
            // Kind 7 passes the services object and a FragmentActivity to JuspayServices.d.
            7 -> {
                JuspayServices
                    .d(
                        target as JuspayServices,
                        argument as FragmentActivity
                    )
            }
            else -> {
                // Any other kind checks whether a View is visible to the user and reports to a
                // RectListener.
                val view = target as View
                val listener = argument as RectListener

                var visible: Boolean = false

                // If building the accessibility info throws, the trace is printed and visible
                // stays false, so the listener gets null.
                try {
                    val info: AccessibilityNodeInfo = AccessibilityNodeInfo.obtain()

                    view.onInitializeAccessibilityNodeInfo(
                        info
                    )
                    visible = info.isVisibleToUser
                    // Returns the obtained node to the pool, which happens only when no exception
                    // was thrown.
                    info.recycle()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Invisible views report null instead of bounds; a visible one its rect on screen, under
                // both lookups as the page's elements are.
                if (visible) {
                    // getViewRect is called twice, and the two results fill both ViewBounds
                    // arguments.
                    listener
                        .onResult(
                            ViewBounds(
                                (DimenUtils
                                    .getViewRect(view)), DimenUtils.getViewRect(view)
                            )
                        )
                } else {
                    listener
                        .onResult(null)
                }
            }
        }
    }
}
