package otp

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import java.security.MessageDigest

/**
 * The app's hash keys for the SMS Retriever: for each signing certificate, the first 11 Base64
 * characters of SHA-256 over "package signature". An OTP message that ends with one reaches the app.
 */
object HashKeyProvider {
    @JvmStatic
    fun getHashKeys(context: Context): ArrayList<String> {
        val packageName = context.packageName
        @Suppress("DEPRECATION")
        val signatures = context.packageManager
            .getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures ?: emptyArray()
        val keys = ArrayList<String>()
        for (signature in signatures) {
            val digest = MessageDigest.getInstance("SHA-256")
                .digest("$packageName ${signature.toCharsString()}".toByteArray(Charsets.UTF_8))
            keys.add(Base64.encodeToString(digest.copyOf(9), Base64.NO_PADDING or Base64.NO_WRAP).substring(0, 11))
        }
        return keys
    }
}
