/*
 * Keeps two process-wide Boolean flags, both false until set, and a nullable PaywallInfo as static
 * fields.
 */
package config

import sdk.annotation.FieldMarker
import paywall.PaywallInfo

internal object SdkState {
    @FieldMarker
    @JvmField var isEnabled: Boolean = false
    @FieldMarker
    @JvmField var isReady: Boolean = false

    @FieldMarker
    @JvmField var instance: PaywallInfo? = null
}
