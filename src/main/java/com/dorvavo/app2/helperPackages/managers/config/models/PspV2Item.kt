package com.dorvavo.app2.helperPackages.managers.config.models

/**
 * A UPI app offered for a payment, and the largest amount it is offered for.
 */
data class PspV2Item(
    val packageName: String? = null,
    val limit: String? = null
)
