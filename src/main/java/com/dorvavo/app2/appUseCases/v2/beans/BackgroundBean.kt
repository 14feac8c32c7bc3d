/*
 * Parcelable background description made of a type and an optional data string. writeToParcel
 * stores the type's name and then the data, and the Parcel constructor reads them back in that
 * same order, so both sides must change together.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import android.os.Parcel
import android.os.Parcelable

data class BackgroundBean(
    val type: BackgroundTypeBean,
    val data: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        BackgroundTypeBean.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(data)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BackgroundBean> {
        override fun createFromParcel(parcel: Parcel): BackgroundBean {
            return BackgroundBean(parcel)
        }

        override fun newArray(size: Int): Array<BackgroundBean?> {
            return arrayOfNulls(size)
        }
    }
}
