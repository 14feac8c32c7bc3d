package com.dorvavo.app.appUseCases.components

import android.os.Looper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The FAQ screen fetches its questions from the config server and lists them. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class ActivityFaqApiTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    @Test
    fun theFetchedQuestionsAreListed() {
        server.enqueue(MockResponse().setBody("[{\"ques\":\"Q1\",\"ans\":\"A1\"},{\"ques\":\"Q2\",\"ans\":\"A2\"}]"))
        ApiUrls.setUrl("CONFIG", server.url("/config/").toString())
        val activity = Robolectric.buildActivity(ActivityFaqApi::class.java).setup().get()

        assertEquals("/config/send_moneyFAQ.json", server.takeRequest(5, TimeUnit.SECONDS)!!.path)
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            // Two questions and the list's closing row.
            if (activity.faqList.adapter != null) return assertEquals(3, activity.faqList.adapter!!.itemCount)
            Thread.sleep(100)
        }
        throw AssertionError("no FAQ list")
    }
}
