package com.dorvavo.app2.appUseCases.home_v2.widget.views

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorvavo.app.R
import com.dorvavo.app2.appUseCases.v2.beans.AssetBean
import com.dorvavo.app2.appUseCases.v2.beans.AssetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widgets.CrossSellCompanionWidgetBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A cross-sell card of the home feed's grid, filled from the server's bean. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CrossSellCompanionWidgetTest {
    private fun card(icon: AssetBean?) = CrossSellCompanionWidgetBean(null, WidgetClickEvent(), SubWidgetTypeBean.CROSS_SELL_COMPANION_WIDGET,
        null, TextBean("Loans"), icon, null, null, null, null)

    @Test
    fun aCardWithAnUncolouredTitleShowsItAndARebindShowsItsIcon() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val widget = CrossSellCompanionWidget(controller.setup().get())
        widget.setData(card(null)) {}
        widget.setData(card(AssetBean(AssetTypeBean.IMAGE, "https://img.example/i.png"))) {}
        assertEquals("Loans", widget.findViewById<TextView>(com.dorvavo.app2.R.id.titleTextView).text.toString())
        assertEquals(View.VISIBLE, widget.findViewById<View>(com.dorvavo.app2.R.id.ic_txt).visibility)
    }
}
