/*
 * Carries a required text and an optional color string, and writes both to an Android Parcel, text
 * first and then color.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import android.os.Parcel
import android.os.Parcelable

data class TextBean(
    val text: String,
    val color: String? = null
) : Parcelable {
    /**
     * Reads the fields in write order; the !! throws a NullPointerException if the parcel holds
     * null where text is expected.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(color)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TextBean> {
            override fun createFromParcel(parcel: Parcel): TextBean {
                return TextBean(parcel)
            }

            override fun newArray(size: Int): Array<TextBean?> {
                return arrayOfNulls(size)
            }
        }
    }
}
