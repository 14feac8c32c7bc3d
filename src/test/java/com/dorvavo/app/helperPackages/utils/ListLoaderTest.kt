package com.dorvavo.app.helperPackages.utils

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A search list's items stream off the main thread and arrive in order on the main thread. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ListLoaderTest {

    @Test
    fun itemsArriveInOrderOnTheMainThreadThenTheStreamEnds() {
        val seen = ArrayList<String>()
        ListLoader<String>(arrayListOf("Asha", "Ravi", "Meena")).dataObservable.subscribe(
            { seen.add(it + (Looper.myLooper() == Looper.getMainLooper())) }, { throw it }, { seen.add("done") })

        val deadline = System.currentTimeMillis() + 10_000
        while (seen.lastOrNull() != "done" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(listOf("Ashatrue", "Ravitrue", "Meenatrue", "done"), seen)
    }
}
