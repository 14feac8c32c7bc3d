/*
 * Builds OkHttp clients that add protection layers on top of a shared BASIC-level logging
 * interceptor. The optional layers are an https-only scheme check, a host check against the three
 * dashboard domains in Whitelist, and a certificate pinner for one host and pin pair. Each factory
 * call creates a new client with fresh interceptor instances, so no state is shared between
 * clients. OkHttp runs application interceptors in the order they are added, and pin checks happen
 * during the TLS handshake, after every interceptor has let the request through.
 */
package com.dorvavo.app2.helperPackages.security.network.config

import com.dorvavo.app2.helperPackages.security.network.interceptor.DomainWhitelistInterceptor
import com.dorvavo.app2.helperPackages.security.network.interceptor.SchemeWhitelistInterceptor
import okhttp3.CertificatePinner
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

object Config {

    /**
     * Requests pass only when their host equals one of these domains or is a subdomain of one.
     */
    private fun createDomainWhitelistInterceptor(): DomainWhitelistInterceptor {
        return DomainWhitelistInterceptor(
            arrayOf(
                Whitelist.DOMAIN_PAYMENT_DASHBOARD,
                Whitelist.DOMAIN_BANKING_DASHBOARD,
                Whitelist.DOMAIN_LOANS_DASHBOARD
            )
        )
    }

    /**
     * BASIC logs the request line and the response status, size and timing, but no headers or
     * bodies.
     */
    private fun createLoggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BASIC

        return logging
    }

    private fun createSchemeWhitelistInterceptor(): SchemeWhitelistInterceptor {
        return SchemeWhitelistInterceptor(arrayOf(Whitelist.SCHEME_HTTPS))
    }

    /**
     * OkHttp expects a pin in the form "sha256/" plus base64, and its builder rejects pins without
     * a recognised hash prefix. The pattern may be an exact host or a wildcard pattern such as
     * "*.host".
     */
    fun createCertificatePinner(domainName: String, pin: String): CertificatePinner {
        val builder = CertificatePinner.Builder()

        return builder.add(domainName, pin).build()
    }

    fun createInsecureOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder().addInterceptor(createLoggingInterceptor()).build()
    }

    /**
     * Pins only hosts that match domainName and leaves other hosts unpinned; it applies no scheme
     * or host whitelist.
     */
    fun createPinningOnlyOkHttpClient(domainName: String, pin: String): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor())
            .certificatePinner(createCertificatePinner(domainName, pin))
            .build()
    }

    fun createSecureOkHttpClient(domainName: String, pin: String): OkHttpClient {
        // The scheme check runs before the domain check, so an http URL to a whitelisted host
        // fails with the scheme message.
        return OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor())
            .addInterceptor(createSchemeWhitelistInterceptor())
            .addInterceptor(createDomainWhitelistInterceptor())
            .certificatePinner(createCertificatePinner(domainName, pin))
            .build()
    }

    fun createWhitelistingOnlyOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(createLoggingInterceptor())
            .addInterceptor(createSchemeWhitelistInterceptor())
            .addInterceptor(createDomainWhitelistInterceptor())
            .build()
    }
}
