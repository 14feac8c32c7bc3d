/*
 * Holds the home screen's navigation bars, floating button, global settings and widget list, and
 * flattens them into an Android Parcel. Writing and reading follow one fixed order: four nullable
 * beans, each behind a 0/1 presence flag, then a count-prefixed widget list, then the isCache flag
 * as an int. Any field that is added or moved must change writeToParcel and the Parcel constructor
 * together, or every later field reads shifted bytes.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.dorvavo.app2.appUseCases.v2.widgets.BaseWidgetData
import com.dorvavo.app2.appUseCases.v2.widgets.FabBean

data class HomeBean(
    val bottomNav: BottomNavBean? = null,
    val floatingWidget: FabBean? = null,
    val globalSettings: GlobalSettingsBean? = null,
    val topNav: TopNavBean? = null,
    val presentation: List<BaseWidgetData> = emptyList(),
    val isCache: Boolean
) : Parcelable {
    // Nullable beans are stored as a presence flag followed by their own parcel data
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else BottomNavBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<FabBean>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else GlobalSettingsBean.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else parcelableCreator<TopNavBean>().createFromParcel(parcel),
        mutableListOf<BaseWidgetData>().apply {
            // Reads the count written by writeToParcel; when presentation was empty this is 0 and
            // the list stays empty.
            repeat(parcel.readInt()) {
                // Each item carries its concrete class, which is resolved with this class's
                // loader; a null result is skipped, so the rebuilt list can be shorter than the
                // count.
                parcel.readParcelable<BaseWidgetData>(HomeBean::class.java.classLoader)
                    ?.let { add(it) }
            }
        },
        parcel.readInt() != 0
    )

    /**
     * The order must match the Parcel constructor: bottomNav, floatingWidget, globalSettings,
     * topNav, the list, then isCache.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (bottomNav == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bottomNav.writeToParcel(parcel, flags)
        }
        if (floatingWidget == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            floatingWidget.writeToParcel(parcel, flags)
        }
        if (globalSettings == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            globalSettings.writeToParcel(parcel, flags)
        }
        if (topNav == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            topNav.writeToParcel(parcel, flags)
        }
        parcel.writeInt(presentation.size)
        presentation.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeInt(if (isCache) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeBean> {
            override fun createFromParcel(parcel: Parcel): HomeBean {
                return HomeBean(parcel)
            }

            override fun newArray(size: Int): Array<HomeBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
