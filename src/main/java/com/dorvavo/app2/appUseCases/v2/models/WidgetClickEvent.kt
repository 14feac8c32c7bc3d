/*
 * Parcelable widget click record; @Parcelize generates the parcel code, so it fits Bundles or
 * Intents.
 */
package com.dorvavo.app2.appUseCases.v2.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class WidgetClickEvent(
  val eventName: String? = null,
  val viewId: String? = null,
  val elementId: String? = null
) : Parcelable
