package com.dorvavo.app.appUseCases.txnsNSettlements.activities

import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.content.Intent
import android.os.Bundle
import android.os.Looper.getMainLooper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.txnsNSettlements.fragments.FragmentTransactionList
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.customViews.bpcalender.CalendarDate
import com.dorvavo.app.helperPackages.networking.MerchantServer
import java.time.Duration.ofMillis
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Transactions and settlements: the server's settlements are listed, a row opens its details, which show the settlement, a date filter asks for that range and shares it; a full page asks for the next of its own tab, a refused one offers a retry, which lists the tab's payments. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics", "com.dorvavo.app.helperPackages.networking"])
class ActivityQrTxnStlmtTest {
    companion object {
        @JvmStatic @BeforeClass
        fun serve() {
            MerchantServer.answer()
            answersOnMain()
        }

        fun settlements(count: Int) = MerchantServer.answer("/HANDSHAKE/getbpbalance/breakup" to """{"data":{}}""",
            "/MERCHANT_TRANSACTION/getsettlement" to """{"data":{"total_amount":250,"settlement":[""" + (1..count).joinToString(",") {
                """{"settlementId":"S-$it","settleTo":"Asha Bank","utr":"U1","amount":250,"settlementDate":1700000000}""" } + "]}}")

        fun open() = Robolectric.buildActivity(ActivityQrTxnStlmt::class.java,
            Intent().putExtra("extra", Bundle().apply { putString("key", "settlements") })).setup().get()

        fun tab(activity: ActivityQrTxnStlmt, key: String) = activity.supportFragmentManager.fragments
            .filterIsInstance<FragmentTransactionList>().first { it.requireArguments().getBoolean(key) }

        fun list(activity: ActivityQrTxnStlmt, key: String = "settlement") = tab(activity, key).recyclerView

        /** Binds the last of [count] rows, as scrolling to the list's end does. */
        fun scrollToEnd(list: RecyclerView, count: Int) {
            awaitMain { list.adapter!!.itemCount.takeIf { it == count } }
            list.scrollToPosition(count - 1)
            awaitMain { shadowOf(getMainLooper()).idleFor(ofMillis(20)); list.findViewHolderForAdapterPosition(count - 1) }
        }
    }

    @Test
    fun settlementsAreListedARowOpensItsDetailsAndAFilterAsksItsDates() {
        settlements(1)
        val activity = open()
        assertEquals("0", MerchantServer.take("/MERCHANT_TRANSACTION/getsettlement").requestUrl!!.queryParameter("page"))
        val list = list(activity)
        awaitMain { list.adapter!!.itemCount.takeIf { it == 2 } }
        list.scrollToPosition(1)
        val row = awaitMain { shadowOf(getMainLooper()).idleFor(ofMillis(20)); list.findViewHolderForAdapterPosition(1)?.itemView }
        assertEquals("Asha Bank", row.findViewById<TextView>(R.id.settled_to_text).text)
        row.performClick()
        val details = shadowOf(activity).nextStartedActivity
        assertEquals(ActivitySettlementDetails::class.java.name, details.component!!.className)
        assertEquals("S-1", details.getStringExtra("settlementId"))

        activity.onMessage(57, arrayOf(CalendarDate(1, 0, 2026), CalendarDate(15, 0, 2026)))
        val filter = Robolectric.buildActivity(ActivityFilterTxnsNStlmts::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        val url = MerchantServer.take("/MERCHANT_TRANSACTION/getsettlement").requestUrl!!
        assertEquals("2026-01-01 2026-01-15", url.queryParameter("from_date") + " " + url.queryParameter("to_date"))
        awaitMain { filter.findViewById<RecyclerView>(R.id.rv_filter).adapter!!.itemCount.takeIf { it >= 2 } } // its end, once shown, asks the next page, served the same
        assertTrue(filter.findViewById<TextView>(R.id.tv_total_pay).text.contains("250"))
        shadowOf(filter.application).grantPermissions(WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE)
        filter.findViewById<View>(R.id.iv_share).performClick() // the share moves the list into its screenshot
        assertEquals(filter.findViewById<View>(R.id.ll_screen_shot), filter.findViewById<View>(R.id.rl_main).parent)
        awaitMain { filter.findViewById<View>(R.id.rl_main).parent.takeIf { it == filter.findViewById(R.id.fl_non_screen_shot) } }
    }

    @Test
    fun theDetailsScreenShowsTheSettlement() {
        MerchantServer.answer("/HANDSHAKE/handshake" to """{"settlement":{"beneficiary_name":"Asha Stores","utr":"U1"}}""")
        val details = Robolectric.buildActivity(ActivitySettlementDetails::class.java, Intent().putExtra("settlementId", "S-1")).setup().get()
        assertTrue(MerchantServer.take("/HANDSHAKE/handshake").body.readUtf8().contains("settlement_id=S-1"))
        val name = details.findViewById<TextView>(R.id.bankAccountNo)
        awaitMain { name.text.takeIf { it == "Asha Stores" } }
    }

    @Test
    fun aFullPageAsksForTheNextAtItsEnd() {
        settlements(50)
        val list = list(open())
        MerchantServer.take("/MERCHANT_TRANSACTION/getsettlement")
        scrollToEnd(list, 51)
        assertEquals("1", MerchantServer.take("/MERCHANT_TRANSACTION/getsettlement").requestUrl!!.queryParameter("page"))
    }

    @Test
    fun aRefusedListShowsItsRetryAndRetryNowListsThePayment() {
        MerchantServer.answer("/HANDSHAKE/getbpbalance/breakup" to """{"data":{}}""", "/MERCHANT_TRANSACTION/gettxns" to """{"success":false}""")
        val activity = Robolectric.buildActivity(ActivityQrTxnStlmt::class.java).setup().get()
        val tab = tab(activity, "qr_txn")
        MerchantServer.take("/MERCHANT_TRANSACTION/gettxns")
        activity.onMessage(53, null) // the list's retry: a refusal that comes before the tab is shown finds no view
        awaitMain { tab.recyclerView.visibility.takeIf { it == View.GONE } }
        assertEquals(View.VISIBLE, tab.retryView.retryTv.visibility)
        MerchantServer.take("/MERCHANT_TRANSACTION/gettxns")
        MerchantServer.answer("/MERCHANT_TRANSACTION/gettxns" to """{"data":{"transactions":[{"payer_name":"Meera Shah","payer_handle":"","amount":500,"payment_timestamp":1700000000}]}}""")
        tab.retryView.retryTv.performClick()
        MerchantServer.take("/MERCHANT_TRANSACTION/gettxns")
        scrollToEnd(tab.recyclerView, 2)
        val row = tab.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Meera Shah", row.findViewById<TextView>(R.id.payer_name_text).text)
        assertEquals(listOf(null, null), listOf(R.id.header_text, R.id.settled_to_text).map { row.findViewById<View>(it) }) // a UPI row holds only its own views
    }

    @Test
    fun theUpiTabAsksAndShowsItsOwnNextPage() {
        MerchantServer.answer("/HANDSHAKE/getbpbalance/breakup" to """{"data":{}}""", "/MERCHANT_TRANSACTION/gettxns" to """{"data":{"transactions":[""" + (1..50).joinToString(",") {
            """{"payer_name":"Asha","payer_handle":"","amount":5,"payment_timestamp":1700000000}""" } + "]}}")
        val list = list(Robolectric.buildActivity(ActivityQrTxnStlmt::class.java).setup().get(), "qr_txn")
        MerchantServer.take("/MERCHANT_TRANSACTION/gettxns")
        scrollToEnd(list, 51)
        assertEquals("1", MerchantServer.take("/MERCHANT_TRANSACTION/gettxns").requestUrl!!.queryParameter("page"))
        awaitMain { list.adapter!!.itemCount.takeIf { it == 102 } }
    }
}
