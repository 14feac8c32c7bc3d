/*
 * Runs one of five UI actions selected by type, with up to three untyped arguments cast per
 * branch. Two branches show an error on a ViewPresenter or SendMoneyPresenter view. The others
 * load a URL after an SSL pinning result, set a bottom margin from a toolbar's height, or store
 * and send a tracked event. Unlike the two-argument dispatch tasks, type comes first in the
 * constructor.
 */
package app.paymentstatus

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import api.response.ApiError
import com.dorvavo.app.appUseCases.sendmoney.presenters.SendMoneyPresenter
import com.dorvavo.app.appUseCases.webview.activities.ActivityWebView
import com.dorvavo.app2.helperPackages.security.network.WebCertificateUtils
import com.cashfree.pg.ui.hidden.checkout.dialog.s_2
import com.horcrux.malfoy.EventEntity
import com.horcrux.malfoy.EventTracker
import org.json.JSONObject
import java.lang.Runnable

class UiDispatchTask(
    @JvmField val type: Int,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val presenter = arg1 as ViewPresenter?
                presenter!!.view!!.hideLoader()
                presenter.view!!
                    .onError(arg2 as ApiError?, arg3 as String?)
            }
            1 -> {
                // Type 1 calls notifyLoader(true) before the error, where type 0 calls hideLoader.
                val presenter = arg1 as SendMoneyPresenter?
                presenter!!.view!!.notifyLoader(true)
                presenter.view!!
                    .onError(arg2 as ApiError?, arg3 as String?)
            }
            2 -> {
                val webView = arg1 as ActivityWebView?
                val certificateLock = arg2
                val cloudCookieJar = arg3 as String?
                if (certificateLock is WebCertificateUtils.BpSslResponse) {
                    ActivityWebView.callLoadUrlIntoWeb(webView!!, cloudCookieJar)
                    WebCertificateUtils.handleSslPinningResponse(
                        webView,
                        null
                    )
                } else {
                    WebCertificateUtils.handleSslPinningResponse(webView!!, null)
                }
            }
            3 -> {
                val root = arg1 as CoordinatorLayout?
                val toolbar = arg2 as View?
                val content = arg3 as FrameLayout?
                // static read of the checkout dialog class, result unused
                s_2.f
                val params =
                    root!!.layoutParams as ViewGroup.MarginLayoutParams
                // Both specs are UNSPECIFIED, so measuredHeight is the toolbar's natural height: a
                // toolbar 56 pixels tall gives the root a 56-pixel bottom margin, and content is
                // then asked to lay out again.
                toolbar!!.measure(
                    View.MeasureSpec.makeMeasureSpec(
                        0,
                        View.MeasureSpec.UNSPECIFIED
                    ),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
                val margin = toolbar.measuredHeight
                params.bottomMargin = margin
                content!!.requestLayout()
            }
            else -> {
                val tracker = arg1 as EventTracker?
                val eventData = arg2 as Map<String?, Any?>?
                val cacheKey = arg3 as HashMap<String?, Any?>?
                val eventParams = JSONObject(eventData!! as Map<*, *>).toString()
                val pair = Pair("event_params", eventParams)
                cacheKey!![pair.first] = pair.second
                val eventId = EventTracker.buildEventId(cacheKey)
                // The whole map as JSON is stored with the id through eventDao, and only then sent
                // with 0 as the third argument.
                val version = JSONObject(
                    cacheKey as Map<*, *>
                ).toString()
                tracker!!.eventDao!!.insert(
                    EventEntity(
                        eventId,
                        version
                    )
                )
                tracker.sendEvent(eventId, cacheKey, 0)
            }
        }
    }
}
