/*
 * Holds a call-to-action's icon, text, text colour, background colour, CtaTypeBean kind and
 * optional click action. Gson fills it from JSON using the key names, and Android components pass
 * it as a Parcelable. writeToParcel and the Parcel constructor must mirror each other field by
 * field. The four strings come first; then each nullable nested value gets an int flag, 0 for null
 * or 1 followed by its data.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CtaBean(
    @SerializedName("icon")
    val icon: String? = null,
    @SerializedName("text")
    val text: String? = null,
    @SerializedName("textColor")
    val textColor: String? = null,
    @SerializedName("bgColor")
    val bgColor: String? = null,
    @SerializedName("type")
    val type: CtaTypeBean? = null,
    @SerializedName("clickAction")
    val clickAction: OnClickActionBean? = null,
) : Parcelable {

    /**
     * Reads in exactly the order writeToParcel writes; if the two drift apart, every later field
     * is read from the wrong bytes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if(parcel.readInt() == 0) null else CtaTypeBean.valueOf(parcel.readString()!!),
        if(parcel.readInt() == 0) null else OnClickActionBean.CREATOR.createFromParcel(parcel),

    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(icon)
            writeString(text)
            writeString(textColor)
            writeString(bgColor)
            // For example, type OPEN_DEEPLINK with no clickAction appends 1, "OPEN_DEEPLINK", then
            // 0 after the four strings.
            if (type == null)
                writeInt(0)
            else {
                writeInt(1)
                writeString(type!!.name)
            }

            if (clickAction == null)
                writeInt(0)
            else {
                writeInt(1)
                clickAction!!.writeToParcel(this, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CtaBean> {
        override fun createFromParcel(parcel: Parcel): CtaBean {
            return CtaBean(parcel)
        }

        override fun newArray(size: Int): Array<CtaBean?> {
            return arrayOfNulls(size)
        }
    }
}
