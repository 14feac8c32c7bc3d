package com.dorvavo.app.appUseCases.settings.activities

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.agent.AddAgentDialog
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.selectLanguage.activities.ActivitySelectLanguage
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.baseClasses.online
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app2.appUseCases.onboarding.activities.AuthActivity
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.net.URLDecoder
import java.util.concurrent.TimeUnit

/** The settings screen: its language entry opens the language choice, its logout entry logs out and opens sign-in, its alerts show the notification contact and the add-agent bar as the settings say, its add-agent entry adds an agent. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class ActivitySettingsTest {
    companion object {
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(when (request.path) {
                    "/v1/addagentpaymentoptions" -> """{"success":true,"data":{"isFreeUser":true,"optionToUse":["UPI"]}}"""
                    "/v1/merchantsetting" -> """{"success":true,"data":{"addAgent":false,"merchantNotfiPref":{"name":"Asha","mobile":"9123456789"},"agentNotifPref":[],"notificationMediums":[{"notfMediumName":"SMS","active":true}]}}"""
                    else -> """{"success":true,"data":{}}"""
                })
            }
        }
    }

    @Test
    fun theLanguageEntryOpensTheChoiceAndLogoutOpensSignIn() {
        ApiUrls.setUrl("MERCHANT_V2", server.url("/v2/").toString())
        answersOnMain()
        online()
        val activity = Robolectric.buildActivity(ActivitySettings::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.ll_change_language_container).performClick()
        val language = shadowOf(activity).nextStartedActivity
        assertEquals(ActivitySelectLanguage::class.java.name, language.component!!.className)
        assertTrue(language.getBooleanExtra("HOME", false))

        activity.findViewById<android.view.View>(R.id.iv_hamburger).performClick()
        var logout = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (logout.path != "/v2/logout") logout = server.takeRequest(5, TimeUnit.SECONDS)!!
        val auth = awaitMain { shadowOf(activity).nextStartedActivity }
        assertEquals(AuthActivity::class.java.name, auth.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aFreeAgentIsAddedUnderTheCountryCode() {
        ApiUrls.setUrl("MERCHANT", server.url("/v1/").toString())
        ApiUrls.setUrl("MERCHANT_V2", server.url("/v2/").toString())
        answersOnMain()
        online()
        val activity = Robolectric.buildActivity(ActivitySettings::class.java).setup().get()
        awaitMain { activity.findViewById<TextView>(R.id.tv_agent_details_header).text.takeIf { it == "Asha" } }
        assertEquals(listOf(View.GONE, "9123456789"), listOf(activity.findViewById<View>(R.id.ll_button_holder_container).visibility, activity.findViewById<TextView>(R.id.tv_footer).text.toString()))
        activity.findViewById<android.view.View>(R.id.ll_add_agent_container).performClick()
        val dialog = awaitMain { ShadowDialog.getLatestDialog() as? AddAgentDialog }
        dialog.findViewById<EditText>(2131361919).setText("Ravi")
        dialog.mobileInput.setText("9876543210")
        dialog.submitButton.performClick()
        var add = server.takeRequest(5, TimeUnit.SECONDS)!!
        while (add.path != "/v2/addnotification") add = server.takeRequest(5, TimeUnit.SECONDS)!!
        val sent = URLDecoder.decode(add.body.readUtf8(), "UTF-8")
        assertTrue(sent, sent.contains("name=Ravi") && sent.contains("notificationType=SMS") && sent.contains("notificationValue=919876543210") && sent.contains("paymentOption=UPI"))
    }
}
