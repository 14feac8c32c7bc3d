/*
 * Room row for one consent event, keyed by id, holding its payload string.
 */
package com.dorvavo.app2.helperPackages.datapersistence.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(ONE_PIXEL_CONSENT_EVENT)
data class OnePixelConsentEvent(
    @PrimaryKey
    val id: String,
    val eventData : String
)
