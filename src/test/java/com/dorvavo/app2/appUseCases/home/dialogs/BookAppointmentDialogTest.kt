package com.dorvavo.app2.appUseCases.home.dialogs

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.home.fragments.HomeFragment
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.widgets.events.WidgetEvent
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Booking a call from app2 home: a day and a slot picked, the booking sent to the server, its answer shown. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app2.appUseCases.home.dialogs"])
class BookAppointmentDialogTest {
    companion object {
        /** Answers the booking with [booking]. */
        var booking = ""

        /** One server for the class, in a sandbox of its own: the app2 clients keep the first base URL they are built with. */
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.path!!.substringBefore('?')) {
                    "/api/ui/v1/home" -> """{"success": true, "data": {"bottom_nav": {"views": [
                        {"view_id": "nav", "elements": [{"element_id": "h", "title": {"text": "Home"}}]}]},
                        "global_settings": {"background": {"type": "COLOUR", "value": "#ffffff"}}, "floating_widget": {"views": [{"elements": [
                        {"title": {"text": "Help", "colour": "#000000"}, "background": {"base": {"type": "COLOUR", "value": "#ffffff"}}}]}]},
                        "presentation": []}}"""
                    "/m/v1/freshbot/initCallback" -> booking
                    else -> "{}"
                })
            }
        }
    }

    @Before
    fun pointTheAppAtTheServer() {
        SharedPreferenceManager.save("custom_api_url-MAX_V2_URL", server.url("/api/").toString())
        SharedPreferenceManager.save("custom_api_url-MERCHANT", server.url("/m/").toString())
    }

    /** Opens home, books the first day's first slot through the widget's event and gives the date booked. */
    private fun book(): String {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitMain { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }
            .onWidgetEvent(WidgetEvent.BookAppointmentEvent)
        val dialog = awaitMain { ShadowDialog.getLatestDialog() as? BookAppointmentDialog }
        val days = dialog.findViewById<RecyclerView>(R.id.pick_date_rv)!!
        val slots = dialog.findViewById<RecyclerView>(R.id.time_slot_rv)!!
        awaitMain { days.getChildAt(0) }.findViewById<View>(R.id.container_ll).performClick()
        awaitMain { slots.getChildAt(0) }.findViewById<View>(R.id.time_stop_tv).performClick()
        dialog.findViewById<View>(R.id.schedule_btn)!!.performClick()
        return ((days.adapter as BookAppointmentAdapter).data[0] as AppointmentDateData).date
    }

    private fun sent() = generateSequence { server.takeRequest(10, TimeUnit.SECONDS) }.first { it.path == "/m/v1/freshbot/initCallback" }

    @Test
    fun aBookedCallIsSentAndConfirmed() {
        booking = """{"status": true, "data": {"ticketId": "t-1"}}"""
        val date = book()
        val body = JSONObject(sent().body.readUtf8())
        assertEquals(listOf(date, "10", "1"), listOf("callbackDate", "callbackHourStart", "callbackHourEnd").map(body::getString))
        awaitMain { ShadowDialog.getLatestDialog() as? AppointmentConfirmationDialog }
    }

    @Test
    fun aRefusedBookingShowsTheServersMessage() {
        booking = """{"status": false, "error": {"msg": "No agent is free"}}"""
        book()
        sent()
        assertEquals("No agent is free", awaitMain { ShadowToast.getTextOfLatestToast() })
    }

    @Test
    fun aDayWithoutASlotCannotBeScheduled() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        awaitMain { home.supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()?.takeIf { it.isResumed } }
            .onWidgetEvent(WidgetEvent.BookAppointmentEvent)
        val dialog = awaitMain { ShadowDialog.getLatestDialog() as? BookAppointmentDialog }
        val days = dialog.findViewById<RecyclerView>(R.id.pick_date_rv)!!
        awaitMain { days.getChildAt(0) }.findViewById<View>(R.id.container_ll).performClick()
        assertFalse(dialog.findViewById<View>(R.id.schedule_btn)!!.isEnabled)
    }
}
