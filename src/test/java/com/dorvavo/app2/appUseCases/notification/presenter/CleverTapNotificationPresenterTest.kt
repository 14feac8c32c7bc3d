package com.dorvavo.app2.appUseCases.notification.presenter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.clevertap.android.sdk.inbox.CTInboxMessage
import com.dorvavo.app.R
import com.dorvavo.app2.appUseCases.notification.adapter.InboxMessageAdapter
import com.dorvavo.app2.appUseCases.notification.models.InboxAction
import com.dorvavo.app2.appUseCases.notification.models.InboxMessage
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The notification inbox. Its messages come only from CleverTap's own server, which builds them from JSON whose
 * text, action and media sit in the "msg" payload: the screen's presenter fills each row from that payload, in
 * batches of five, and a tapped row is handed back as a click with its action.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CleverTapNotificationPresenterTest {
    @Test
    fun aMessagesPayloadFillsItsRowAndATapHandsItsActionBack() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        DorvaVoApplication.setContext(activity.application)
        val message = CTInboxMessage(JSONObject("""{"id": "m-1", "wzrk_id": "c-1", "msg": {"bg": "#ffffff", "content": [{
            "title": {"text": "Cashback", "color": "#ff0000"}, "message": {"text": "Get 5%"},
            "action": {"url": {"android": {"text": "app://offers"}}}, "media": {"content_type": "IMAGE/png", "url": "https://img.example/b.png"}}]}}"""))

        val batches = CleverTapNotificationPresenter(activity).parseInboxAsync(List(6) { message }).test().values()
        assertEquals(listOf(5, 1), batches.map { it.size })
        val row = batches[1][0]
        assertEquals(listOf("Cashback", "#ff0000", "Get 5%", "app://offers?campaignId=c-1", "https://img.example/b.png"),
            listOf(row.title, row.titleTextColor, row.body, row.actionUrl.toString(), row.bannerUrl))

        val tapped = mutableListOf<Pair<InboxMessage, InboxAction>>()
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = InboxMessageAdapter(mutableListOf()) { m, a -> tapped += m to a }.apply { add(batches[1]) }
        }
        activity.findViewById<FrameLayout>(android.R.id.content).addView(list)
        ShadowLooper.idleMainLooper()
        assertEquals("Cashback", list.getChildAt(0).findViewById<TextView>(com.dorvavo.app2.R.id.ct_title_tv).text)
        list.getChildAt(0).findViewById<View>(com.dorvavo.app2.R.id.ct_center_ll).performClick()
        assertEquals(listOf(row to InboxAction.Click), tapped)
        assertEquals(true, row.isRead)
    }
}
