/*
 * Parcelable data for a top navigation section, where every part is optional and null by default.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the code that writes these fields to a Parcel and reads them back.
 */
@Parcelize
data class TopNavBean(
    val sectionBgColor: String? = null,
    val drawer: Drawer? = null,
    val notificationCta: NotificationCta? = null,
    val vernacular: Vernacular? = null,
    val help: Help? = null,
) : Parcelable
