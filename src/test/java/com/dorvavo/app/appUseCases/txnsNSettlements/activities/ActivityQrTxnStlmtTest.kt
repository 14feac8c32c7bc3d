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
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The calendar: a range picked on this month's page opens the settlements filtered to it. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivityQrTxnStlmtTest {
    @Test
    fun aPickedRangeOpensTheFilteredSettlements() {
        val server = MockWebServer()
        ApiUrls.setUrl("MERCHANT_TRANSACTION", server.url("/txns/").toString())
        val activity = Robolectric.buildActivity(ActivityQrTxnStlmt::class.java).setup().get()
        activity.findViewById<View>(2131362808).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val calendar = activity.supportFragmentManager.findFragmentByTag("CalendarDialogFragment") as CalendarDialogFragment
        val page = calendar.pagerAdapter.fragments.get(3).calendarView
        val grid = page.findViewById<RecyclerView>(R.id.recyclerView)
        val now = Calendar.getInstance()
        val first = page.adapter.dayModels.indexOfFirst { it.text == "1" }
        for (day in listOf(first, first + now.get(Calendar.DATE) - 1)) {
            grid.scrollToPosition(day)
            shadowOf(Looper.getMainLooper()).idle()
            grid.findViewHolderForAdapterPosition(day)!!.itemView.findViewById<View>(R.id.linearLayoutDate).performClick()
        }
        calendar.requireView().findViewById<View>(R.id.textViewConfirm).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(ActivityFilterTxnsNStlmts::class.java.name, next.component!!.className)
        assertEquals(String.format(Locale.ENGLISH, "%tY-%<tm-01 %<tF false", now),
            "${next.getStringExtra("start_date")} ${next.getStringExtra("end_date")} ${next.getBooleanExtra("is_qr_txn", true)}")
        server.shutdown()
    }
}
