/*
 * Parcelable entry holding an optional icon, deeplink and click event, each null by default.
 */
package com.dorvavo.app2.appUseCases.v2.beans

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import com.dorvavo.app2.appUseCases.v2.models.WidgetClickEvent

@Parcelize
data class Vernacular(
    val event: WidgetClickEvent? = null,
    val icon: String? = null,
    val deeplink: String? = null,
) : Parcelable
