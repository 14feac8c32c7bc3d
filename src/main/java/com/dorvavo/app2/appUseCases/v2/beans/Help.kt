/*
 * Holds a help entry: click event, icon, text, deeplink and background colour. Gson maps it from
 * JSON by the key names, and it is carried as a Parcelable whose constructor reads the fields in
 * the order writeToParcel writes them.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

@Keep
data class Help(
    @SerializedName("event")
    val event: WidgetClickEvent? = null,
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("text")
    val text: TextBean? = null,
    @SerializedName("deeplink")
    val deeplink: String? = null,
    @SerializedName("bgColor")
    val bgColor: String? = null
) : Parcelable {
    /**
     * The order is event flag, icon, text flag, deeplink, bgColor. The text flag sits between
     * plain strings, so reading it as a string or skipping it misaligns deeplink and bgColor.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<WidgetClickEvent>().createFromParcel(
            parcel
        ),
        parcel.readString(),
        if (parcel.readInt() == 0) null else TextBean.CREATOR.createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * For example, a Help with only icon set writes 0, the icon string, 0, then two null strings.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            if (event == null) {
                writeInt(0)
            } else {
                writeInt(1)
                event.writeToParcel(this, flags)
            }
            writeString(icon)
            if (text == null) {
                writeInt(0)
            } else {
                writeInt(1)
                text.writeToParcel(this@with, flags)
            }
            writeString(deeplink)
            writeString(bgColor)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Lets the Android framework rebuild Help objects, and arrays of them, from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<Help> {
        override fun createFromParcel(parcel: Parcel): Help {
            return Help(parcel)
        }

        override fun newArray(size: Int): Array<Help?> {
            return arrayOfNulls(size)
        }
    }
}
