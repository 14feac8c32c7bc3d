/*
 * When invoked as a no-argument function, records an SSL_PINNING_FAILURE analytics event that
 * names the URL and a BE_CERTIFICATE_NOT_FOUND error.
 */
package com.dorvavo.app.helperPackages.networking

import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager

class SslPinFailureReporter(private val url: String) : () -> Unit {
    override fun invoke() {
        AnalyticsManager.recordEventWithParams(
            "SSL_PINNING_FAILURE",
            mapOf(
                "error" to "BE_CERTIFICATE_NOT_FOUND",
                "url" to url
            )
        )
    }
}
