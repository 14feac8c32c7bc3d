/*
 * Fetches a URL with OkHttp on the IO dispatcher and turns the first certificate the server
 * presents into a pin string: "sha256/" followed by the Base64 of the SHA-256 digest of its
 * encoded public key. getPublicKeyHash makes the request and picks out the certificate, and
 * generatePublicKeyHash does the hashing. A failed request, a response without a TLS handshake, or
 * a certificate that is not X.509 gives null instead of an exception.
 */
package com.dorvavo.app2.helperPackages.security.network

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.security.MessageDigest
import java.security.cert.X509Certificate
import java.util.Base64
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

object CertificateExtractor {
    private const val TAG = "CertificateExtractor"


    /**
     * Hashes the encoded public key rather than the whole certificate, so a renewed certificate
     * that keeps the same key gives the same string.
     */
    private fun generatePublicKeyHash(certificate: X509Certificate): String {
        val publicKey = certificate.publicKey
        val hash = MessageDigest.getInstance("SHA-256").digest(publicKey.encoded)

        return "sha256/" + java.util.Base64.getEncoder().encodeToString(hash)
    }


    suspend fun getPublicKeyHash(url: String): String? {
        val client = OkHttpClient()
        val request = Request.Builder().url(url).build()

        // Any exception from the call is caught here and becomes a null response.
        val response = withContext(Dispatchers.IO) {
            try {
                FirebasePerfOkHttpClient.execute(client.newCall(request))
            } catch (e: Exception) {
                e.message
                null
            }
        }

        // use closes the response once the handshake has been read; a plain http URL has no
        // handshake and ends in null.
        val cert = response?.use { it.handshake?.peerCertificates?.firstOrNull() } as? X509Certificate
        return cert?.publicKey?.let { generatePublicKeyHash(cert) }
    }
}
