/*
 * Opens manufacturer autostart or background-launch settings screens by building explicit
 * component intents and starting them from the application's current activity. The Asus, Honor,
 * Letv, Nokia and Xiaomi methods first confirm the target package with isPackageExists and then
 * try one component. Oppo and Vivo try a chain of components instead, logging each failure and
 * moving on to the next. When the last attempt throws, autoStartFailure logs the error, sends a
 * not-found message to the WebView callback and shows a toast. When a checked package is missing,
 * the method returns with no callback or toast.
 */
package com.dorvavo.app2.helperPackages.managers.autostartPermission

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.webkit.WebView
import android.widget.Toast
import com.dorvavo.app2.R
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.app2.websupport.generated.WebSupportCallback

object BpAutoStartHandsetBrands {

    private val PACKAGE_XIAOMI_MAIN = "com.miui.securitycenter"
    private val PACKAGE_XIAOMI_COMPONENT = "com.miui.permcenter.autostart.AutoStartManagementActivity"
    private val PACKAGE_LETV_MAIN = "com.letv.android.letvsafe"
    private val PACKAGE_LETV_COMPONENT = "com.letv.android.letvsafe.AutobootManageActivity"
    private val PACKAGE_ASUS_MAIN = "com.asus.mobilemanager"
    private val PACKAGE_ASUS_COMPONENT = "com.asus.mobilemanager.powersaver.PowerSaverSettings"
    private val PACKAGE_HONOR_MAIN = "com.huawei.systemmanager"
    private val PACKAGE_HONOR_COMPONENT = "com.huawei.systemmanager.optimize.process.ProtectActivity"
    private val PACKAGE_OPPO_MAIN = "com.coloros.safecenter"
    private val PACKAGE_OPPO_FALLBACK = "com.oppo.safe"
    private val PACKAGE_OPPO_COMPONENT = "com.coloros.safecenter.permission.startup.StartupAppListActivity"
    private val PACKAGE_OPPO_COMPONENT_B = "com.coloros.safecenter.startupapp.StartupAppListActivity"
    private val PACKAGE_OPPO_COMPONENT_FALLBACK = "com.oppo.safe.permission.startup.StartupAppListActivity"
    private val PACKAGE_OPPO_COMPONENT_FALLBACK_A = "com.coloros.safecenter.startupapp.StartupAppListActivity"
    private val PACKAGE_VIVO_MAIN = "com.iqoo.secure"
    private val PACKAGE_VIVO_FALLBACK = "com.vivo.permissionmanager"
    private val PACKAGE_VIVO_COMPONENT = "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity"
    private val PACKAGE_VIVO_COMPONENT_FALLBACK = "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"
    private val PACKAGE_VIVO_COMPONENT_FALLBACK_A = "com.iqoo.secure.ui.phoneoptimize.BgStartUpManager"
    private val PACKAGE_VIVO_COMPONENT_FALLBACK_B = "com.vivo.permissionmanager"
    private val PACKAGE_NOKIA_MAIN = "com.evenwell.powersaving.g3"
    private val PACKAGE_NOKIA_COMPONENT = "com.evenwell.powersaving.g3.exception.PowerSaverExceptionActivity"

    /**
     * This is the shared final failure path. The same string resource goes to the WebView
     * callback, with webView passed as is even when null, and into a long toast, so the page and
     * the user get the same message.
     */
    private fun autoStartFailure(context: Context, webView: WebView?, e: Exception) {
        logOnFirebase(e)
        WebSupportCallback.onAutostartPermissionCallback(
                webView,
                context.resources.getString(R.string.autostart_permission_not_found)
        )
        Toast.makeText(
                context,
                context.resources.getString(R.string.autostart_permission_not_found),
                Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Scans the installed applications with flags 0 and returns true on the first exact
     * package-name match; an empty list gives false.
     */
    private fun isPackageExists(context: Context, targetPackage: String): Boolean {
        context.packageManager.getInstalledApplications(0)?.forEach { packageInfo ->
            if (packageInfo.packageName == targetPackage) {
                return true
            }
        }
        return false
    }

    // Launches the given settings component from the current activity, if any
    private fun startIntent(context: Context, packageName: String, componentName: String) {
        // Only the component is set. If that activity is absent or not exported,
        // startActivityForResult throws, and the callers' catch blocks depend on that to move on.
        val intent = Intent()
        intent.component = ComponentName(packageName, componentName)
        // Request code 103 is passed through unchanged. When getCurrentActivity returns null, the
        // safe call skips the launch without throwing, so the caller reports neither success nor
        // failure.
        DorvaVoApplication.getCurrentActivity()?.startActivityForResult(intent, 103)
    }

    fun autoStartAsus(webView: WebView?, context: Context) {
        val packageName = PACKAGE_ASUS_MAIN

        // A launch is attempted only when the package is installed; an exception during the launch
        // goes to autoStartFailure.
        if (isPackageExists(context, packageName)){
            try {
                startIntent(context, packageName, PACKAGE_ASUS_COMPONENT)
            }catch (e: Exception) {
                autoStartFailure(context, webView, e)
            }
        }
    }

    fun autoStartHonor(webView: WebView?, context: Context) {
        val packageName = PACKAGE_HONOR_MAIN

        // Follows the same check-then-launch pattern as autoStartAsus, using the HONOR package and
        // activity constants.
        if (isPackageExists(context, packageName)){
            try {
                startIntent(context, packageName, PACKAGE_HONOR_COMPONENT)
            }catch (e: Exception) {
                autoStartFailure(context, webView, e)
            }
        }
    }

    fun autoStartLetv(webView: WebView?, context: Context) {
        val packageName = PACKAGE_LETV_MAIN

        // Follows the same check-then-launch pattern, using the LETV constants.
        if (isPackageExists(context, packageName)){
            try {
                startIntent(context, packageName, PACKAGE_LETV_COMPONENT)
            }catch (e: Exception) {
                autoStartFailure(context, webView, e)
            }
        }
    }

    fun autoStartNokia(webView: WebView?, context: Context) {
        val packageName = PACKAGE_NOKIA_MAIN
        // Follows the same check-then-launch pattern, using the NOKIA constants.
        if (isPackageExists(context, packageName)){
            try {
                startIntent(context, packageName, PACKAGE_NOKIA_COMPONENT)
            }catch (e: Exception) {
                autoStartFailure(context, webView, e)
            }
        }
    }

    fun autoStartOppo(webView: WebView?, context: Context) {
        // Either package being installed is enough to proceed, yet the first launch always targets
        // PACKAGE_OPPO_MAIN. On a device with only PACKAGE_OPPO_FALLBACK, the chain relies on that
        // first launch throwing in order to reach the fallback component.
        if (isPackageExists(context, PACKAGE_OPPO_MAIN) || isPackageExists(context, PACKAGE_OPPO_FALLBACK)){
            try {
                // The application-details settings action is started before the autostart
                // component. If this call throws, the PACKAGE_OPPO_COMPONENT launch is skipped and
                // the fallbacks are tried.
                context.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("com.dorvavo.app")))
                startIntent(context, PACKAGE_OPPO_MAIN, PACKAGE_OPPO_COMPONENT)
            }catch (e: Exception) {
                logOnFirebase(e)
                try {
                    startIntent(context, PACKAGE_OPPO_FALLBACK, PACKAGE_OPPO_COMPONENT_FALLBACK)
                }catch (e1: Exception) {
                    logOnFirebase(e1)
                    try {
                        // The final attempt pairs the main package with
                        // PACKAGE_OPPO_COMPONENT_FALLBACK_A. Only if this also throws is the
                        // failure reported, and the exception passed on is the first one, e.
                        startIntent(context, PACKAGE_OPPO_MAIN, PACKAGE_OPPO_COMPONENT_FALLBACK_A)
                    }catch (e2: Exception) {
                        autoStartFailure(context, webView, e)
                    }
                }
            }
        }
    }

    fun autoStartVivo(webView: WebView?, context: Context) {
        // There is no installed-package check here, so the chain runs on every call. Each later
        // step runs only when the previous startIntent throws.
        try {
            startIntent(context, PACKAGE_VIVO_MAIN, PACKAGE_VIVO_COMPONENT)
        }catch (e: Exception) {
            logOnFirebase(e)
            try {
                startIntent(context, PACKAGE_VIVO_FALLBACK, PACKAGE_VIVO_COMPONENT_FALLBACK)
            }catch (e1: Exception) {
                logOnFirebase(e1)
                try {
                    // The third attempt pairs PACKAGE_VIVO_MAIN with
                    // PACKAGE_VIVO_COMPONENT_FALLBACK_A. If it throws, the first exception, e, is
                    // reported.
                    startIntent(context, PACKAGE_VIVO_MAIN, PACKAGE_VIVO_COMPONENT_FALLBACK_A)
                }catch (e2: Exception) {
                    autoStartFailure(context, webView, e)
                }
            }
        }
    }

    fun autoStartXiaomi(webView: WebView?, context: Context) {
        val packageName = PACKAGE_XIAOMI_MAIN

        // Follows the same check-then-launch pattern. This is the one launcher reached for the
        // redmi, xiaomi and poco brands.
        if (isPackageExists(context, packageName)){
            try {
                startIntent(context, packageName, PACKAGE_XIAOMI_COMPONENT)
            }catch (e: Exception) {
                autoStartFailure(context, webView, e)
            }
        }
    }

}
