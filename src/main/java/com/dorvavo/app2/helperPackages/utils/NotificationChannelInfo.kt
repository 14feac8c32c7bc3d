/*
 * Holds the id, name, description and importance used to create one notification channel.
 */
package com.dorvavo.app2.helperPackages.utils

data class NotificationChannelInfo(
    val id: String,
    val name: String,
    val description: String,
    val importance: Int
)
