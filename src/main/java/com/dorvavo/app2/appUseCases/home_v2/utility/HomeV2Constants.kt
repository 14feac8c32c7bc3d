/*
 * Groups default values for custom views under nested objects; the other three nested objects hold
 * no members.
 */
package com.dorvavo.app2.appUseCases.home_v2.utility

object HomeV2Constants {
    object AllProductsConstants

    object MerchantProfileConstants

    object HomeConstants

    object CustomViews {
        const val DEFAULT_STRING = ""
        const val DEFAULT_INT = -1
        const val DEFAULT_VISIBILITY = false
        const val DEFAULT_ENABLE = false
    }
}
