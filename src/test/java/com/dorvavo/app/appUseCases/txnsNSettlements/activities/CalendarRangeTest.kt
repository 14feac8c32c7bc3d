package com.dorvavo.app.appUseCases.txnsNSettlements.activities

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.customViews.bpcalender.CalendarDialogFragment
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.util.Calendar
import java.util.Locale
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/** The calendar: a range picked on this month's page opens the settlements (Confirm) or UPI payments (Cancel) filtered to it. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class CalendarRangeTest {
    companion object {
        val server = MockWebServer()

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    private val now = Calendar.getInstance()

    /** Opens the calendar on the transactions screen, taps the given days of this month, then [button]. */
    private fun pick(button: Int, vararg days: Int): ActivityQrTxnStlmt {
        ApiUrls.setUrl("MERCHANT_TRANSACTION", server.url("/txns/").toString())
        val activity = Robolectric.buildActivity(ActivityQrTxnStlmt::class.java).setup().get()
        activity.findViewById<View>(2131362808).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val calendar = activity.supportFragmentManager.findFragmentByTag("CalendarDialogFragment") as CalendarDialogFragment
        val page = calendar.pagerAdapter.fragments.get(3).calendarView
        val grid = page.findViewById<RecyclerView>(R.id.recyclerView)
        val first = page.adapter.dayModels.indexOfFirst { it.text == "1" }
        for (day in days) {
            grid.scrollToPosition(first + day - 1)
            shadowOf(Looper.getMainLooper()).idle()
            grid.findViewHolderForAdapterPosition(first + day - 1)!!.itemView.findViewById<View>(R.id.linearLayoutDate).performClick()
        }
        calendar.requireView().findViewById<View>(button).performClick()
        return activity
    }

    private fun filter(activity: ActivityQrTxnStlmt): String {
        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityFilterTxnsNStlmts::class.java.name, next.component!!.className)
        return "${next.getStringExtra("start_date")} ${next.getStringExtra("end_date")} ${next.getBooleanExtra("is_qr_txn", false)}"
    }

    @Test
    fun aPickedRangeOpensTheFilteredSettlements() {
        assertEquals(String.format(Locale.ENGLISH, "%tY-%<tm-01 %<tF false", now), filter(pick(R.id.textViewConfirm, 1, now.get(Calendar.DATE))))
    }

    @Test
    fun theRangeNeedsBothEndsAndIsPutInOrder() {
        assertNull(shadowOf(pick(R.id.textViewConfirm, 1)).nextStartedActivity)
        assertEquals("Invalid date selection.", ShadowToast.getTextOfLatestToast())
        assertEquals(String.format(Locale.ENGLISH, "%tY-%<tm-01 %<tF true", now), filter(pick(R.id.textViewCancel, now.get(Calendar.DATE), 1)))
    }

    @Test
    fun cancelWithoutARangeClosesTheCalendar() {
        val activity = pick(R.id.textViewCancel, 1)
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag("CalendarDialogFragment"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
