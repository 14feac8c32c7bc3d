package `in`.torvenor.sdk.gateway

import android.content.Intent
import `in`.torvenor.sdk.gateway.model.TorvenorConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The gateway screen needs a navigation graph, and its close button cancels for the user. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TorvenorActivityTest {
    private fun start(graph: Int, config: TorvenorConfig) = Robolectric.buildActivity(TorvenorActivity::class.java,
        Intent(RuntimeEnvironment.getApplication(), TorvenorActivity::class.java)
            .putExtra("aar_version", "4.0.9").putExtra("document_id", "DOC-1")
            .putExtra("customer_identifier", "9876543210").putExtra("navigation_graph", graph)
            .putExtra("config", config))
        .apply { get().setTheme(com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar) }
        .setup()

    @Test
    fun withoutAGraphTheScreenEndsWith1002() {
        val controller = start(0, TorvenorConfig())
        assertTrue(controller.get().isFinishing)
        assertEquals(1002, shadowOf(controller.get()).resultCode)
        assertEquals("DOC-1", shadowOf(controller.get()).resultIntent.getStringExtra("document_id"))
        controller.pause().stop().destroy()
    }

    @Test
    fun theCloseButtonCancelsAndTellsTheApp() {
        val controller = start(R.navigation.esign, TorvenorConfig().apply { closeButton = R.drawable.ph_icon })
        val activity = controller.get()
        activity.findViewById<android.view.View>(R.id.toolbar_close)!!.performClick()
        assertTrue(activity.isFinishing)
        assertEquals(-1000, shadowOf(activity).resultCode)
        assertEquals(activity.getString(R.string.user_cancel), shadowOf(activity).resultIntent.getStringExtra("message"))
        val broadcast = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.last()
        assertEquals("toolbar_item_click", broadcast.action)
        assertEquals("close", broadcast.getStringExtra("itemClick"))
        controller.pause().stop().destroy()
    }
}
