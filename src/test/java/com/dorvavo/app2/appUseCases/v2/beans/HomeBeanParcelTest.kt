package com.dorvavo.app2.appUseCases.v2.beans

import android.os.Parcel
import com.dorvavo.app2.appUseCases.home.models.TabsData
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home data that the home screen hands to its feed page in the page's arguments. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HomeBeanParcelTest {

    @Test
    fun homeDataSurvivesTheTripThroughAParcel() {
        val tabEvent = WidgetClickEvent("bottom_nav", "v1", "home")
        val home = HomeBean(
            bottomNav = BottomNavBean(
                BackgroundBean(BackgroundTypeBean.COLOR, "#ffffff"),
                listOf(
                    TabsData(title = "Home", isHomeType = true, event = tabEvent),
                    TabsData(title = "Money", deeplink = "dorvavo://web/money", bgColor = BackgroundBean(BackgroundTypeBean.NONE))
                ),
                "v1",
                null
            ),
            topNav = TopNavBean(
                sectionBgColor = "#123456",
                drawer = Drawer(event = WidgetClickEvent("drawer", "v0", "d"), deeplink = "dorvavo://profile"),
                help = Help(event = tabEvent, icon = "https://img/help.png")
            ),
            isCache = true
        )

        val parcel = Parcel.obtain()
        home.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        val read = HomeBean.CREATOR.createFromParcel(parcel)
        parcel.recycle()

        assertEquals(home, read)
    }
}
