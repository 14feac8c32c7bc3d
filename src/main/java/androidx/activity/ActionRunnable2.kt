/*
 * Runs one of several unrelated actions on a stored target and argument, picked by actionId when
 * run() executes. Each branch casts both values to the types its action needs, so a caller that
 * pairs an id with other objects gets a ClassCastException. Ids 0 to 5 have their own branches,
 * and any other id goes to the Renderer call.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.activity

import android.net.ConnectivityManager
import android.net.Network
import android.view.View
import app.agent.AgentPresenter
import app.agent.AgentPresenterCallback
import com.dorvavo.app.appUseCases.settings.fragments.FragmentListAlerts
import com.dorvavo.app.appUseCases.settings.models.ResponseDeleteUser
import com.dorvavo.app.helperPackages.cacherepo.utils.CachedRequests
import com.dorvavo.app.helperPackages.utils.ListUtils
import com.dorvavo.app2.helperPackages.receivers.BpNetworkCallback
import com.dorvavo.app2.websupport.WebSupportHandler
import com.cashfree.pg.core.api.card.vault.SavedCardsResponse
import com.cashfree.pg.core.api.ui.CFJSInterface
import com.cashfree.pg.ui.hidden.checkout.g_2
import `in`.juspay.hypersdk.core.Renderer
import retrofit2.Response

class ActionRunnable2(val target: Any, val argument: Any, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            0 -> {
                val controller = target as ComponentActivity
                val dispatcher = argument as OnBackPressedDispatcher
                controller.addObserverForBackInvoker(dispatcher)
            }

            1 -> {
                val presenter = target as AgentPresenter
                val response = argument as Response<*>
                presenter.javaClass
                // A null response body fails this cast and throws before the alert list or the
                // dialog is touched.
                val message = (response.body() as ResponseDeleteUser).alertmsg
                val view = presenter.view as FragmentListAlerts
                // pendingCount must index an existing alert. With five alerts, a value of 0 to 4
                // removes one item, while 5 or a negative value skips the removal but still
                // dismisses the dialog and shows the message.
                if (ListUtils.isNotEmpty(view.alerts) && view.pendingCount >= 0 && view.pendingCount < view.alerts!!.size) {
                    (view.alerts as MutableList).removeAt(view.pendingCount!!)
                    view.alertsAdapter.notifyItemRemoved(view.pendingCount!!)
                    // The range count is the list size after removal: four when one of five alerts
                    // was removed at index 2.
                    view.alertsAdapter.notifyItemRangeChanged(view.pendingCount!!, view.alerts!!.size)
                }
                if (view.confirmDialog != null) {
                    view.confirmDialog!!.dismiss()
                }
                view.showMessage(message, true, false)
                val presenter1 = view.agentPresenter
                presenter1.javaClass
                // Settings are reloaded through the fragment's agentPresenter, wrapped in an
                // AgentPresenterCallback.
                CachedRequests.loadMerchantSettings(AgentPresenterCallback(presenter1))
            }

            2 -> {
                BpNetworkCallback.refreshCapabilities(target as ConnectivityManager, argument as Network)
            }

            3 -> {
                WebSupportHandler.delinkUser(argument as WebSupportHandler, target as String)
            }

            4 -> {
                CFJSInterface.a((target as CFJSInterface), (argument as String))
            }

            5 -> {
                val g = target as g_2
                val s = argument as String
                val b = g.b
                b.A.dismiss()
                val r = b.r
                // The last saved card with this instrument id is removed
                var index = -1
                for (i in r.c.indices) {
                    if ((r.c[i] as SavedCardsResponse.SavedCards).getInstrumentID() == s) {
                        index = i
                    }
                }
                // When no card matched, index stays -1 and nothing is removed, but the empty check
                // below still runs.
                if (index > -1) {
                    r.c.removeAt(index)
                    r.e.notifyItemRemoved(index)
                }
                // Once no cards remain, r.b is hidden.
                if (r.c.isEmpty()) {
                    r.b.visibility = View.GONE
                }
            }

            else -> {
                Renderer.a(target as Renderer, argument as Array<String>)
            }
        }
    }
}
