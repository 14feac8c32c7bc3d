package com.dorvavo.app2.appUseCases.v2.widget.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.appUseCases.home.fragments.HomeFragment
import com.dorvavo.app2.appUseCases.v2.activity.MerchantProfileActivity
import com.dorvavo.app2.appUseCases.v2.mapper.HomeMapper
import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** The home feed: the home data's sections become the feed's widgets, and a tapped tile opens the screen it names. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class HomeV2AdapterTest {

    private fun View.find(text: String): View? = if (this is TextView && this.text.toString() == text) this else
        (this as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { g.getChildAt(it).find(text) } }

    @Test
    fun aTileOfTheFeedOpensItsScreen() {
        val home = Gson().fromJson("""{"global_settings": {"background": {"type": "COLOUR", "value": "#ffffff"}},
            "floating_widget": {"views": [{"elements": [{"title": {"text": "Help", "colour": "#000000"},
            "background": {"base": {"type": "COLOUR", "value": "#ffffff"}}}]}]}, "presentation": [{"section": "GRID_2", "views": [{"view_id": "v", "subtype": "GRID_G0",
            "elements": [{"element_id": "e", "title": {"text": "Profile"}, "cta": {"on_click_action": {"type": "redirect_to_profile"}}}]}]}]}""",
            HomeResponse::class.java)
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, HomeFragment.newInstance(false, null, HomeMapper().mapToHomeBean(home, false))).commitNow()
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }

        var tile = activity.findViewById<View>(android.R.id.content).find("Profile")!!
        while (!tile.hasOnClickListeners()) tile = tile.parent as View
        tile.performClick()
        assertEquals(MerchantProfileActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun aHomeWhoseBottomBarHasNoViewsStillMaps() {
        val home = Gson().fromJson("""{"bottom_nav": {"views": []}}""", HomeResponse::class.java)
        assertEquals(0, HomeMapper().mapToHomeBean(home, false).bottomNav!!.tabList!!.size)
    }
}
