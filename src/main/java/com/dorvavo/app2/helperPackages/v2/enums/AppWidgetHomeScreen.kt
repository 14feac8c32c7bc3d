/*
 * Names two app-widget home screens, each carrying a lowercase string key.
 */
package com.dorvavo.app2.helperPackages.v2.enums

enum class AppWidgetHomeScreen(val displayName: String) {
    QR_CODE("qr_code"), TRANSACTIONS("transactions")
}
