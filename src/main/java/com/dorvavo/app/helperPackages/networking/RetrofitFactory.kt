/*
 * Builds Retrofit instances that share one Gson converter, one RxJava2 call adapter and one base
 * OkHttpClient, each with one-minute connect, write and read timeouts. Callers pass authenticated
 * to add HeaderInterceptor. Pinning interceptors are added when the security configuration turns
 * on API pinning.
 */
package com.dorvavo.app.helperPackages.networking

import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.security.network.config.Config
import com.dorvavo.app2.helperPackages.security.network.config.Whitelist
import com.dorvavo.app2.helperPackages.security.network.interceptor.SslPinningInterceptor
import com.google.gson.Gson
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL
import java.util.concurrent.TimeUnit

object RetrofitFactory {

    @JvmField
    val httpClient = OkHttpClient()

    @JvmField
    val retrofitBuilder: Retrofit.Builder = Retrofit.Builder()
        .addConverterFactory(GsonConverterFactory.create(Gson()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())

    @JvmStatic
    fun createRetrofit(baseUrl: String) = buildRetrofit(baseUrl, false)

    @JvmStatic
    @Synchronized
    fun buildRetrofit(baseUrl: String, authenticated: Boolean): Retrofit {
        // Retrofit.Builder.baseUrl changes the shared builder and returns it, so @Synchronized
        // stops another caller's base URL from replacing this one before build() runs.
        val retrofitBuilder = retrofitBuilder.baseUrl(baseUrl)
        val timeOut:Long = 1
        // newBuilder shares the base client's connection pool and dispatcher, while interceptors
        // added here stay on this client only.
        val httpClientBuilder = httpClient.newBuilder()
            .connectTimeout(timeOut, TimeUnit.MINUTES)
            .writeTimeout(timeOut, TimeUnit.MINUTES)
            .readTimeout(timeOut, TimeUnit.MINUTES)

        if (authenticated)
            httpClientBuilder.addInterceptor(HeaderInterceptor(baseUrl))
        if (AppConfigurationManager.getSecurityConfiguration()?.sslPiningConfiguration?.apiPining == true) {
            httpClientBuilder.addInterceptor(SslPinningInterceptor())
            val host = URL(baseUrl).host
            // Certificates are looked up by the full base URL string, not the host, so the key
            // must match exactly, trailing slash included.
            val certificate = Whitelist.staticCertificates[baseUrl]
            if (certificate == null || httpClientBuilder.certificatePinner(
                    Config.createCertificatePinner(host, certificate)
                ) == null) {

                // The failure reporter is only constructed here, it is not run
                SslPinFailureReporter(baseUrl)
            }
        }
        return retrofitBuilder.client(httpClientBuilder.build()).build()
    }

    @JvmStatic
    fun createAuthRetrofit(baseUrl: String) = buildRetrofit(baseUrl, true)
}
