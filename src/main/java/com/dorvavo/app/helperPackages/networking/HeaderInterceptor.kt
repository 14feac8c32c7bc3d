/*
 * Adds fixed headers to each request on an authenticated client: session token, JSON content type,
 * platform, app version and entity. It also adds clientName unless the base URL given at
 * construction starts with one fixed prefix.
 */
package com.dorvavo.app.helperPackages.networking

import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class HeaderInterceptor(val baseUrl: String): Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {

        val loginVisaId = UserSessionHelper.getVisaId()

        // header() replaces any value already set under the same name, so these values override
        // ones the request already carried.
        val builder: Request.Builder = chain.request().newBuilder()
            .header("token", AppInfoManager.token)
            .header("Content-Type", "application/json")
            .header("platform", "0")
            .header("appversion", AppConfigurationManager.versionCode)
            .header("Entity", "MERCHANT")

        if (!baseUrl.startsWith("https://api-max.merchantpay.example/")) {
            builder.header("clientName", "PG")
        }
        return chain.proceed(builder.build())
    }
}
