@file:JvmName("SimCardAdapterKt")

package com.dorvavo.app2.appUseCases.onboarding.adapters

import com.dorvavo.app2.R

/**
 * Internal mapping from sim carrier name to corresponding icon resource
 */
private val simCarrierIconMap: Map<String, Int> = mapOf(
    "airtel" to R.mipmap.ic_prop_airtel,
    "bsnl" to R.mipmap.ic_prop_bsnl,
    "jio" to R.mipmap.ic_prop_jio,
    "mtnl" to R.mipmap.ic_prop_mtnl,
    "vi" to R.mipmap.ic_prop_vi,
    "idea" to R.mipmap.ic_prop_vi,
    "voda" to R.mipmap.ic_prop_vi
)

/**
 * Function which matches the incoming network provider to a predefined list of images that
 * ships as a part of the app
 *
 * @param[carrierName] Name of the carrier
 */
internal fun getDrawableId(carrierName: String?): Int {
    // An empty name returns -1. A null name also ends at -1, because no contains check can be
    // true.
    if (carrierName?.isEmpty() == true)
        return -1

    // Matching is a case-insensitive substring check in map order, and the first key found wins.
    for (entry in simCarrierIconMap) {
        if (carrierName?.contains(entry.key, ignoreCase = true) == true)
            return entry.value
    }

    return -1
}
