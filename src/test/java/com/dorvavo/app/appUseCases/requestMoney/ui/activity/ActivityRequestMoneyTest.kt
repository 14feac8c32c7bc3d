package com.dorvavo.app.appUseCases.requestMoney.ui.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.requestMoney.model.Customer
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestComplete
import com.dorvavo.app.appUseCases.requestMoney.ui.fragment.FragmentRequestMoney
import com.dorvavo.app.appUseCases.sendmoney.activities.ActivityContact
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.online
import com.dorvavo.app.helperPackages.customViews.BPActionButton
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Requesting money: pick a contact, enter the amount (an erased one turns the request off), the request goes to the server and its link is shown. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class ActivityRequestMoneyTest {
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /** Opens request money and picks a contact, whose amount screen then shows. */
    fun amountForAContact(): ActivityRequestMoney {
        server.enqueue(MockResponse().setBody("{\"success\":true,\"data\":{}}"))
        server.enqueue(MockResponse().setBody("{\"success\":true,\"data\":{\"rm_txn\":{}}}"))
        ApiUrls.setUrl("HANDSHAKE", server.url("/android/").toString())
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CONTACTS)
        val activity = Robolectric.buildActivity(ActivityRequestMoney::class.java).setup().get()
        assertTrue(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8().contains("key=rm_txns"))

        activity.findViewById<BPActionButton>(R.id.btn_add_persons).buttonView.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActivityContact::class.java.name, pick.intent.component!!.className)
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
            Intent().putExtra("contact", Customer("Asha", "9876543210")))
        shadowOf(Looper.getMainLooper()).idle()
        return activity
    }

    /** The text of the snackbar shown in [view], if one is. */
    fun snackbarText(view: View): String? = when {
        view.id == com.google.android.material.R.id.snackbar_text -> (view as TextView).text.toString()
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { snackbarText(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun aRequestThatCannotBeSentShowsAnError() {
        online()
        val activity = amountForAContact()
        activity.findViewById<EditText>(R.id.text_amount).setText("500")
        server.shutdown()
        activity.findViewById<BPActionButton>(R.id.action_button).buttonView.performClick()
        val error = activity.getString(R.string.something_went_wrong)
        awaitMain { snackbarText(activity.window.decorView)?.takeIf { it == error } }
    }

    @Test
    fun anErasedAmountTurnsTheRequestOff() {
        val activity = amountForAContact()
        val amount = activity.findViewById<EditText>(R.id.text_amount)
        val request = activity.findViewById<BPActionButton>(R.id.action_button).buttonView
        amount.setText("5")
        assertTrue(request.isEnabled)
        amount.setText("")
        assertFalse(request.isEnabled)
    }

    @Test
    fun backFromAContactsAmountReturnsToTheStart() {
        val activity = amountForAContact()
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.isFinishing)
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is FragmentRequestMoney)
    }

    @Test
    fun aRequestForAContactIsSentAndItsLinkShown() {
        val activity = amountForAContact()
        activity.findViewById<EditText>(R.id.text_amount).setText("500")
        activity.findViewById<BPActionButton>(R.id.action_button).buttonView.performClick()

        val sent = URLDecoder.decode(server.takeRequest(5, TimeUnit.SECONDS)!!.body.readUtf8(), "UTF-8")
        assertTrue(sent, sent.contains("key=request_money") && sent.contains("\"amount\":\"500.0\"")
            && sent.contains("\"customer_number\":\"9876543210\""))
        for (i in 0 until 50) {
            shadowOf(Looper.getMainLooper()).idle()
            if (activity.supportFragmentManager.findFragmentById(R.id.container) is FragmentRequestComplete) return
            Thread.sleep(100)
        }
        throw AssertionError(activity.supportFragmentManager.findFragmentById(R.id.container).toString())
    }
}
