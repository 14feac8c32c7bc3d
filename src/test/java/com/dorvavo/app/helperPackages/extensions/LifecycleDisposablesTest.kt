package com.dorvavo.app.helperPackages.extensions

import androidx.activity.ComponentActivity
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A subscription tied to a screen ends with the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class LifecycleDisposablesTest {

    @Test
    fun aSubscriptionEndsWhenItsScreenIsDestroyed() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val subscription = Disposables.empty()
        subscription.disposeWhenDestroyed(screen.get())

        assertFalse(subscription.isDisposed)
        screen.pause().stop().destroy()
        assertTrue(subscription.isDisposed)
    }

    @Test
    fun aSubscriptionTiedToAnAlreadyDestroyedScreenEndsAtOnce() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().pause().stop().destroy()
        val subscription = Disposables.empty()

        LifecycleDisposables.disposeWhenDestroyed(subscription, screen.get())

        assertTrue(subscription.isDisposed)
    }
}
