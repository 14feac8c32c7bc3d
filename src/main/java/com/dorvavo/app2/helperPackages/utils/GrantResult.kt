/*
 * Immutable result holding whether access is granted, freshly granted, or permanently denied.
 */
package com.dorvavo.app2.helperPackages.utils

data class GrantResult(
    @JvmField
    val granted: Boolean,

    @JvmField
    val freshGrant: Boolean = false,

    @JvmField
    val isPermanentlyDenied: Boolean = false
)
