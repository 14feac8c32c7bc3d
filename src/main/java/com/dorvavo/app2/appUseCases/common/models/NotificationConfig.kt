/*
 * Parcelable pair of a notification type and its status, so it can be passed in Bundles.
 */
package com.dorvavo.app2.appUseCases.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationConfig(
    val notificationType: String,
    val status: String
) : Parcelable
