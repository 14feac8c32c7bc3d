/*
 * Turns deeplink strings or URIs into screen launches. The public performAction overloads parse
 * the input and ask getActionIntent for an Intent picked by the URI host, and for "native" links
 * by the last path segment. startScreen then tags the Intent and starts it, either normally or for
 * a result. A few hosts are handled inside getActionIntent itself, which returns null for them, so
 * no Intent reaches startScreen.
 */
package com.dorvavo.app2.helperPackages.managers.deeplink

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.notification.activity.CleverTapNotificationActivity
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import com.dorvavo.app2.appUseCases.v2.activity.AllProductsActivity
import com.dorvavo.app2.appUseCases.v2.activity.MerchantProfileActivity
import com.dorvavo.app2.appUseCases.webview.WebViewActivity
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.isValidString

private const val DorvaVoScheme = "dorvavo"
private const val SelectLanguage = "langselect"
private const val Profile = "profile"
private const val Taltaro = "enachtp"
private const val TaltaroTorvenor = "enachdigio"
private const val EkycVerification = "ekyc"
private const val AllProducts = "all-products"
private const val NotificationHost = "notification"
/**
 * Query keys that make startScreen launch for a result instead of a plain start.
 */
private const val DeeplinkResultCode = "resultCode"
private const val IsActivityForResult = "is_result_enable"
const val Home2Host = "homev2"
const val Native = "native";

object DeeplinkManager {
    private const val DYNAMIC_HTML = "dynamic"
    const val FromDeeplink = "from_deeplink"
    const val SEND_SMS_REQUEST_CODE = 1004
    const val DYNAMIC_KEY = "key"

    /**
     * A missing key gives an empty string rather than null; a present key gives its decoded value.
     */
    private fun getValueForKeyType(deeplink: Uri, keyType: String): String? {
        val parameters = deeplink.queryParameterNames
        return if (parameters.contains(keyType)) {
            deeplink.getQueryParameter(keyType)
        } else {
            ""
        }
    }

    private fun startScreen(context: Context, intent: Intent, deeplink: Uri? = null) {
        intent.putExtra(FromDeeplink, true)
        val resultCodeManager = deeplink?.getQueryParameter(DeeplinkResultCode)
        val isResult = deeplink?.getQueryParameter(IsActivityForResult)
        if (context is Activity && (isResult == "true" || !resultCodeManager.isNullOrEmpty()))
            context.startActivityForResult(intent, 9178)
        else context.startActivity(intent)
    }


    /**
     * A parse failure becomes null, so callers can skip the link instead of catching an exception.
     */
    fun getUri(deeplink: String): Uri? {
        return try {
            Uri.parse(deeplink)
        } catch (ex: Exception) {
            null
        }
    }

    fun getActionIntent(context: Context, deeplinkUri: Uri): Intent? {
        // This runs before the scheme check, so a link with host "dynamic" is accepted under any
        // scheme, as long as its key parameter passes isValidString.
        if (deeplinkUri.host == DYNAMIC_HTML) {
            if (!getValueForKeyType(deeplinkUri, DYNAMIC_KEY).isValidString()) return null
            return Intent(context, WebViewActivity::class.java).putExtra(
                                "extra",
                                CommonUtils.parseDeeplinkUriForQueryParams(deeplinkUri.toString())
                            )
        }

        // Every route below applies only to the dorvavo scheme.
        if (deeplinkUri.scheme != DorvaVoScheme) return null

        when (deeplinkUri.host) {
            SelectLanguage -> return Intent(context, LanguageSelectionActivity::class.java)
            // Starts the screen directly and returns null. From an Activity it uses request code
            // 1501; otherwise it adds FLAG_ACTIVITY_NEW_TASK, which a non-Activity context needs
            // to start an activity.
            NotificationHost -> {
                val intent = Intent(context, CleverTapNotificationActivity::class.java)
                if (context is Activity) {
                    context.startActivityForResult(
                        intent,
                        1501
                    )
                    return null
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
                return null
            }
            // These flows are handled by the first app
            Taltaro, TaltaroTorvenor, EkycVerification -> {
                // Passes the link on only when mApp2Utility is set, then falls through to the
                // final return null.
                AppConfigurationManager.mApp2Utility?.openApp1Deeplink(context, deeplinkUri.toString())
            }
            AllProducts -> return Intent(context, AllProductsActivity::class.java)
            Profile -> return Intent(context, MerchantProfileActivity::class.java)
            "homev2" -> {
                val intent = Intent(context, HomeActivity::class.java)
                intent.data = deeplinkUri
                intent.flags =
                    Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                return intent
            }
            "native" -> {
                return when (deeplinkUri.lastPathSegment) {
                    AllProducts -> {
                        val intent = Intent(context, AllProductsActivity::class.java)
                        intent.data = deeplinkUri
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent
                    }
                    Profile -> {
                        val intent = Intent(context, MerchantProfileActivity::class.java)
                        intent.data = deeplinkUri
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent
                    }
                    SelectLanguage -> {
                        val intent = Intent(context, LanguageSelectionActivity::class.java)
                        intent.data = deeplinkUri
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent
                    }
                    else -> {
                        val intent = Intent(context, HomeActivity::class.java)
                        intent.data = deeplinkUri
                        intent.flags =
                            Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                        intent
                    }
                }
            }
        }

        // Reached for unknown hosts and for links passed to the other app.
        return null
    }

    /**
     * Returns true only when an Intent was built and started. Notification links open a screen but
     * still return false.
     */
    fun performAction(context: Context?, deeplink: Uri?): Boolean {
        if (deeplink == null || context == null) return false
        val actionIntent = getActionIntent(context, deeplink)
        actionIntent ?: return false
        startScreen(context, actionIntent, deeplink)
        return true
    }

    /**
     * Invalid input or a null context is dropped silently, with no result reported.
     */
    fun performAction(context: Context?, deeplink: String?) {
        if (!deeplink.isValidString()) return
        if (context == null) return
        val uri = getUri(deeplink!!) ?: return
        val actionIntent = getActionIntent(context, uri) ?: return
        startScreen(context, actionIntent, uri)
    }
}
