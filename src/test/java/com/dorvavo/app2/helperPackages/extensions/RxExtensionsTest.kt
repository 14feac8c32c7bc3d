package com.dorvavo.app2.helperPackages.extensions

import android.os.Looper
import androidx.activity.ComponentActivity
import io.reactivex.Single
import io.reactivex.disposables.Disposables
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Screens run requests off the main thread, get the answer on it, and drop them when they close. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RxExtensionsTest {
    @Test
    fun aSubscriptionEndsWithTheScreenThatOwnsIt() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val subscription = Disposables.empty()
        subscription.attachLifecycle(screen.get())
        screen.pause().stop()
        assertFalse(subscription.isDisposed)
        screen.destroy()
        assertTrue(subscription.isDisposed)
    }

    @Test
    fun aRequestRunsOffTheMainThreadAndAnswersOnIt() {
        val main = Thread.currentThread()
        var ranOn: Thread? = null
        var answeredOn: Thread? = null
        Single.fromCallable { ranOn = Thread.currentThread(); 1 }.ioToMain().subscribe { _ -> answeredOn = Thread.currentThread() }
        while (answeredOn == null) shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ranOn != main)
        assertEquals(main, answeredOn)
    }
}
