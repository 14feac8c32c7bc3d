/*
 * Converts a home-screen HomeResponse into a HomeBean for display. mapToHomeBean is the only
 * public entry point: it calls the private helpers for the widget list, top navigation, floating
 * widget and bottom navigation, and each helper reads its own part of the response. It then
 * assembles those results with the global settings and the cache flag. The class has no fields, so
 * nothing is kept between calls and one instance can map any number of responses. Null parts of
 * the response are carried into the bean as nulls rather than rejected.
 */
package com.dorvavo.app2.appUseCases.v2.mapper

import com.dorvavo.app2.appUseCases.home.models.TabsData
import com.dorvavo.app2.appUseCases.v2.beans.BottomNavBean
import com.dorvavo.app2.appUseCases.v2.beans.Drawer
import com.dorvavo.app2.appUseCases.v2.beans.GlobalSettingsBean
import com.dorvavo.app2.appUseCases.v2.beans.Help
import com.dorvavo.app2.appUseCases.v2.beans.HomeBean
import com.dorvavo.app2.appUseCases.v2.beans.NotificationCta
import com.dorvavo.app2.appUseCases.v2.beans.TopNavBean
import com.dorvavo.app2.appUseCases.v2.beans.Vernacular
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.dorvavo.app2.appUseCases.v2.models.home.BottomNavModel
import com.dorvavo.app2.appUseCases.v2.models.home.HomeResponse
import com.dorvavo.app2.appUseCases.v2.models.home.TopNavModel
import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.appUseCases.v2.widgets.FabBean
import com.dorvavo.app2.helperPackages.utils.logOnFirebase

class HomeMapper {

    /**
     * Builds the top bar from four views found by fixed position: index 0 is the drawer, 1 the
     * notification button, 2 the vernacular button and 3 help. From each view it takes the
     * eventTag as the click event name, plus the viewId. Only the first element of each view
     * supplies the title, icon, deeplink and colour. A null topNav, views list, view or element
     * makes the matching fields null.
     */
    private fun transformTopNav(it: TopNavModel?): TopNavBean {
        val drawerElement = it?.views?.get(0)?.elements?.firstOrNull()
        val notificationElement = it?.views?.get(1)?.elements?.firstOrNull()
        val helpElement = it?.views?.get(3)?.elements?.firstOrNull()
        val vernacularElement = it?.views?.get(2)?.elements?.firstOrNull()

        val drawerViewGroupId = it?.views?.get(0)?.eventTag
        val drawerViewId = it?.views?.get(0)?.viewId
        val notificationViewGroupId = it?.views?.get(1)?.eventTag
        val notificationViewId = it?.views?.get(1)?.viewId
        val vernacularViewGroupId = it?.views?.get(2)?.eventTag
        val vernacularViewId = it?.views?.get(2)?.viewId
        val helpViewGroupId = it?.views?.get(3)?.eventTag
        val helpViewId = it?.views?.get(3)?.viewId
        // The section colour comes from the top nav's own background, while the drawer and help
        // take theirs from the element's base colour. Notification and vernacular get only an
        // event, an icon and a deeplink.
        return TopNavBean(
            sectionBgColor = it?.background?.value,
            drawer = Drawer(
                event = WidgetClickEvent(
                    eventName = drawerViewGroupId, viewId = drawerViewId, drawerElement?.elementId
                ), title = drawerElement?.title?.toTextBean(),
                bgColor = drawerElement?.background?.base?.value,
                null
            ),
            notificationCta = NotificationCta(
                event = WidgetClickEvent(
                    eventName = notificationViewGroupId,
                    viewId = notificationViewId,
                    notificationElement?.elementId
                ),
                icon = notificationElement?.icon?.url,
                deeplink = notificationElement?.cta?.onClickAction?.value
            ), vernacular = Vernacular(
                event = WidgetClickEvent(
                    eventName = vernacularViewGroupId,
                    viewId = vernacularViewId,
                    vernacularElement?.elementId
                ),
                icon = vernacularElement?.icon?.url,
                deeplink = vernacularElement?.cta?.onClickAction?.value
            ), help = Help(
                event = WidgetClickEvent(
                    eventName = helpViewGroupId, viewId = helpViewId, helpElement?.elementId
                ), icon = helpElement?.icon?.url,
                text = helpElement?.title?.toTextBean(),
                deeplink = helpElement?.cta?.onClickAction?.value,
                bgColor = helpElement?.background?.base?.value
            )
        )
    }

    /**
     * Delegates to PresentationListMapper and copies its output into a fresh list. If that call
     * throws, the exception is logged and an empty list is returned. A bad presentation section
     * then leaves the home screen without widgets, but the navigation bars are still built.
     */
    private fun transformWidgetList(
        it: HomeResponse, ignoreWidgetSuccess: Boolean
    ): ArrayList<BaseWidgetData?> {
        val widgets = ArrayList<BaseWidgetData?>()
        try {
            widgets.addAll(
                PresentationListMapper().transformWidgetList(
                    it.presentation, ignoreWidgetSuccess
                )
            )
        } catch (e: Exception) {
            e.logOnFirebase()
        }
        return widgets
    }

    /**
     * Flattens every element of every bottom-nav view into one tab list, in view order and then
     * element order. Tabs from the first view (index 0) are marked isHomeType; for example, views
     * with 2 and 1 elements give 3 tabs, and the first two are home-type. Each tab reuses the
     * section background. It takes both color and textColor from the title colour, and both
     * onClick colours from the cta text colour.
     */
    private fun transformBottomNav(bottomNav: BottomNavModel?): BottomNavBean {
        // The local eventTag holds the first view's viewId, and viewId holds its eventTag. The tab
        // events swap them back, so each tab's eventName is the first view's eventTag. All tabs
        // share these first-view values, including tabs that come from later views.
        val eventTag = bottomNav?.views?.firstOrNull()?.viewId
        val viewId = bottomNav?.views?.firstOrNull()?.eventTag
        val tabs = arrayListOf<TabsData>()
        bottomNav?.views?.forEachIndexed { index, viewModel ->
            viewModel?.elements?.forEach { elementModel ->
                tabs.add(
                    TabsData(
                        title = elementModel?.title?.text,
                        imgUrl = elementModel?.icon?.url,
                        isHomeType = index == 0,
                        deeplink = elementModel?.cta?.onClickAction?.value,
                        color = elementModel?.title?.colour,
                        bgColor = bottomNav.background?.toBackgroundBean(),
                        event = WidgetClickEvent(
                            eventName = viewId, viewId = eventTag, elementId = elementModel?.elementId
                        ), textColor = elementModel?.title?.colour, iconClickUrl = elementModel?.cta?.icon,
                        onClickTxtColor = elementModel?.cta?.textColour, onClickHighlightColor = elementModel?.cta?.textColour,
                        onClickTxt = elementModel?.cta?.text, deeplinkTag = elementModel?.cta?.onClickAction?.deeplinkTag
                    )
                )
            }
        }
        // The subtype is read from the first view; an empty or null views list gives no subtype.
        return BottomNavBean(
            sectionBackground = bottomNav?.background?.toBackgroundBean(),
            tabList = tabs,
            event = eventTag,
            subWidgetTypeBean = bottomNav?.views
                ?.firstOrNull()?.subtype?.toSubWidgetType()
        )
    }

    private fun transformFloatingWidget(it: HomeResponse): FabBean? {
        return it.floatingWidget?.toFabBean()
    }

    fun mapToHomeBean(it: HomeResponse, ignoreWidgetSuccess: Boolean): HomeBean {
        val transformWidgetList = transformWidgetList(it, ignoreWidgetSuccess)
        val topNavBean = transformTopNav(it.topNav)
        val fab = transformFloatingWidget(it)
        val bottomNavBean = transformBottomNav(it.bottomNav)
        // A missing cachedData flag counts as not cached.
        val cacheData = it.cachedData ?: false
        // globalSettings stays null when the response has none; otherwise its font and mapped
        // background are copied. Null entries in the widget list are dropped by filterNotNull
        // before it becomes the presentation list.
        return HomeBean(bottomNav = bottomNavBean, floatingWidget = fab,
            globalSettings = it.globalSettings?.let { g -> GlobalSettingsBean(g.font, g.backgroundModel?.toBackgroundBean()) },
            topNav = topNavBean, presentation = transformWidgetList.filterNotNull(), isCache = cacheData)
    }
}
