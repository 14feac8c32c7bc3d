package com.dorvavo.app.appUseCases.registration.activities

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.dorvavo.app.R
import com.dorvavo.app.appUseCases.category.ui.ActivityBusinessCategory
import com.dorvavo.app.appUseCases.login.activities.ActivityLogin
import com.dorvavo.app.appUseCases.orderQRV2.activities.ActivityOrderQrAddress
import com.dorvavo.app.appUseCases.registration.fragments.FragmentMerchantDetails
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.location.handlers.LocationHelper
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.google.android.gms.location.LocationResult
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import network.NetworkStateReceiver
import prefs.PreferenceStore

/** Sign-up: the shop's form is sent with the bank details and the location the helper hands on, then the QR order opens. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"], shadows = [ShadowBPAnalyticsHelper::class])
class ActivityRegistrationTest {
    companion object {
        val server = MockWebServer()

        @AfterClass @JvmStatic
        fun stop() = server.shutdown()
    }

    /** The sign-up form of a merchant with location and bank details. */
    private fun form(): FragmentMerchantDetails {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION")
        val locations = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        locations.setLocationEnabled(true)
        locations.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        PreferenceStore.getInstance().putString("visa", "visa-1")
        PreferenceStore.getInstance().putString("user_bank_details", "{\"bank\":\"SBI\",\"ifsc\":\"SBIN0001\",\"imageURL\":\"\"," +
            "\"accountNumber\":\"1234\",\"mobile\":\"9999999999\",\"branch\":\"Pune\",\"beneficiaryName\":\"Asha\"}")
        val activity = Robolectric.buildActivity(ActivityRegistration::class.java).setup().get()
        return activity.supportFragmentManager.findFragmentById(R.id.container) as FragmentMerchantDetails
    }

    /** Fills the form as a merchant does and confirms it; the helper is then handed a fix; [answer] is the server's. */
    private fun submit(answer: String): FragmentMerchantDetails {
        answersOnMain()
        NetworkStateReceiver.isConnected = true // online, so no offline bar holds the form's messages back
        server.enqueue(MockResponse().setBody(answer))
        ApiUrls.setUrl("MERCHANT", server.url("/v1/").toString())
        val form = form()
        val activity = form.requireActivity()
        form.shopNameInput.setText("Asha Stores")
        form.categoryInput.performClick()
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ActivityBusinessCategory::class.java.name, pick.intent.component!!.className)
        shadowOf(activity).clearNextStartedActivities()
        val category = Bundle().apply { putString("maincat", "Grocery"); putString("subcat", "Kirana") }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("cat_bundle", category))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        form.tncCheck.performClick()
        form.confirmButton.performClick()
        val fix = Location("gps").apply { latitude = 18.5; longitude = 73.8 }
        LocationHelper.getInstance().locationCallback.get().onLocationResult(LocationResult.create(listOf(fix)))
        return form
    }

    @Test
    fun theFormIsSentWithTheLocationAndTheQrOrderOpens() {
        val activity = submit("{\"status\":true,\"data\":{}}").requireActivity()
        val sent = server.takeRequest()
        assertEquals("/v1/signup", sent.path)
        assertEquals("visa-1", sent.getHeader("token"))
        val body = JSONObject(sent.body.readUtf8())
        assertEquals("Asha Stores Grocery Kirana 1234 SBIN0001 18.5 73.8", listOf("business_name", "category", "sub_category",
            "account_number", "ifsc", "latitude", "longitude").joinToString(" ") { body.getString(it) })
        assertEquals(ActivityOrderQrAddress::class.java.name, awaitMain { shadowOf(activity).nextStartedActivity?.component }.className)
    }

    @Test
    fun aRefusedSignUpShowsTheServersWordAndCanBeSentAgain() {
        val form = submit("{\"status\":false,\"msg\":\"Shop name taken\"}")
        server.takeRequest()
        val content = form.requireActivity().findViewById<ViewGroup>(android.R.id.content)
        awaitMain { content.children.map { it.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text }.firstOrNull { it == "Shop name taken" } }
        assertTrue(form.confirmButton.isEnabled)
        assertNull(shadowOf(form.requireActivity()).nextStartedActivity)
    }

    @Test
    fun typingTheShopNameLastEnablesConfirm() {
        val form = form()
        form.setCategoryData(Bundle().apply { putString("maincat", "Grocery"); putString("subcat", "Kirana") })
        form.tncCheck.performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertFalse(form.confirmButton.isEnabled)
        form.shopNameInput.setText("Asha Stores")
        assertTrue(form.confirmButton.isEnabled)
    }

    @Test
    fun bankDetailsMissingAPartAreDroppedAndSignInOpens() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.ACCESS_FINE_LOCATION")
        PreferenceStore.getInstance().putString("user_bank_details", "{\"bank\":\"SBI\"}")
        val activity = Robolectric.buildActivity(ActivityRegistration::class.java).setup().get()
        assertEquals(ActivityLogin::class.java.name, awaitMain { shadowOf(activity).nextStartedActivity?.component }.className)
        assertEquals("", PreferenceStore.getString("user_bank_details", ""))
        assertTrue(activity.isFinishing)
    }
}
