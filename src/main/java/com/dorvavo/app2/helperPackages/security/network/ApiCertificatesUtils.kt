/*
 * Fetches a public-key hash for each listed base URL through CertificateExtractor, one after
 * another, and records it in a map keyed by the URL string. Hosts containing the production domain
 * share one cached hash, which is fetched only while that cache is empty; every other URL is
 * fetched on its own. extractApiCertificates has to finish before getCertificates holds entries,
 * and getCertificates hands out the same map instance.
 */
package com.dorvavo.app2.helperPackages.security.network

import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import java.net.URL
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

object ApiCertificatesUtils {
    const val FLAVOUR_STAGE = "stage"
    const val FLAVOUR_QA = "qa"
    private const val PROD_DOMAIN = "merchantpay.example"
    private const val STAGE_DOMAIN = "merchantpay-stage.example"
    private const val QA_DOMAIN = "merchantpay-qa.example"
    /**
     * Entries without a scheme make URL() throw. They are still stored, with commonCertificate if
     * the string contains the production domain and with null otherwise.
     */
    private val baseUrls = listOf(
        "https://handshake.merchantpay.example/android/",
        "https://lending.merchantpay.example/",
        "https://api-deposit.merchantpay.example/",
        "https://api-merchant.merchantpay.example/merchant/",
        "https://config.merchantpay.example/ext/config/",
        "https://payments-tesseract.merchantpay.example/api/",
        "https://loyalty.merchantpay.example/",
        "https://sms-processor-service.merchantpay.example/api/",
        "https://hubble-api.merchantpay.example/api/",
        "https://loan-marketplace-backend.merchantpay.example/api/",
        "https://merchant-java.merchantpay.example/merchant/",
        "https://api-txns.merchantpay.example/merchanttxns/v2/",
        "merchant-app-common.merchantpay.example",
        "merchant-app-common.merchantpay-stage.example",
        "merchant-app-common.merchantpay-qa.example",
        "pg.merchantpay-stage.example"
    )


    // APIs on the common domain all use the same certificate
    private val DORVAVO_DOMAIN = PROD_DOMAIN

    /**
     * Stays null or empty after a failed fetch, so the next matching URL tries again.
     */
    private var commonCertificate: String? = null
    private val certificates = HashMap<String, String?>()
    private const val TAG = "ApiCertificatesUtils"
    /**
     * The fetch branch tests the parsed host, while the value stored at the end tests the whole
     * URL string.
     */
    private suspend fun getApiCertificate(url: String){
        var certificate: String? = null
        try {
            val apiUrl = URL(url)
            val domain = apiUrl.host
            if (domain.contains(DORVAVO_DOMAIN)){
                if (commonCertificate.isNullOrEmpty()) {
                    // async followed immediately by await runs the fetch on the IO dispatcher and
                    // suspends this call until it finishes.
                    commonCertificate = CoroutineScope(Dispatchers.IO).async {
                        CertificateExtractor.getPublicKeyHash(url)
                    }.await()
                }
            } else {
                certificate = CoroutineScope(Dispatchers.IO).async{
                    CertificateExtractor.getPublicKeyHash(url)
                }.await()
            }
        } catch (ex: Exception){
            logOnFirebase(ex)
        }

        certificates[url] = if (url.contains(DORVAVO_DOMAIN)){
            commonCertificate
        } else {
            certificate
        }
    }

    suspend fun extractApiCertificates(){
        // The URLs are processed sequentially; each fetch completes before the next starts.
        baseUrls.forEach { url ->
            getApiCertificate(url)
        }
        certificates.toString()
    }

    /**
     * Returns the internal map itself, so any changes the caller makes affect later reads.
     */
    fun getCertificates(): HashMap<String, String?> {
        return certificates
    }
}
