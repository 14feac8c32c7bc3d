package com.dorvavo.app.appUseCases.category.ui

import android.Manifest
import android.app.Activity
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.ShadowBPAnalyticsHelper
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app.helperPackages.baseClasses.answersOnMain
import com.dorvavo.app.helperPackages.baseClasses.awaitMain
import com.dorvavo.app.helperPackages.networking.ApiUrls
import java.net.URLDecoder
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The business category: the server's categories are listed, and the category and subcategory picked go back to the sign-up. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class, shadows = [ShadowBPAnalyticsHelper::class],
    instrumentedPackages = ["com.dorvavo.app.helperPackages.analytics"])
class ActivityBusinessCategoryTest {
    companion object {
        /** The category list's answer, when not the list below. */
        var answer: String? = null
        val server = MockWebServer().apply {
            dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) = MockResponse().setBody(
                    if (!URLDecoder.decode(request.body.readUtf8(), "UTF-8").contains("key=businesscategory")) "{}"
                    else answer ?: """{"success":true,"data":[{"cat_name":"food","cat_description":"Food","displayed_as_icon":true,"priority":1,
                    "sub_categories":[{"cat_name":"tea","cat_description":"Tea stall"},{"cat_name":"other","cat_description":"Other"}]}]}""")
            }
        }

        /** Clicks the first row of a list laid out at a fixed size. */
        fun click(list: RecyclerView, id: Int) = awaitMain {
            list.measure(View.MeasureSpec.makeMeasureSpec(320, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 320, 400)
            list.findViewHolderForAdapterPosition(0)
        }.itemView.findViewById<View>(id).performClick()
    }

    /** The category screen, opened with the location it needs. */
    fun start(): ActivityBusinessCategory {
        ApiUrls.setUrl("HANDSHAKE", server.url("/android/").toString())
        answersOnMain()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).setLocationEnabled(true)
        return Robolectric.buildActivity(ActivityBusinessCategory::class.java).setup().get()
    }

    @Test
    fun aFailedFetchShowsTheErrorAndItsRetryFetchesAgain() {
        answer = "{\"success\":false}"
        val activity = start()
        val loader = activity.findViewById<View>(R.id.loader_view)
        awaitMain { loader.findViewById<TextView>(R.id.title_text).text.toString().takeIf { it == "Error" } }
        answer = null
        loader.findViewById<View>(R.id.rl_button).performClick()
        awaitMain { activity.findViewById<RecyclerView>(R.id.list_main_categories).adapter!!.itemCount.takeIf { it == 1 } }
        assertEquals(View.GONE, loader.visibility)
    }

    @Test
    fun thePickedCategoryAndSubcategoryComeBack() {
        val activity = start()
        click(activity.findViewById(R.id.list_main_categories), R.id.tc_category)
        click(activity.findViewById(R.id.all_categories), R.id.container)
        click(awaitMain { activity.supportFragmentManager.findFragmentByTag("FragmentBusinessSubCategory") }
            .requireView().findViewById(R.id.list_categories), R.id.container)

        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val picked = shadowOf(activity).resultIntent.getBundleExtra(ActivityBusinessCategory.CATEGORY_BUNDLE)!!
        assertEquals("food", picked.getString(ActivityBusinessCategory.MAIN_CATEGORY))
        assertEquals("tea", picked.getString(ActivityBusinessCategory.SUB_CATEGORY))
    }
}
