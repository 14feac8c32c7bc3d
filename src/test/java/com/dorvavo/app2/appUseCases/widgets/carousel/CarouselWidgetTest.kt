package com.dorvavo.app2.appUseCases.widgets.carousel

import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication
import com.dorvavo.app.helperPackages.baseClasses.ProvidersTestRunner
import com.dorvavo.app2.appUseCases.v2.beans.SubWidgetTypeBean
import com.dorvavo.app2.appUseCases.v2.beans.TextBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.widget.grid_view.CarouselBean
import com.dorvavo.app2.appUseCases.v2.widget.views.StaffViewAdoptionWidget
import com.dorvavo.app2.appUseCases.v2.widgets.BaseSubWidgetBean
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** A home carousel shows the items of its first item's kind, and all the items of each new bind. */
@RunWith(ProvidersTestRunner::class)
@Config(application = DorvaVoApplication::class)
class CarouselWidgetTest {

    private fun banner(name: String) =
        BaseSubWidgetBean.BannerItemBean(null, SubWidgetTypeBean.BANNER, WidgetClickEvent(), "https://img/$name.png", null)

    @Test
    fun aMixedListShowsOnlyTheItemsOfTheFirstItemsKind() {
        val story = BaseSubWidgetBean.StoryItemBean(null, SubWidgetTypeBean.STORY, WidgetClickEvent(), "", TextBean("t"),
            TextBean("u"), null, "", null, null)
        val adapter = InnerListAdapterFactory().createAdapter(listOf(banner("a"), story, banner("b"))) {}!!
        assertEquals(listOf(banner("a"), banner("b")), adapter.currentList)
    }

    @Test
    fun aCarouselBoundAgainWithMoreBannersShowsThemAll() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val widget = SnapCarouselWidget(controller.setup().get())
        widget.setData(CarouselBean(1, null, null, listOf(banner("a"), banner("b")))) {}
        widget.setData(CarouselBean(1, null, null, listOf(banner("a"), banner("b"), banner("c")))) {}
        val pager = widget.findViewById<ViewPager2>(com.dorvavo.app2.R.id.vpCarousel)
        repeat(50) { if (pager.adapter!!.itemCount != 3) { ShadowLooper.idleMainLooper(); Thread.sleep(20) } }
        assertEquals(3, pager.adapter!!.itemCount)
    }

    @Test
    fun aStaffCardHiddenIsGoneAndShownAgainIsVisible() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val widget = StaffViewAdoptionWidget(controller.setup().get())
        widget.hideStaffWidget()
        assertEquals(View.GONE, widget.binding.root.visibility)
        widget.showStaffWidget()
        assertEquals(View.VISIBLE, widget.binding.root.visibility)
    }
}
