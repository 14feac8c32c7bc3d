/*
 * Holds the constant values that the network layer checks requests against.
 */
package com.dorvavo.app2.helperPackages.security.network.config

object Whitelist {

    /**
     * Compared with HttpUrl.host, which OkHttp stores in lowercase.
     */
    const val DOMAIN_BANKING_DASHBOARD: String = "bank-dashboard.example"
    const val DOMAIN_LOANS_DASHBOARD: String = "loan-dashboard.example"
    const val DOMAIN_PAYMENT_DASHBOARD: String = "payment-dashboard.example"

    /**
     * Compared by exact equality with HttpUrl.scheme, which OkHttp only reports as "http" or
     * "https".
     */
    const val SCHEME_HTTPS: String = "https"

    /**
     * Maps base URLs to a pin in OkHttp's "sha256/..." form. The keys are full URLs with scheme
     * and path, not the bare host names that CertificatePinner patterns take. Several keys share a
     * host, for example the two api-merchant.example entries and the two app-config.example
     * entries. mapOf keeps insertion order, and a repeated key would keep only its last value.
     */
    val staticCertificates : Map<String, String> = mapOf(
        "https://handshake.example/android/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://api-merchant.example/merchant/v1/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://api-merchant.example/merchant/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://loyalty.example/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://loan-marketplace-backend.example/api/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://api-txns.example/merchanttxns/v2/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://lending.example/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://hubble-api.example/api/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://sms-processor-service.example/api/" to  "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://payments-tesseract.example/api/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://api-deposit.example/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://app-config.example/ext/config/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://app-config.example/ext/config/routingprod/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://api-max.example/api/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://merchant-app-experience.example/api/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ=",
        "https://upi-mrt-sdk.example/" to "sha256/OTpIq9LunvZHEIa2ScDbwvbJflbLrDhKPAXAxUhQ9XQ="
        )
}
