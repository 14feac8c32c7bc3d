/*
 * Parcelable request that groups notification settings with a source string.
 */
package com.dorvavo.app2.appUseCases.common.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationConfigRequest(
    val data: List<NotificationConfig>,
    val source: String
): Parcelable
