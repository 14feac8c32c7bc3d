/*
 * Holds screen-wide settings: a font TextModel and a BackgroundBean, mapped from JSON and
 * parcelled as two optional nested objects. Each object is preceded by an int flag, 0 when it is
 * null and 1 when its own data follows.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

import com.dorvavo.app2.appUseCases.v2.models.common.TextModel

@Keep
data class GlobalSettingsBean(
    @SerializedName("font")
    val font : TextModel? = null,
    @SerializedName("background")
    val background : BackgroundBean? = null
) : Parcelable {
    /**
     * Reads font before background, matching writeToParcel. A parcel holding only two zeros gives
     * both fields null, the same as the default constructor.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<TextModel>().createFromParcel(parcel),
        if (parcel.readInt() == 0) null else BackgroundBean.CREATOR.createFromParcel(parcel)
    )

    /**
     * With font set and background null, this writes 1, the font's data, then 0.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (font == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            font.writeToParcel(out, flags)
        }

        if (background == null) out.writeInt(0)
        else {
            out.writeInt(1)
            background.writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GlobalSettingsBean> {
        override fun createFromParcel(parcel: Parcel): GlobalSettingsBean {
            return GlobalSettingsBean(parcel)
        }

        override fun newArray(size: Int): Array<GlobalSettingsBean?> {
            return arrayOfNulls(size)
        }
    }
}
