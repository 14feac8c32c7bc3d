/*
 * Holds one parsed inbox entry with its text, colors, links and read state ready for display;
 * isRead is mutable, so an entry can be marked read in place.
 */
package com.dorvavo.app2.appUseCases.notification.models

import android.net.Uri

data class InboxMessage(
        val messageId: String,
        val campaignId: String?,
        val title: String?,
        val titleTextColor: String?,
        val body: String?,
        val bodyTextColor: String?,
        var isRead: Boolean,
        val date: Long,
        val imageUrl: String?,
        val actionUrl: Uri?,
        val bannerUrl: String?,
        val background: String?
)
