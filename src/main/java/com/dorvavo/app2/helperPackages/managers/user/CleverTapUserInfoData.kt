/*
 * Holds four non-null strings that identify a merchant and their business.
 */
package com.dorvavo.app2.helperPackages.managers.user

data class CleverTapUserInfoData(
    val merchantId: String,
    val mobileNo: String,
    val name: String,
    val businessName: String
)
