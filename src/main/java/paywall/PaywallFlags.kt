package paywall

/**
 * Whether the QR order in progress is a re-order, and whether re-orders go through the paywall.
 */
object PaywallFlags {
    @JvmField
    var isReorder = false

    @JvmField
    var isPaywallEnabled = false
}
