/*
 * Parcelable bottom navigation state holding a section background, a tab list, an event string and
 * a sub-widget type. Every nullable field except event is preceded by an int flag, 1 for present
 * and 0 for null, and the list is also preceded by its size. The Parcel constructor must therefore
 * read slots in exactly the order writeToParcel writes them, or every later field is misread.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.dorvavo.app2.appUseCases.home.models.TabsData

data class BottomNavBean(
    val sectionBackground: BackgroundBean?,
    val tabList: List<TabsData>?,
    val event: String?,
    val subWidgetTypeBean: SubWidgetTypeBean?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) BackgroundBean.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) {
            ArrayList<TabsData>().apply {
                repeat(parcel.readInt()) {
                    add(TabsData.CREATOR.createFromParcel(parcel))
                }
            }
        } else null,
        parcel.readString(),
        if (parcel.readInt() != 0) SubWidgetTypeBean.valueOf(parcel.readString()!!) else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (sectionBackground != null) 1 else 0)
        // The background is written inline with no flag of its own beyond the one above, matching
        // the constructor's direct createFromParcel call.
        sectionBackground?.writeToParcel(dest, flags)
        dest.writeInt(if (tabList != null) 1 else 0)
        tabList?.let {
            dest.writeInt(tabList.size)
            it.forEach { tabsData ->
                tabsData.writeToParcel(dest, flags)
            }
        }
        // event takes no flag because writeString and readString already carry null.
        dest.writeString(event)
        dest.writeInt(if (subWidgetTypeBean != null) 1 else 0)
        // The enum travels by its name, so renaming a constant breaks reading older parcels.
        subWidgetTypeBean?.let { dest.writeString(it.name) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomNavBean> {
        override fun createFromParcel(parcel: Parcel): BottomNavBean {
            return BottomNavBean(parcel)
        }

        override fun newArray(size: Int): Array<BottomNavBean?> {
            return arrayOfNulls(size)
        }
    }
}
