package config

import sdk.annotation.FieldMarker
import paywall.PaywallInfo

/**
 * Plain fields with no synchronization; they start disabled, not ready and empty.
 */
internal object SdkState {
    @FieldMarker
    var isEnabled: Boolean = false
    @FieldMarker
    var isReady: Boolean = false

    @FieldMarker
    var instance: PaywallInfo? = null
}
