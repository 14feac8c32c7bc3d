/*
 * Holds the table name shared by the entity and its queries.
 */
@file:JvmName("OnePixelConsentEventKt")

package com.dorvavo.app2.helperPackages.datapersistence.entities

const val ONE_PIXEL_CONSENT_EVENT: String = "one_pixel_consent_events"
