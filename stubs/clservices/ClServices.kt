package clservices

import android.content.Context
import android.util.Base64
import org.json.JSONObject
import java.security.SecureRandom

/**
 * Stand-in for the UPI common library (PIN capture), which no registry serves. It connects at
 * once, makes random challenges and registers an app whose token and mobile number are given.
 * Its PIN pad cannot be shown here: every capture answers that the user cancelled.
 */
class ClServices private constructor(private val context: Context) {

    private var registeredToken: String? = null

    /** A fresh random challenge for the device, in Base64. */
    fun getChallenge(type: String, deviceId: String): String {
        val bytes = ByteArray(32)
        SecureRandom().nextBytes(bytes)
        return Base64.encodeToString(bytes, Base64.NO_WRAP)
    }

    /** Registers the app under the token; false when the token or the mobile number is empty. */
    fun registerApp(token: String, mobile: String, deviceId: String): Boolean {
        if (token.isEmpty() || mobile.isEmpty()) return false
        registeredToken = token
        return true
    }

    /** Captures the credentials named by credAllowed; answers (captured, null) or (null, error code). */
    fun getCredential(keyXml: String, credAllowed: String, info: JSONObject, result: (JSONObject?, String?) -> Unit) {
        result(null, if (registeredToken == null) ERROR_NOT_REGISTERED else ERROR_CANCELLED)
    }

    companion object {
        const val ERROR_CANCELLED = "USER_ABORTED"
        const val ERROR_NOT_REGISTERED = "NOT_REGISTERED"

        fun connect(context: Context, onConnected: (ClServices) -> Unit, onError: (String) -> Unit) =
            onConnected(ClServices(context.applicationContext ?: context))
    }
}
