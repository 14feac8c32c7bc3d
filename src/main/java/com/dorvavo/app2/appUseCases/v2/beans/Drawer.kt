/*
 * Holds a drawer entry: click event, title text, background colour and deeplink. Gson reads it
 * from JSON by the key names, and it is carried between components as a Parcelable, with the
 * constructor reading back exactly what writeToParcel wrote.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

@Keep
data class Drawer(
    @SerializedName("event")
    val event: WidgetClickEvent? = null,
    @SerializedName("title")
    val title: TextBean? = null,
    @SerializedName("bgColor")
    val bgColor: String? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null

) : Parcelable {
    /**
     * Mirrors writeToParcel: a 0/1 flag before each nested Parcelable, then the two strings, which
     * readString returns as null when they were written as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<WidgetClickEvent>().createFromParcel(
            parcel
        ),
        if (parcel.readInt() == 0) null else TextBean.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The flag tells the reader whether nested data follows. Writing 1 without the object's data,
     * or the data without the flag, shifts every later read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (event == null) {
                writeInt(0)
            } else {
                writeInt(1)
                event.writeToParcel(this, flags)
            }
            if (title == null) {
                writeInt(0)
            } else {
                writeInt(1)
                title.writeToParcel(this@with, flags)
            }
            writeString(bgColor)
            writeString(deeplink)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Drawer> {
        override fun createFromParcel(parcel: Parcel): Drawer {
            return Drawer(parcel)
        }

        override fun newArray(size: Int): Array<Drawer?> {
            return arrayOfNulls(size)
        }
    }
}
