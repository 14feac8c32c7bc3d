package com.dorvavo.transactionwidget.presentation

import android.appwidget.AppWidgetManager
import android.view.View
import android.widget.TextView
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.transactionwidget.R
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import androidx.work.WorkManager
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The recent-transactions home-screen widget: placed, it asks the transactions service and shows the rows or what went wrong. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class TransactionWidgetProviderTest {
    private val server = MockWebServer()

    @After
    fun tearDown() = server.shutdown()

    /** Places a widget with the server answering [body], and waits until [done] holds for what it shows. */
    private fun place(body: String, done: (View) -> Boolean): View {
        server.enqueue(MockResponse().setBody(body))
        ApiUrls.setUrl("MERCHANT_TRANSACTION", server.url("/merchanttxns/").toString())
        val app = RuntimeEnvironment.getApplication()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val id = widgets.createWidget(TransactionWidgetProvider::class.java, R.layout.transactions_widget_layout)
        repeat(100) {
            ShadowLooper.idleMainLooper()
            widgets.getViewFor(id)?.takeIf(done)?.let { return it }
            Thread.sleep(50)
        }
        return widgets.getViewFor(id)
    }

    private fun View.texts(): List<String> = if (visibility != View.VISIBLE) listOf() else if (this is TextView) listOf(text.toString()) else
        (this as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }.orEmpty()

    @Test
    fun theHomesAnswerShowsItsTwoTransactionsAndRefreshes() {
        val view = place("""{"status":true,"data":{"transactions":[{"payerName":"Asha","amount":10,"paymentTimeStamp":1700000000000},{"payerName":"Ravi","amount":50}]}}""") {
            "Asha" in it.texts()
        }
        assertEquals("/merchanttxns/gettxns", server.takeRequest().path)
        // the padding row under the two shows none of its texts; Asha's row has its time
        val texts = view.texts().filter { it.isNotBlank() }
        assertEquals(listOf("Asha", "₹10", "Ravi", "₹50", "Refresh", "View all transaction"), texts.filter { "|" !in it })
        assertEquals(1, texts.count { "| " in it })
        view.findViewById<View>(R.id.refresh).performClick()
        // the refresh reaches the widget's receiver, which asks WorkManager for a new fetch
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
        awaitMain { work.getWorkInfosByTag("com.dorvavo.transactionwidget.transactionUtils.TransactionWidgetUpdateWorker").get().takeIf { it.isNotEmpty() } }
    }

    @Test
    fun anEndedSessionAsksToLogInAgain() {
        val view = place("""{"message":"401"}""") { it.findViewById<View>(R.id.loginApp)?.visibility == View.VISIBLE }
        assertTrue(RuntimeEnvironment.getApplication().getString(R.string.login_to_app) in view.texts())
    }
}
