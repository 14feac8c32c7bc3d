/*
 * Runs the app's launch gate. onCreate checks the package name, fetches the remote configuration,
 * and runs runCreateSetup from that fetch's callback. Setup first runs a chain of security checks,
 * and any hit shows a toast and ends the process with System.exit(0). The checks cover USB
 * debugging, listed process names, files under /data/local/tmp, the native package list, optional
 * RootBeer probes and emulator detection. A launch that survives starts background work, syncs the
 * FCM token and reaches appLaunch, directly or through a biometric prompt. Every check reads
 * ConfigRepository.config, so it relies on the fetch having completed first.
 */
package com.dorvavo.app.appUseCases.splash.activities

import android.Manifest
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.telephony.SubscriptionInfo
import android.widget.Toast

import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.baseClasses.BaseActivity
import com.dorvavo.app.helperPackages.utils.MerchantInfo
import com.dorvavo.app.helperPackages.utils.ListUtils
import com.dorvavo.app.helperPackages.utils.PermissionHelper
import com.dorvavo.app.helperPackages.utils.HelperUtils
import com.dorvavo.app.helperPackages.utils.DeviceInfo
import com.dorvavo.app.helperPackages.utils.AppRouter
import com.dorvavo.app.helperPackages.utils.UserSessionHelper
import com.dorvavo.app.helperPackages.utils.SimInfoUtils
import com.dorvavo.app.helperPackages.utils.syncFcmTokenCoroutine
import com.dorvavo.app.helperPackages.utils.FcmTokenManager
import com.dorvavo.app2.appUseCases.onboarding.activities.LanguageSelectionActivity
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager
import com.dorvavo.app2.helperPackages.base.BackgroundTaskExecutor
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.managers.sim.SimIdManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.security.device.emulatordetection.BpEmulatorDetector
import com.dorvavo.app2.helperPackages.security.device.emulatordetection.DeviceState
import com.dorvavo.app2.helperPackages.security.device.emulatordetection.VerdictSource
import com.dorvavo.app2.helperPackages.security.usbdebugging.BpUsbDebuggingManager
import com.dorvavo.app2.helperPackages.utils.BpBiometricManager
import com.dorvavo.app2.helperPackages.utils.NotificationUtils
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.app2.helperPackages.utils.SimCardUtils
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.dorvavo.widgets.utils.orDefaultBoolean
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.scottyab.rootbeer.RootBeer

import io.branch.referral.Branch

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

import app.config.ConfigRepository
import app.home.HomeRepository
import prefs.PreferenceStore
import splash.SplashPresenter
import splash.SplashStartupTask

/**
 * presenterSplash is assigned only inside runCreateSetup, so it stays null until the configuration
 * has arrived and every security check has passed.
 */
class ActivitySplash : BaseActivity() {

    private var presenterSplash: SplashPresenter? = null

    /**
     * isMyPackage compares packageName against this list, and a build under any other application
     * ID is closed in onCreate before any configuration is fetched.
     */
    private val packages = arrayOf("com.dorvavo.app", "com.dorvavo.app.stage", "com.dorvavo.app.qa")

    // Loads the 'native-lib' library.
    init {
        // Runs for every instance. isLibraryLoaded lives in the companion, so after one successful
        // load, onCreate skips its own retry for the rest of the process. A failed load is logged
        // and leaves the flag false.
        try {
            System.loadLibrary("native-lib")
            isLibraryLoaded = true
        } catch (e: Throwable) {
            logOnFirebase(e)
        }
    }

    /**
     * Implemented in native-lib. If the library never loaded, calling this throws
     * UnsatisfiedLinkError, which getSpeaker catches and treats as an empty list.
     */
    private external fun loanArr(): Array<String?>

    /**
     * True only when packageName exactly equals one of the entries in packages.
     */
    private fun isMyPackage(): Boolean {
        var flag = false
        if (listOf(*packages).contains(packageName)) {
            flag = true
        }
        return flag
    }

    /**
     * Returns true when a running process name exactly equals one of the three listed names; a
     * name that merely contains one does not count. The check is skipped only when the Frida
     * configuration exists and checkFridaCaseFirst is explicitly false, so a missing configuration
     * or null flag still runs it.
     */
    private fun loanCalculator(context: Context): Boolean {
        if (ConfigRepository.config?.securityConfiguration?.fridaDetectionConfiguration != null &&
            ConfigRepository.config?.securityConfiguration?.fridaDetectionConfiguration?.checkFridaCaseFirst == false) {
            return false
        }
        // A null process list is treated as no match rather than as a failure.
        val runningAppProcesses = (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses ?: return false
        val fridaProcesses = listOf("frida", "frida-server", "frida-helper")
        for (next in runningAppProcesses) {
            if (fridaProcesses.contains(next.processName)) {
                return true
            }
        }
        return false
    }

    /**
     * Walks the names returned by loanArr and returns true at the first one calLoanDisperse
     * reports. Only a present root configuration with checkRooted == false turns this off.
     */
    private fun getSpeaker(context: Context): Boolean {
        if (ConfigRepository.config?.securityConfiguration?.rootDetectionConfiguration != null &&
            ConfigRepository.config?.securityConfiguration?.rootDetectionConfiguration?.checkRooted == false) {
            return false
        }
        val loanApps: Array<String?> = try {
            loanArr()
        } catch (e: UnsatisfiedLinkError) {
            e.printStackTrace()
            arrayOf()
        }
        for (s in loanApps) {
            if (calLoanDisperse(context, s)) {
                return true
            }
        }
        return false
    }

    /**
     * Null entries from the native array never count.
     */
    private fun calLoanDisperse(context: Context, str: String?): Boolean {
        if (str == null) {
            return false
        }
        val packageManager = context.packageManager
        return try {
            // A lookup that succeeds and echoes back the requested name counts as a hit. Flag 1 is
            // PackageManager.GET_ACTIVITIES.
            packageManager.getPackageInfo(str, 1).packageName == str
        } catch (e5: PackageManager.NameNotFoundException) {
            !(e5.message?.split(" ")?.get(0).toString() == str)
        } catch (e6: Exception) {
            !(e6.message?.split(" ")?.get(0).toString() == str)
        }
    }

    /**
     * True if either fixed path exists. It is gated by checkFridaCaseSecond the same way
     * loanCalculator is gated by checkFridaCaseFirst.
     */
    private fun desperseLoan(): Boolean {
        if (ConfigRepository.config?.securityConfiguration?.fridaDetectionConfiguration != null &&
            ConfigRepository.config?.securityConfiguration?.fridaDetectionConfiguration?.checkFridaCaseSecond == false) {
            return false
        }
        for (next in listOf(
            "/data/local/tmp/frida", "/data/local/tmp/frida-agent.so")) {
            if (File(next).exists()) {
                return true
            }
        }
        return false
    }

    private fun parseDeeplink(): Uri? {
        if (intent != null) {
            return if (intent.data != null && intent.data.toString().startsWith("dorvavo://")) {
                intent.data
            } else {
                val extras = intent.extras
                if (extras != null) {
                    var string = extras.getString("deeplink")
                    if (string == null) {
                        string = extras.getString("url")
                    }
                    if (string != null && string.startsWith("dorvavo://")) {
                        return Uri.parse(string)
                    }
                }
                null
            }
        }
        return null
    }

    /**
     * Until AppConfigurationManager reports language selection as done, the user is sent to
     * LanguageSelectionActivity tagged with SPLASH_SCREEN as the source instead of to auth.
     */
    fun openAuthScreen() {
        val appRouter = ScreenRouter(this)
        if (AppConfigurationManager.isLanguageSelectionDone()) {
            appRouter.openAuth(true, true)
        } else {
            appRouter.openLanguageSelection(
                null,
                null,
                LanguageSelectionActivity.Companion.SourceScreen.SPLASH_SCREEN
            )
        }
    }

    /**
     * Delegates to BpUsbDebuggingManager's observer unless the USB debugging configuration exists
     * and checkUsbDebugging is explicitly false.
     */
    private fun isLoanEligibilityCheckEnabled(): Boolean {
        if (ConfigRepository.config?.securityConfiguration?.usbDebuggingConfiguration !=null &&
            ConfigRepository.config?.securityConfiguration?.usbDebuggingConfiguration?.checkUsbDebugging == false) {
            return false
        }
        return BpUsbDebuggingManager.getObserver().isLoanEligibilityCheckEnabled()
    }

    /**
     * Runs the checks in a fixed order and stops at the first hit: USB debugging, process names,
     * files, the native package list, then RootBeer. Each hit shows its own toast and calls
     * System.exit(0). The throw that follows guarantees no later code runs even if exit returns.
     */
    @Throws(RuntimeException::class)
    private fun checkForLoanEligibility() {
        if (isLoanEligibilityCheckEnabled()) {
            Toast.makeText(this, getString(R.string.security_alert_usb_debugging), Toast.LENGTH_LONG)
                .show()
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } else if (loanCalculator(this)) {
            Toast.makeText(this, getString(R.string.security_alert_frida_detected), Toast.LENGTH_LONG)
                .show()
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } else if (desperseLoan()) {
            Toast.makeText(this, getString(R.string.security_alert_frida_detected), Toast.LENGTH_LONG)
                .show()
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } else if (getSpeaker(this)) {
            Toast.makeText(this, getString(R.string.security_alert_rooted_device), Toast.LENGTH_LONG)
                .show()
            System.exit(0)
            throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
        } else {
            // Unlike the earlier checks, RootBeer runs only when checkRootedWithRootBeer is
            // explicitly true, so a missing configuration skips it.
            if (ConfigRepository.config?.securityConfiguration?.rootDetectionConfiguration != null &&
                ConfigRepository.config?.securityConfiguration?.rootDetectionConfiguration?.checkRootedWithRootBeer == true) {
                val rootBeer = RootBeer(this)
                // One positive probe is enough. Because || short-circuits, the probes after the
                // first hit are never run.
                if (rootBeer.detectRootManagementApps() || rootBeer.detectPotentiallyDangerousApps() || rootBeer.checkForSuBinary() || rootBeer.checkForBusyBoxBinary()
                    || rootBeer.checkForDangerousProps() || rootBeer.checkForRWPaths() || rootBeer.detectTestKeys() || rootBeer.checkSuExists() || rootBeer.checkForRootNative() || rootBeer.checkForMagiskBinary()
                ) {
                    Toast.makeText(this, getString(R.string.security_alert_rooted_device), Toast.LENGTH_LONG).show()
                    System.exit(0)
                    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
                }
            }

        }
    }
    companion object {

        private const val TAG = "ActivitySplash"

        /**
         * Process-wide flag, shared by every instance's init block and by onCreate.
         */
        private var isLibraryLoaded = false

        /**
         * Invoked from the fetchConfig callback in onCreate. The security configuration is copied
         * into AppConfigurationManager before any check reads it. Only if the process survives
         * both check stages does setup create the presenter, queue SplashStartupTask(0) and route
         * onward.
         */
        @JvmStatic
        fun runCreateSetup(activitySplash: ActivitySplash) {
            AppConfigurationManager.securityConfiguration = ConfigRepository.config?.securityConfiguration
           activitySplash.checkForLoanEligibility()
             // runBlocking holds the calling thread until checkForEmulator returns. The async is
             // awaited at once, so the detection does not overlap with anything that follows.
             runBlocking {
                 val emulatorDeferred = async {
                     activitySplash.checkForEmulator()
                 }.await()

                 // shouldCloseApp comes from the emulator configuration's isEnable flag. When it
                 // is false, a detected emulator is only logged and reported.
                 activitySplash.useEmulatorResult(
                     emulatorDeferred,
                     ConfigRepository.config?.securityConfiguration?.emulatorDetectionConfiguration?.isEnable.orDefaultBoolean()
                 )
             }
            activitySplash.presenterSplash = SplashPresenter()


            BackgroundTaskExecutor.executeTask(SplashStartupTask(0))
            if (activitySplash.presenterSplash != null) {
                val fcmTokenManager = FcmTokenManager()
                // The token sync runs on an IO coroutine in its own scope and is not awaited, so
                // the routing below does not wait for it.
                CoroutineScope(Dispatchers.IO).launch {
                    syncFcmTokenCoroutine(null, fcmTokenManager)
                }
            }
            // The biometric prompt is shown only when a session is active and
            // APP_ACCESS_LOCK_STATUS is true, which defaults to false; every other case goes
            // straight to appLaunch.
            if (!UserSessionHelper.isSessionActive() || !PreferenceStore.getBoolean(
                    "APP_ACCESS_LOCK_STATUS",
                    false
                )
            ) {
                activitySplash.appLaunch()
            } else {
                activitySplash.authenticateApp()
            }
        }
    }

    /**
     * Sensor and property probes are added only when their configuration flags are explicitly
     * true. The resulting state is whatever the built BpEmulatorDetector returns from getState.
     */
    suspend fun checkForEmulator(): DeviceState {
        val builder = BpEmulatorDetector.Builder(this)
        if (ConfigRepository.config?.securityConfiguration?.emulatorDetectionConfiguration?.sensorDetection == true) {
            builder.checkSensors()
        }
        if (ConfigRepository.config?.securityConfiguration?.emulatorDetectionConfiguration?.propertiesDetection == true) {
            builder.checkProperties()
        }
        return builder.build().getState()
    }

    /**
     * Only DeviceState.Emulator is acted on. Its verdict source chooses which reason and suspect
     * values go to the exception log and to the EMULATOR_DETECTION analytics event. After that the
     * app exits only if shouldCloseApp is true, and any other state is ignored.
     */
    fun useEmulatorResult(result: DeviceState, shouldCloseApp: Boolean = true) {
        when (result) {
            is DeviceState.Emulator -> {
                when (val source = result.source) {
                    is VerdictSource.Properties -> {
                        HelperUtils.logException(Exception("EMULATOR_DETECTION - error : EMULATOR_DETECTED_DUE_TO_PROPERTIES - error_code : ${source.suspectDeviceProperties}"))
                        AnalyticsManager.recordEventWithParams(
                           eventName = "EMULATOR_DETECTION", eventMap = hashMapOf("error" to "EMULATOR_DETECTED_DUE_TO_PROPERTIES", "error_code" to source.suspectDeviceProperties)
                        )
                    }
                    is VerdictSource.Sensors -> {
                        HelperUtils.logException(Exception("EMULATOR_DETECTION - error : EMULATOR_DETECTED_DUE_TO_SENSOR - error_code : ${source.suspectSensorValues}"))
                        AnalyticsManager.recordEventWithParams(
                            eventName = "EMULATOR_DETECTION", eventMap = hashMapOf("error" to "EMULATOR_DETECTED_DUE_TO_SENSOR", "error_code" to source.suspectSensorValues)
                        )
                    }
                }
                if(shouldCloseApp) {
                    Toast.makeText(
                        this,
                        getString(com.dorvavo.app2.R.string.security_alert_emulator_detected),
                        Toast.LENGTH_LONG
                    ).show()
                    System.exit(0)
                    throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
                }
            }
            else -> {
                // ignore
            }
        }
    }
    /**
     * The order matters. The screen view and launch event are recorded first. Then an active
     * isApp1RegistrationActive forces logout and auth, and an inactive session also goes to auth.
     * Only a live session reaches UPI SDK setup, the SIM check and home routing, and every path
     * finishes the splash.
     */
    private fun appLaunch() {
        trackScreenView("splash_screen")
        AnalyticsManager.recordEventWithParams(
            eventName = "app_launch_flash_screen", eventMap = hashMapOf(
                "phone" to MerchantInfo.mobile,
                "merchant_id" to UserInfoManager.getMid()
            )
        )
        // Config and routes are refreshed only when a configuration is already cached. Both
        // callbacks are null, so nothing here waits for the results.
        if(ConfigRepository.config != null) {
            ConfigRepository.fetchConfig(null,null)
            ConfigRepository.loadRoutes(null,null)
        }
        if(AppInfoManager.isApp1RegistrationActive()) {
            // go to auth.
            AppInfoManager.logout()
            openAuthScreen()
            finish()
            return
        }

        if (!UserSessionHelper.isSessionActive()) {
            openAuthScreen()
            finish()
            return
        }
        UpiPluginDataManager.initialiseSDKExistingUser(this)
        val appType: String? = AppInfoManager.appType
        checkSIMID()
        if ("v2" == appType) {
            val data: Uri? = parseDeeplink()
            if (data != null) {
                intent.data = data
            }
            ScreenRouter(this).openHome()
            finish()
        } else {
            HomeRepository.fetchHomePageData(null,null)
            AppRouter.openHome(this, null)
            finish()
        }
    }

    /**
     * Clears the stored SIM ID when READ_PHONE_STATE is not granted. Otherwise the ID is compared
     * with the SIMs present, via SimIdManager.isSimIdSame when a new-style ID was generated or via
     * the "sim_id" entries from SimInfoUtils if not. No match clears the ID and records a mismatch
     * event, while an empty or null SIM list leaves the ID untouched.
     */
    private fun checkSIMID() {
        if (!PermissionHelper.areAllGranted(arrayOf(Manifest.permission.READ_PHONE_STATE))) {
            AppInfoManager.clearSimID()
            return
        }
        val s: String = AppInfoManager.simId
        if (SimIdManager.isNewSimIdGenerated()) {
            val simIds: ArrayList<SubscriptionInfo>? = SimCardUtils.getSimIds(this)
            if (ListUtils.isNotEmpty(simIds) && !simIds.isNullOrEmpty()) {
                for (simId: SubscriptionInfo? in simIds) {
                    if (SimIdManager.isSimIdSame(s, simId!!)) {
                        return
                    }
                }
                AppInfoManager.clearSimID()
                AnalyticsManager.recordDeveloperEvents("simid|missmatch")
            }
        } else {
            val simInfoList = SimInfoUtils.getSimInfoList(this@ActivitySplash)
            if (ListUtils.isNotEmpty(simInfoList) && !simInfoList.isNullOrEmpty()) {
                var flag = false
                // The loop does not stop at a match; the flag only records whether any entry
                // equalled the stored ID.
                for (simInfo in simInfoList) {
                    if (s == simInfo["sim_id"]) {
                        flag = true
                    }
                }
                if (!flag) {
                    AppInfoManager.clearSimID()
                    AnalyticsManager.recordDeveloperEvents("default|simid|missmatch")
                }
            }
        }
    }

    /**
     * Success continues to appLaunch, and so does error code -1. Any other code shows the error
     * message and closes the splash without launching.
     */
    private fun authenticateApp() {
        BpBiometricManager.showBiometricPrompt(this,
            {
                appLaunch()
            },
            { errorCode, errorMessage ->
                if(errorCode == -1){
                    appLaunch()
                }
                else {
                    Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show()
                    finish()
                }
            }
        )
    }

    private fun registerAppsFConversionListener() {
        AnalyticsManager.registerAppsflyerConversion()
    }

    /**
     * Retries the native library load if the init block failed, then rejects unexpected package
     * names before any network work. All further setup runs from the first callback passed to
     * fetchConfig, so the security checks see the fetched configuration.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (!isLibraryLoaded) {
            try {
                System.loadLibrary("native-lib")
                isLibraryLoaded = true
            } catch (e: Throwable) {
                logOnFirebase(e)
            }
        }

        if (!isMyPackage()) {
            Toast.makeText(this, getString(R.string.security_alert_received_in_invalid_package),
                Toast.LENGTH_LONG).show()
            finish()
            return
        }
        ConfigRepository.fetchConfig({ runCreateSetup(this) }, null)
    }

    /**
     * Replacing the stored intent makes later reads, such as parseDeeplink and the Branch session
     * data, see the newest launch data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Runs on every start, not only the first. The conversion listener and Branch identity are
     * registered again each time.
     */
    override fun onStart() {
        super.onStart()
        registerAppsFConversionListener()

        // Referral parameters are passed on only when Branch reports no error. Exceptions raised
        // while handling them are recorded to Crashlytics so they cannot interrupt the start.
        Branch.getInstance().setIdentity(
            DeviceInfo.getInstance().userId,
            Branch.BranchReferralInitListener { referringParams, error ->
                if (error == null) {
                    try {
                        UserSessionHelper.handleBranchLink(referringParams)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        )

        // The session callback is empty; only the setIdentity listener above acts on referral
        // parameters. The session receives the current intent's data.
        Branch.sessionBuilder(this)
            .withCallback(Branch.BranchReferralInitListener { _, _ -> })
            .withData(intent.data)
            .init()

        NotificationUtils.refreshNotificationChannel(this, "dorvavo_notification")
    }
}
