package com.dorvavo.app2.helperPackages.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import java.nio.charset.StandardCharsets
import java.security.MessageDigest

/**
 * The app's 11-character hash that an SMS must end with for the SMS Retriever to hand it to this
 * app: SHA-256 of "<package> <signing certificate>", first 9 bytes, Base64 without padding.
 */
object ApplicationSignature {
    fun getAppSignature(context: Context = DorvaVoApplication.context): String {
        return try {
            val packageName = context.packageName
            @Suppress("DEPRECATION")
            val signature = context.packageManager
                .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures?.firstOrNull()
                ?: return ""
            val digest = MessageDigest.getInstance("SHA-256")
                .digest("$packageName ${signature.toCharsString()}".toByteArray(StandardCharsets.UTF_8))
            Base64.encodeToString(digest.copyOfRange(0, 9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11)
        } catch (e: Exception) {
            ""
        }
    }
}
