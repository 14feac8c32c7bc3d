package com.dorvavo.app2.appUseCases.v2.activity

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/**
 * The all-products screen: it shows the products the server lists, and a tapped product opens the screen it names;
 * the profile screen it opens shows the merchant's QR card from the server.
 */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class AllProductsActivityTest {
    companion object {
        /** One server for the run: the app's client keeps the first base URL it is built with. */
        val server = MockWebServer()
    }

    private fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    private fun View.tap(text: String) {
        var view = find(text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
    }

    private fun open(response: MockResponse): AllProductsActivity {
        server.enqueue(response)
        SharedPreferenceManager.save("custom_api_url-MAX_V2_URL", server.url("/api/").toString())
        val activity = Robolectric.buildActivity(AllProductsActivity::class.java).setup().get()
        assertEquals("/api/ui/v1/all-products", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        repeat(50) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
        SharedPreferenceManager.delete("custom_api_url-MAX_V2_URL")
        return activity
    }

    @Test
    fun aTappedProductOpensItsScreenAndAFailedLoadShowsTheError() {
        val failed = open(MockResponse().setResponseCode(500))
        assertEquals(View.VISIBLE, failed.binding.errorLayout.visibility)
        assertEquals(View.GONE, failed.binding.rvProducts.visibility)

        val activity = open(MockResponse().setBody("""{"success": true,
            "data": {"presentation": [{"section": "GRID_2", "views": [{"view_id": "v", "subtype": "GRID_G0", "elements": [
            {"element_id": "e", "title": {"text": "Profile"}, "cta": {"on_click_action": {"type": "redirect_to_profile"}}}]}]}]}}"""))
        activity.binding.rvProducts.tap("Profile")
        assertEquals(MerchantProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    private fun profile(response: MockResponse): MerchantProfileActivity {
        server.enqueue(response)
        SharedPreferenceManager.save("custom_api_url-MAX_V2_URL", server.url("/api/").toString())
        val profile = Robolectric.buildActivity(MerchantProfileActivity::class.java).setup().get()
        assertEquals("/api/ui/v1/profile", server.takeRequest(5, TimeUnit.SECONDS)?.path)
        SharedPreferenceManager.delete("custom_api_url-MAX_V2_URL")
        return profile
    }

    @Test
    fun theProfileScreenShowsTheMerchantsQrFromTheServerOrTheError() {
        val failed = profile(MockResponse().setResponseCode(500)).binding.merchantProfileRv
        awaitMain { failed.takeIf { it.visibility == View.GONE } }
        val profile = profile(MockResponse().setBody("""{"success": true, "data": {"qr_layer": {"business_name": "Ravi Stores",
            "vpas": [{"qr_string": "upi://pay?pa=ravi@bank&pn=Ravi"}, {"qr_string": "upi://pay?pa=ravi2@bank"}]}}}"""))
        val rv = profile.binding.merchantProfileRv
        awaitMain { rv.find("ravi@bank") }
        assertNotNull(rv.find("Ravi Stores"))
        assertNotNull(rv.find("+1"))
        // A language chosen on the language screen reloads the profile in that language.
        profile.binding.vernacularLayout.performClick()
        val language = shadowOf(profile).nextStartedActivityForResult
        assertEquals(LanguageSelectionActivity::class.java.name, language.intent.component!!.className)
        server.enqueue(MockResponse().setResponseCode(500))
        shadowOf(profile).receiveResult(language.intent, Activity.RESULT_OK, null)
        assertEquals("/api/ui/v1/profile", server.takeRequest(5, TimeUnit.SECONDS)?.path)
    }

    @Test
    fun aProfileThatLoadsAfterAFailedLoadIsShownWithItsHelpButton() {
        val profile = profile(MockResponse().setResponseCode(500))
        val rv = profile.binding.merchantProfileRv
        awaitMain { rv.takeIf { it.visibility == View.GONE } }
        profile.binding.vernacularLayout.performClick()
        val language = shadowOf(profile).nextStartedActivityForResult
        // The help button comes without a title colour or a background.
        server.enqueue(MockResponse().setBody("""{"success": true, "data": {"qr_layer": {"business_name": "Ravi Stores",
            "vpas": [{"qr_string": "upi://pay?pa=ravi@bank"}]}, "floating_widget": {"views": [{"elements": [{"title": {"text": "Help"}}]}]}}}"""))
        shadowOf(profile).receiveResult(language.intent, Activity.RESULT_OK, null)
        awaitMain { rv.find("Ravi Stores") }
        assertEquals(View.VISIBLE, rv.visibility)
        assertEquals("Help", profile.binding.fabTitle.text.toString())
    }
}
