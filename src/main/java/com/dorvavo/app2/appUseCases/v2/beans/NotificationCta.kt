package com.dorvavo.app2.appUseCases.v2.beans

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable

import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

/**
 * Data for a notification call-to-action (CTA).
 * @property event The click event to be performed when the CTA is clicked.
 * @property icon The URL of the CTA's icon.
 * @property deeplink The deeplink to be launched when the CTA is clicked.
 */
data class NotificationCta(
    val event: WidgetClickEvent? = null,
    val icon: String? = null,
    val deeplink: String? = null
) : Parcelable {
    /**
     * Reads mirror writeToParcel: a presence flag, the event if the flag is nonzero, then icon and
     * deeplink.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcelableCreator<WidgetClickEvent>().createFromParcel(parcel),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 flag tells the reader whether WidgetClickEvent data follows. writeString accepts
        // null, so the two strings need no flag.
        if (event == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            event.writeToParcel(parcel, flags)
        }
        parcel.writeString(icon)
        parcel.writeString(deeplink)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<NotificationCta> {
            override fun createFromParcel(parcel: Parcel): NotificationCta {
                return NotificationCta(parcel)
            }

            override fun newArray(size: Int): Array<NotificationCta?> {
                return arrayOfNulls(size)
            }
        }
    }
}
