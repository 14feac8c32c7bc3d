package com.dorvavo.app2.appUseCases.notification.activity

import android.app.KeyguardManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.R
import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The full-screen payment alert: each payment is a row, the newest on top, and a row opens its details in the home screen. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class FullScreenNotificationActivityTest {
    private fun payment(name: String) = Intent().putExtra("content", Bundle().apply {
        putString("payerName", name); putString("amount", "120"); putString("detailsDeeplink", "dorvavo://txn/$name")
    })

    @Test
    fun theNewestPaymentIsOnTopAndItsRowOpensItsDetails() {
        // locked, as when the alert shows over the lock screen
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val controller = Robolectric.buildActivity(FullScreenNotificationActivity::class.java, payment("Asha")).setup()
        controller.newIntent(payment("Ravi"))
        val screen = controller.get()
        val rows = screen.findViewById<RecyclerView>(R.id.transaction_rv)
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        assertEquals(2, rows.adapter!!.itemCount)
        rows.findViewHolderForAdapterPosition(0)!!.itemView.performClick()

        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, opened.component!!.className)
        assertEquals("dorvavo://txn/Ravi", opened.dataString)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aLaterAlertWithAViewLinkShowsOpenApp() {
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(KeyguardManager::class.java)).setKeyguardLocked(true)
        val controller = Robolectric.buildActivity(FullScreenNotificationActivity::class.java, payment("Asha")).setup()
        controller.newIntent(payment("Ravi").apply { getBundleExtra("content")!!.putString("viewDeeplink", "dorvavo://txns") })
        assertEquals(View.VISIBLE, controller.get().findViewById<View>(R.id.open_app_btn).visibility)
    }

    @Test
    fun anAlertWithoutContentCloses() {
        assertTrue(Robolectric.buildActivity(FullScreenNotificationActivity::class.java).setup().get().isFinishing)
    }
}
