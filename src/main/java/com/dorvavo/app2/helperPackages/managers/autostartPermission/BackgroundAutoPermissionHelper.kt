/*
 * Lowercases Build.BRAND and hands the WebView and Context, unchanged, to the matching
 * BpAutoStartHandsetBrands launcher; an unmatched brand returns with no action.
 */
package com.dorvavo.app2.helperPackages.managers.autostartPermission

import android.content.Context
import android.os.Build
import android.webkit.WebView
import java.util.Locale

/**
 * Opens the manufacturer's autostart settings screen for supported device brands.
 */

object BackgroundAutoPermissionHelper {

    val brandList = listOf("redmi", "xiaomi", "poco", "oppo", "vivo", "honor", "huawei", "letv", "lava")

    private val BRAND_NOKIA = listOf("nokia")
    private val BRAND_VIVO = listOf("vivo")
    private val BRAND_ASUS = listOf("asus")
    private val BRAND_LETV = listOf("letv")
    private val BRAND_HONOR = listOf("honor")
    private val BRAND_OPPO = listOf("oppo")
    /**
     * Three brand strings share one launcher, so a device reporting "poco" or "redmi" goes to
     * autoStartXiaomi.
     */
    private val BRAND_XIAOMI = listOf("redmi", "xiaomi", "poco")

    fun autoStartPermission(webView: WebView?, context: Context) {
        // Lowercasing lets a brand such as "Xiaomi" match the lowercase list entries.
        val manufacturer = Build.BRAND.lowercase(Locale.getDefault())

        // The checks run in order and at most one launcher is called; for example "samsung"
        // matches no list and nothing happens.
        if (true == BRAND_ASUS.contains(manufacturer)) {
            BpAutoStartHandsetBrands.autoStartAsus(webView, context)
        }else if (true == BRAND_XIAOMI.contains(manufacturer)) {
            BpAutoStartHandsetBrands.autoStartXiaomi(webView, context)
        }else if (true == BRAND_LETV.contains(manufacturer)) {
            BpAutoStartHandsetBrands.autoStartLetv(webView, context)
        }else if (true == BRAND_HONOR.contains(manufacturer)) {
            BpAutoStartHandsetBrands.autoStartHonor(webView, context)
        }else if (true == BRAND_OPPO.contains(manufacturer)) {
            BpAutoStartHandsetBrands.autoStartOppo(webView, context)
        }else if (true == BRAND_VIVO.contains(manufacturer)) {
            BpAutoStartHandsetBrands.autoStartVivo(webView, context)
        }else if (true == BRAND_NOKIA.contains(manufacturer)) {
            BpAutoStartHandsetBrands.autoStartNokia(webView, context)
        }
    }

}
