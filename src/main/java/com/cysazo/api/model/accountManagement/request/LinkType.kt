/*
 * Names the two link types; LinkAccountRequest defaults to MOBILE.
 */
package com.cysazo.api.model.accountManagement.request

enum class LinkType {
    MOBILE,
    AADHAAR
}
