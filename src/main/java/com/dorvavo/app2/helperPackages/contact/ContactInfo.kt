package com.dorvavo.app2.helperPackages.contact

/**
 * A phone contact with a valid Indian mobile number, as handed to the web pages.
 */
data class ContactInfo(
    val id: String,
    val name: String?,
    val number: String
)
