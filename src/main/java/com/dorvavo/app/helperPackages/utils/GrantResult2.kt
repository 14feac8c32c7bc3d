/*
 * Value types for the outcome of a permission request: GrantResult holds whether access was
 * granted and whether it was granted just now, and GrantResult2 adds the request code.
 */
package com.dorvavo.app.helperPackages.utils

open class GrantResult(
    @JvmField val granted: Boolean = true,
    @JvmField val freshGrant: Boolean = false
) {
    /**
     * Only the two flags are compared. Since any GrantResult qualifies, a GrantResult2 equals a
     * GrantResult with the same flags, whatever its requestCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GrantResult) return false

        if (granted != other.granted) return false
        if (freshGrant != other.freshGrant) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: granted=true and freshGrant=false give 31*1+0 = 31.
        var result = if (granted) 1 else 0
        result = 31 * result + (if (freshGrant) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "GrantResult(granted=$granted, freshGrant=$freshGrant)"
    }
}

/** The answer to a permission request made through PermissionHelper, with the request's code. */
class GrantResult2(
    granted: Boolean,
    @JvmField val requestCode: Int,
    freshGrant: Boolean = false
) : GrantResult(granted, freshGrant)
