/*
 * Describes a click action as a required ClickTypeBean plus an optional value, deeplink tag and
 * WidgetClickEvent. It round-trips through an Android Parcel in a fixed order: type, value,
 * deeplinkTag, then a 0/1 flag before the event.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

data class OnClickActionBean(
    val type: ClickTypeBean,
    val value: String? = null,
    val deeplinkTag: String? = null,
    val widgetClickEvent: WidgetClickEvent? = null
) : Parcelable {
    /**
     * The type is read back by its constant name; a null string throws on !!, and a name not in
     * ClickTypeBean makes valueOf throw IllegalArgumentException.
     */
    constructor(parcel: Parcel) : this(
        ClickTypeBean.valueOf(parcel.readString()!!),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcelableCreator<WidgetClickEvent>().createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(value)
        parcel.writeString(deeplinkTag)
        if (widgetClickEvent == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            widgetClickEvent.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OnClickActionBean> {
            override fun createFromParcel(parcel: Parcel): OnClickActionBean {
                return OnClickActionBean(parcel)
            }

            override fun newArray(size: Int): Array<OnClickActionBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
