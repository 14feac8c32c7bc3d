/*
 * Runs one deferred UI or service action chosen by caseId, casting the untyped target to the type
 * that branch needs. Most branches forward a single call. The fallback branch measures a web
 * view's on-screen position and stores it as a bounds rectangle.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.room

import android.graphics.RectF
import com.dorvavo.app.appUseCases.login.fragments.FragmentRequestOtp
import com.dorvavo.app.appUseCases.orderQRV2.fragments.FragmentOrderQrAddress
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.simCardBinding.activities.ActivitySimBinding
import com.dorvavo.app2.websupport.WebSupportHandler
import com.cashfree.pg.ui.hidden.seamless.CFDropSeamlessActivity
import com.google.firebase.messaging.FirebaseMessaging
import app.geo.AddressPresenter
import app.geo.OrderStatusPresenter
import modal.ViewBoundsTracker as HighlightTarget
import `in`.juspay.hypersdk.core.JuspayServices

/** Runs one of several deferred actions on [target], selected by [caseId]. */
class f0_2(@JvmField val target: Any?, @JvmField val caseId: Int) : java.lang.Runnable {
	override fun run() {
		when (caseId) {
			0 -> throw NullPointerException()
			1 -> (target as FragmentRequestOtp).hideLoader()
			2 -> ((target as AddressPresenter).view as FragmentOrderQrAddress).showLoader(null)
			3 -> (target as OrderStatusPresenter).showRetryError()
			4 -> (target as FragmentListAlerts).showAddAgentDialog()
			5 -> (target as ActivitySimBinding).lambdaSimBindingDone()
			6 -> WebSupportHandler.hideLoaderOnSuccess(target as WebSupportHandler)
			7 -> (target as CFDropSeamlessActivity).v()
			// R8's b, FirebaseMessaging's second constructor lambda (its a, androidx/activity/l_2 kind 6,
			// is the first, the token sync): proxy notifications are set up.
			9 -> (target as FirebaseMessaging).initializeProxyNotifications()
			10 -> JuspayServices.a(target as JuspayServices)
			else -> {
				// Every caseId not matched above, including 8 and negative values, lands here and
				// needs a HighlightTarget target.
				val highlight = target as HighlightTarget
				try {
					// getLocationOnScreen fills the array with the view's left and top in screen
					// pixels, and the rectangle extends by the view's width and height. A view at
					// (10, 200) sized 300 by 50 yields bounds 10, 200, 310, 250.
					val location = IntArray(2)
					highlight.webView.getLocationOnScreen(location)
					val left = location[0]
					highlight.bounds = RectF(
						left.toFloat(),
						location[1].toFloat(),
						(left + highlight.webView.width).toFloat(),
						(location[1] + highlight.webView.height).toFloat()
					)
				} catch (e: Exception) {
					// A failure leaves the previously stored bounds untouched, because the
					// assignment comes after every call that can throw.
					e.printStackTrace()
				}
			}
		}
	}
}
