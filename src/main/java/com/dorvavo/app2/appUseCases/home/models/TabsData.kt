/*
 * Describes one tab, read from JSON through Gson's serialized names and passed between Android
 * components as a Parcelable. writeToParcel and createFromParcel must keep the same field order,
 * because a Parcel is read strictly in the order it was written. Each nullable nested object is
 * written after a 0/1 flag that says whether it is present. deeplinkTag has no serialized name, so
 * Gson matches it by its field name.
 */
package com.dorvavo.app2.appUseCases.home.models

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.dorvavo.app2.appUseCases.v2.beans.BackgroundBean
import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent
import com.google.gson.annotations.SerializedName

data class TabsData(

    @SerializedName("title")
    val title: String? = null,

    @SerializedName("imgUrl")
    val imgUrl: String? = null,

    @SerializedName("isHomeType")
    val isHomeType: Boolean = false,

    @SerializedName("deeplink")
    val deeplink: String? = null,

    @SerializedName("url")
    val url: String? = null,

    @SerializedName("color")
    val color: String? = null,

    @SerializedName("bgColor")
    val bgColor: BackgroundBean? = null,

    @SerializedName("event")
    val event: WidgetClickEvent? = null,

    @SerializedName("textColor")
    val textColor: String? = null,

    @SerializedName("iconClickUrl")
    val iconClickUrl: String? = null,

    @SerializedName("onClickTxtColor")
    val onClickTxtColor: String? = null,

    @SerializedName("onClickHighlightColor")
    val onClickHighlightColor: String? = null,

    @SerializedName("onClickText")
    val onClickTxt: String? = null,

    val deeplinkTag: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(imgUrl)
        // Stored as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(if (isHomeType) 1 else 0)
        parcel.writeString(deeplink)
        parcel.writeString(url)
        parcel.writeString(color)
        // A 0 flag tells createFromParcel to return null without calling BackgroundBean's creator,
        // so no nested bytes are read for an absent value.
        if (bgColor == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bgColor.writeToParcel(parcel, flags)
        }
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // This is read back through parcelize's parcelableCreator, so WidgetClickEvent's own
            // write and read must agree.
            event.writeToParcel(parcel, flags)
        }
        parcel.writeString(textColor)
        parcel.writeString(iconClickUrl)
        parcel.writeString(onClickTxtColor)
        parcel.writeString(onClickHighlightColor)
        parcel.writeString(onClickTxt)
        // Any new field has to be added at the same position in this method and in
        // createFromParcel.
        parcel.writeString(deeplinkTag)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<TabsData> {
        override fun createFromParcel(parcel: Parcel): TabsData {
            return TabsData(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else BackgroundBean.CREATOR.createFromParcel(
                    parcel
                ),
                if (parcel.readInt() == 0) null else parcelableCreator<WidgetClickEvent>().createFromParcel(
                    parcel
                ),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<TabsData?> {
            return arrayOfNulls(size)
        }
    }
}
