/*
 * Creates Retrofit instances that share one Gson, with NewlineStringAdapter registered for String,
 * and an RxJava2 call adapter. Each build derives a fresh OkHttpClient from one shared client and
 * adds the retry interceptor and a header interceptor. When the security configuration enables it,
 * that client also gets certificate pinning for the URL. build(baseUrl) and buildWithAuth reuse
 * and mutate one shared Retrofit.Builder under a lock, while buildForLatLong starts from a new
 * builder each time.
 */
package com.dorvavo.app2.helperPackages.network

import android.content.Context
import com.dorvavo.app2.appUseCases.v2.api.NewlineStringAdapter
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.location.handlers.LocationHandler
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.network.interceptor.ApiRetrialInterceptor
import com.dorvavo.app2.helperPackages.security.network.config.Config
import com.dorvavo.app2.helperPackages.security.network.config.Whitelist
import com.dorvavo.app2.helperPackages.security.network.interceptor.SslPinningInterceptor
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.net.URL
import java.util.concurrent.TimeUnit

object BaseRetrofitBuilder {

    const val CERTIFICATE_NOT_FOUND = "BE_CERTIFICATE_NOT_FOUND"
    private const val TAG = "BaseRetrofitBuilderApp2"

    /**
     * newBuilder copies this client's settings and shares its connection pool and dispatcher, so
     * every derived client reuses the same pools.
     */
    private val okhttpClient = OkHttpClient()

    private val gson: Gson

    private val retrofitBuilder: Retrofit.Builder

    private fun getClient(apiUrl: String, context: Context, isAuthRequired: Boolean): OkHttpClient {
        val client = okhttpClient.newBuilder()
        client.connectTimeout(1, TimeUnit.MINUTES)
        client.writeTimeout(1, TimeUnit.MINUTES)
        client.readTimeout(1, TimeUnit.MINUTES)
        // Added before the header interceptor, so it sits outside it in the chain, and whatever it
        // passes down still gets the headers.
        client.addInterceptor(ApiRetrialInterceptor())
        client.addInterceptor(Interceptor { chain ->
            var originalRequest = chain.request()
            // header() replaces any value already set under the same name; lat and lon become
            // empty strings when no location is known.
            val requestBuilder = originalRequest.newBuilder()
                .header("Content-Type", "application/json")
                .header("platform","0")
                .header("appversion", AppConfigurationManager.versionCode)
                .header("lat",  LocationHandler.currentLocation?.latitude?.toString() ?: "")
                .header("lon", LocationHandler.currentLocation?.longitude?.toString() ?: "")
                .header("locale", VernacularHelper.getLanguage())
            originalRequest = requestBuilder.build()
            if (isAuthRequired) {
                originalRequest = originalRequest.newBuilder()
                    .header("token", AppInfoManager.token)
                    .header("simid", AppInfoManager.simId)
                    .header("deviceid", AppInfoManager.deviceId)
                    .header("installid", AppInfoManager.installId)
                    .build()
            }
            chain.proceed(originalRequest)
        })
        val onSslPiningFailure: () -> Unit = {
            AnalyticsManager.recordEventWithParams(
                "SSL_PINNING_FAILURE",
                mapOf(
                    "error" to CERTIFICATE_NOT_FOUND,
                    "url" to apiUrl
                )
            )
        }
        val config = AppConfigurationManager.securityConfiguration
        // Pinning is skipped when the configuration, its pinning section or the flag is null, as
        // well as when the flag is false.
        config?.sslPiningConfiguration?.apiPining?.let {
            if (it) {
                client.addInterceptor(SslPinningInterceptor())
                // Certificates are looked up by the full apiUrl string but pinned to its host, so
                // the key must match the base URL exactly, trailing slash included.
                val host = URL(apiUrl).host
                // Without a pinned certificate for this url only the failure is reported
                Whitelist.staticCertificates[apiUrl]?.let {
                    client.certificatePinner(Config.createCertificatePinner(host, it))
                } ?: onSslPiningFailure()
            }
        }
        return client.build()
    }

    /**
     * Builds from the shared builder as last configured by build(baseUrl, …), so it reuses that
     * base URL and client; before any such call Retrofit has no base URL and throws
     * IllegalStateException.
     */
    fun build(): Retrofit {
        return retrofitBuilder.build()
    }

    fun buildForLatLong(baseUrl: String, isAuthRequired: Boolean = false): Retrofit {
        return Retrofit.Builder().baseUrl(baseUrl).client(getClient(baseUrl, DorvaVoApplication.context, isAuthRequired))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    fun buildWithAuth(baseUrl: String): Retrofit {
        return build(baseUrl, true)
    }

    fun build(baseUrl: String): Retrofit {
        return build(baseUrl, false)
    }

    /**
     * Synchronized because baseUrl and client are set on the shared builder before build; without
     * the lock, concurrent calls could pair one caller's base URL with another's client.
     */
    @Synchronized
    private fun build(baseUrl: String, isAuthRequired: Boolean = false): Retrofit {
        return retrofitBuilder.baseUrl(baseUrl)
            .client(getClient(baseUrl, DorvaVoApplication.context, isAuthRequired)).build()

    }

    init {
        gson =
            GsonBuilder().registerTypeAdapter(String::class.java, NewlineStringAdapter()).create()
        retrofitBuilder = Retrofit.Builder().addConverterFactory(GsonConverterFactory.create(gson
                ))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    }
}
