/*
 * Runs one of several deferred actions, chosen by the integer kind a, against the object b given
 * at construction. Each kind casts b to its own fixed type, so a kind paired with the wrong target
 * fails with ClassCastException only when run() executes. Kind 0 has no case of its own, so it and
 * any kind above 11 take the last branch, which expects an OverlayController.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.activity

import app.agent.AgentPresenter as AlertsPresenter
import android.app.Activity
import android.view.View
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.login.fragments.FragmentVerifyOtp
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrMap
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.dorvavo.app.helperPackages.location.handlers.LocationUpdateSuccessListener
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.websupport.WebSupportController
import com.dorvavo.app.appUseCases.splash.activities.ActivitySplash
import com.google.firebase.installations.FirebaseInstallations
import `in`.juspay.hypersdk.analytics.LogPusherExp
import `in`.juspay.services.HyperServices
import app.geo.MapPresenter as OrderQrMapPresenter
import org.json.JSONObject
import app.video.VideoTextureView as OverlayController
import app.callbacks3.VerifyOtpPresenter
import java.util.Arrays

class g0_2(b: Any, a: Int) : Runnable {
    @JvmField
    val a: Int
    @JvmField
    val b: Any

    override fun run() {
        val target = b
        when (a) {
            1 -> {
                val tracker = target as androidx.room.InvalidationTracker
                // Locks are taken as tracker.trackerLock first and then tracker.observedTableTracker. Keep this nesting order
                // wherever both are held, so the two locks cannot deadlock.
                synchronized(tracker.trackerLock) {
                    tracker.initialized = false
                    val state = tracker.observedTableTracker
                    synchronized(state) {
                        // Every flag in state.triggerStates is reset to false, and state.needsSync is then set to true
                        // while the same lock is held.
                        Arrays.fill(state.triggerStates, false)
                        state.needsSync = true
                    }
                    // cleanupStatement may be null here, in which case there is nothing to close.
                    tracker.cleanupStatement?.close()
                }
            }
            2 -> {
                // The presenter's view is cast to FragmentVerifyOtp, so this kind works only while
                // that fragment is the presenter's view. The event is recorded before the message
                // is shown.
                val fragment = (target as VerifyOtpPresenter).view as FragmentVerifyOtp
                fragment.recordEvent("login_verify_otp_resend_success")
                fragment.showMessage("Resend otp requested successfully", true, false)
            }
            3 -> ((target as OrderQrMapPresenter).view as FragmentOrderQrMap).showLoader(null)
            4 -> {
                val presenter = target as AlertsPresenter
                // The text is read through the application singleton's resources rather than
                // through the fragment.
                val message = DorvaVoApplication.instance.getString(R.string.something_went_wrong)
                (presenter.view as FragmentListAlerts).showMessage(message, true, true)
            }
            5 -> {
                val handler = target as LocationHelper
                // Only exceptions thrown while starting the request are caught and logged. The
                // location arrives later through a LocationUpdateSuccessListener built around this
                // helper.
                try {
                    handler.client.lastLocation.addOnSuccessListener(LocationUpdateSuccessListener(handler))
                } catch (e: Exception) {
                    HelperUtils.logException(e)
                }
            }
            6 -> {
                val dialog = (target as WebSupportController).permissionDialog
                // Both text views are forced non-null with !!, so a dialog whose views are not set
                // throws NullPointerException here, before show() is reached.
                dialog.titleView!!.text = "Enable GPS"
                dialog.messageView!!.text = "Please enable gps service"
                dialog.show()
            }
            7 -> (target as ActivitySplash).openAuthScreen()
            8 -> {
                val view = target as View
                view.requestFocus()
                // The keyboard request is posted to the view's queue rather than run at once, so
                // it happens on a later pass, after the focus request.
                view.post { com.google.android.material.internal.ViewUtils.showKeyboard(view) }
            }
            // Passing false asks for a token without forcing a refresh. The returned task is not
            // kept, so its result and errors are not observed here.
            9 -> (target as FirebaseInstallations).getToken(false)
            10 -> LogPusherExp.d(target as JSONObject)
            11 -> HyperServices.i(target as HyperServices)
            else -> {
                val controller = target as OverlayController
                val handler = controller.handler
                if (handler != null) {
                    val hideRunnable = controller.progressTask
                    if (hideRunnable != null) {
                        handler.removeCallbacks(hideRunnable)
                    }
                }
            }
        }
    }

    init {
        this.a = a
        this.b = b
    }
}
