@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.dorvavo.app2.appUseCases.home.activities

import android.database.sqlite.SQLiteDatabase
import android.view.MenuItem

import androidx.activity.m_2

import app.analytics.Analytics
import app.analytics.EventRepository as UploadEventStore
import listeners.ResponseListener
import eventdb.PaymentEvent
import app.paymentstatus.PaymentDispatchTask
import app.paymentstatus.ServiceDispatchTask
import app.paymentstatus.ViewPresenter
import paywall.PaywallPaymentStatus
import api.response.ApiResponse

import com.dorvavo.app2.appUseCases.v2.beans.BottomNavBean
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.io.Serializable

import org.apache.commons.io.function.IOConsumer

/**
 * Holds two captured values and serves as the callback for several listener interfaces,
 * each of which interprets the captured values in its own way.
 */
class CapturedPair(val first: Any, val second: Any) :
    BottomNavigationView.OnNavigationItemSelectedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    IOConsumer<Any?>,
    ResponseListener,
    com.cashfree.pg.base.b {

    @Suppress("UNCHECKED_CAST")
    override fun accept(t: Any?) {
        // Hands t to the first captured consumer, then to the second.
        (first as IOConsumer<Any?>).andThen(second as IOConsumer<Any?>).accept(t)
    }

    /**
     * Each cast throws ClassCastException if this pair was built for a different listener.
     */
    override fun c(serializable: Serializable) {
        val userEvent: Analytics = first as Analytics
        val paymentEvent: PaymentEvent = second as PaymentEvent
        // Rows are deleted only when the callback reports true.
        if (serializable as Boolean) {
            val eventStore: UploadEventStore = userEvent.dispatcher.target as UploadEventStore

            // Removes the delivered event from all event tables
            try {
                val db: SQLiteDatabase = eventStore.database.writableDatabase
                val args: Array<String> = arrayOf(paymentEvent.token)
                db.delete("PAYMENT_EVENT", "_id = ?", args)
                db.delete("USER_EVENT", "_id = ?", args)
                db.delete("USER_EXCEPTION", "_id = ?", args)
                db.close()
            } catch (e: Exception) {
                m_2.f(e)
            }
        }
    }

    override fun execute(): Any? {
        // Runs inside the synchronization guard and returns the batch loaded for the captured context.
        // c0 is loadBatch, not hasPendingEventsFor: the result is returned as it is, with no boxing of
        // a boolean as Uploader's hasPendingEventsFor lambda has.
        return (first as Uploader).eventStore.loadBatch(second as TransportContext)
    }

    override fun onResult(result: Any?) {
        val presenter: ViewPresenter = first as ViewPresenter
        val orderId: String = second as String
        val response: ApiResponse<*> = result as ApiResponse<*>
        // Incremented before the check below, so the limit counts this response too.
        presenter.retryCount++
        presenter.runOrDefer(PaymentDispatchTask(presenter, response, 0))
        // Throws if the response has no data or no payment status.
        val data = response.data!!
        val paymentStatus = (data as PaywallPaymentStatus).paymentStatus!!
        // Checks the status again after a delay while it stays pending, at most three times
        if (paymentStatus.equals("pending", true) && presenter.retryCount <= 3 && presenter.active) {
            // Polls the same order again after 3000 ms. Clearing active in the else branch ends
            // the chain.
            presenter.handler.postDelayed(ServiceDispatchTask(presenter, orderId, 0), 3000L)
        } else {
            presenter.active = false
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // The returned Boolean decides whether the tapped item is shown as selected.
        return HomeActivity.onFooterItemSelected(first as BottomNavBean, second as HomeActivity, item)
    }

}
