package com.dorvavo.app2.helperPackages.base

import android.app.Activity
import com.dorvavo.app2.helperPackages.receivers.interfaces.NetworkStateReceiverListener
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Network changes go to the screen in front while it listens for them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DorvaVoApplicationTest {
    class ListeningScreen : Activity(), NetworkStateReceiverListener {
        override fun onNetworkAvailable() {}
        override fun onNetworkUnavailable() {}
    }

    @Test
    fun theStartedListeningScreenHearsTheNetworkUntilItStops() {
        val first = Robolectric.buildActivity(ListeningScreen::class.java).setup().get()
        val second = Robolectric.buildActivity(Activity::class.java).setup().get()
        DorvaVoApplication.onActivityStarted(first)
        assertSame(first, DorvaVoApplication.currentActivity)
        assertSame(first, DorvaVoApplication.networkReceiver)
        // A screen that does not listen leaves the listener in place until the listener stops,
        // even when it is no longer in front.
        DorvaVoApplication.onActivityStarted(second)
        assertSame(first, DorvaVoApplication.networkReceiver)
        DorvaVoApplication.onActivityStopped(first)
        assertNull(DorvaVoApplication.networkReceiver)
        DorvaVoApplication.onActivityStarted(first)
        DorvaVoApplication.onActivityStopped(first)
        assertNull(DorvaVoApplication.networkReceiver)
    }
}
