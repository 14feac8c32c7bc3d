/*
 * Application class that sets up process-wide services at start and exposes the context, the
 * instance and the current activity through its companion. onCreate stores the context, records
 * the version, attaches BackgroundTerminateTracker and wipes preferences once. It then reads
 * whether the security configuration enables a RootBeer check. If the check is enabled and the
 * device is rooted, it only shows a toast. Otherwise it sets up the SDKs, device info, remote
 * config, notifications, speech, the in-app engagement SDK and network monitoring. Both paths end
 * by wiring the transaction and QR widget API services, and onTerminate undoes the receiver and
 * UPI plugin registrations.
 */
package com.dorvavo.app.helperPackages.baseClasses

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Build
import android.speech.tts.TextToSpeech
import android.widget.Toast
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.dorvavo.app.R
import com.dorvavo.app.helperPackages.analytics.BPAnalyticsHelper
import com.dorvavo.app.helperPackages.networking.MerchantApiCalls
import com.dorvavo.app.helperPackages.networking.ApiUrls
import com.dorvavo.app.helperPackages.utils.AppRouter
import com.dorvavo.app.helperPackages.utils.DeviceInfo
import com.dorvavo.app.helperPackages.utils.StringUtils2 as StringUtils
import com.dorvavo.app.helperPackages.utils.TtsLanguageInitListener
import com.dorvavo.app.helperPackages.utils.TtsManager
import com.dorvavo.app.helperPackages.utils.UtilityManager
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication as DorvaVoApp2Application
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication.App2Callbacks
import com.dorvavo.app2.helperPackages.enums.App2CallbackEnum
import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.managers.referral.ReferralManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.security.usbdebugging.BpUsbDebuggingManager
import com.dorvavo.app2.helperPackages.utils.LogoutUtils
import com.dorvavo.app2.helperPackages.utils.NotificationUtils
import com.dorvavo.app2.helperPackages.utils.ScreenRouter
import com.dorvavo.transactionwidget.data.remote.TransactionsApIService as TransactionsRemoteDataSource
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import network.NetworkCallbackImpl
import network.NetworkStateReceiver
import featureflags.FeatureFlags
import featureflags.RemoteConfigSettingsInit
import featureflags.RemoteConfigUpdateListener
import io.branch.referral.Branch
import java.lang.ref.WeakReference
import java.util.UUID
import kotlin.system.exitProcess
import app.network2.NetworkListener
import prefs.PreferenceStore as UserPrefs
import com.scottyab.rootbeer.RootBeer
import app.state.UpiPluginBridge
import androidx.compose.animation.core.f_2
import app.insights.ConfigLoadTask
import so.plotline.insights.InsightsManager

class DorvaVoApplication : BaseApplication(), App2Callbacks {
    /**
     * RootBeer detector bound to this application; its isRooted result is consulted only when
     * rootDetected is true.
     */
    @JvmField val rootDetector = RootBeer(this)
    /**
     * Despite its name, this holds the config flag that enables the RootBeer check, not whether
     * the device is rooted.
     */
    @JvmField var rootDetected = false

    public override fun attachBaseContext(context: Context) {
        super.attachBaseContext(context)
        // MultiDex.install has to run here, before any class from a secondary dex file is loaded.
        MultiDex.install(this)
    }

    override fun onApp2Callback(callbackType: App2CallbackEnum) {
        // On logout, removes the notification posted under this id; every other callback type is
        // ignored.
        if (App2CallbackEnum.LOGOUT == callbackType) {
            (applicationContext.getSystemService("notification") as NotificationManager)
                .cancel(912925)
        }
    }

    override fun onCreate() {
        super.onCreate()

        /**
        Pre initialization methods
         */
        appContext = applicationContext
        DorvaVoApp2Application.setContext(applicationContext)

        // Stores the same version code that BackgroundTerminateTracker reports.
        UserPrefs.getInstance().putInt(
            702095,
            "CURRENT_APP_VERSION"
        )

        // Observing the process lifecycle rather than one activity makes the background event fire
        // once for the whole app.
        ProcessLifecycleOwner.get().lifecycle.addObserver(BackgroundTerminateTracker())

        // One-time wipe: the first start without the flag clears every stored preference and logs
        // the user out. The flag is written after the clear, or the clear would remove it and the
        // wipe would repeat.
        if (!UserPrefs.getBoolean("IS_CACHE_CLEARED_ONCE", false)) {
            UserPrefs.getInstance()
            val editor = UserPrefs.getEditor()
            if (editor != null) {
                editor.clear()
                editor.apply()
            }
            LogoutUtils.logout719once()
            UserPrefs.getInstance().putBoolean("IS_CACHE_CLEARED_ONCE", true)
        }

        try {
            // Comparing with true makes a null anywhere in the chain count as disabled, and an
            // exception while reading the config also leaves the check off.
            rootDetected = true == AppConfigurationManager.getSecurityConfiguration()?.rootDetectionConfiguration?.checkRootedWithRootBeer
        } catch (e: Exception) {
            rootDetected = false
        }

        // With the check enabled and root found, only a toast is shown and all setup in the else
        // branch is skipped, but the process keeps running.
        if (rootDetected && rootDetector.isRooted()) {
            Toast.makeText(this, getString(R.string.root_disable), Toast.LENGTH_LONG).show()
        } else {

            /**
            App initialization methods
             */

            DorvaVoApp2Application.initAppV2(this, this, this)
            DorvaVoApp2Application.registerCleverTapApp(this)
            // Initialize  Branch keys
            Branch.getAutoInstance(this)

            appContext = applicationContext
            // instance is set only on this branch, so it stays unset when the root branch above is
            // taken.
            instance = this

            // Generate an install id once: a random UUID followed by the current time in seconds
            if (!StringUtils.isNotEmpty(UserPrefs.getString("install_id", ""))) {
                val timestamp = (System.currentTimeMillis() / 1000L).toString()
                // The id is the UUID text with the seconds appended, with no separator. installId
                // in the companion is set only on the start that creates the id and stays null on
                // later starts.
                installId = UUID.randomUUID().toString() + timestamp
                UserPrefs.getInstance().putString("install_id", installId)
            }

            // The install referral is registered only when ReferralManager reports a first launch.
            if (ReferralManager.getFirstLaunch()) {
                ReferralManager.registerInstallReferralState(this)
            }

            FirebaseCrashlytics.getInstance()
                .setCrashlyticsCollectionEnabled(true)

            val deviceInfo = DeviceInfo.getInstance()
            // platform stays "0" unless the manufacturer is exactly "Amazon".
            deviceInfo.platform = "0"
            if (Build.MANUFACTURER == "Amazon") deviceInfo.platform = "amazon-fireos"
            deviceInfo.uuid = AppInfoManager.getUuid()
            deviceInfo.version = Build.VERSION.RELEASE
            deviceInfo.manufacturer = Build.MANUFACTURER
            deviceInfo.isVirtual = AppInfoManager.isVirtual.toString()
            deviceInfo.serial = Build.SERIAL
            deviceInfo.model = Build.MODEL

            NetworkCallbackImpl(getSystemService(ConnectivityManager::class.java))

            val remoteConfig = FeatureFlags.remoteConfig
            val settingsBuilder = FirebaseRemoteConfigSettings.Builder()
            // The shared settings are applied to the builder before it is built. fetchAndActivate
            // then completes asynchronously, and a listener is added for later config updates.
            RemoteConfigSettingsInit.invoke(settingsBuilder)
            remoteConfig.setConfigSettingsAsync(settingsBuilder.build())
            remoteConfig.fetchAndActivate().addOnCompleteListener(androidx.compose.runtime.l_2())
            remoteConfig.addOnConfigUpdateListener(RemoteConfigUpdateListener())

            // Creating a channel with an id that already exists does not change the importance of
            // that channel, so only its name and description follow this code on later starts.
            notificationChannel = NotificationChannel(
                "dorvavo_notification",
                "payapp_notification",
                NotificationManager.IMPORTANCE_HIGH
            )
            notificationChannel!!.description = "PayApp"

            val notificationManager = getSystemService(
                NotificationManager::class.java
            )!!
            notificationManager.createNotificationChannel(notificationChannel!!)

            NotificationUtils.registerCleverTapChannels(notificationManager)

            TtsManager.getInstance()
            // TextToSpeech starts asynchronously, and TtsLanguageInitListener is called once the
            // engine is ready.
            TtsManager.tts = TextToSpeech(appContext, TtsLanguageInitListener())
            registerActivityLifecycleCallbacks(ActivityLifecycleTracker(this))

            // The in-app engagement SDK: its key and host, the ids it reports, its store, its
            // tracker of the current screen, and its config load (the init call)
            val insights = InsightsManager.getInstance()
            insights.apiKey = getString(R.string.plotline_api_key)
            insights.baseUrl = ApiUrls.getUrl("PLOTLINE")
            insights.profile.deviceId = deviceInfo.uuid
            insights.profile.refId = UserInfoManager.getMid()
            insights.initDatabase(this)
            insights.activityRef = so.plotline.insights.ActivityLifecycleTracker()
            registerActivityLifecycleCallbacks(insights.activityRef)
            // The load task gets the same key and device id as the profile set above, plus the
            // stored install id, which exists by now because it is created above when missing.
            f_2.a(ConfigLoadTask().also {
                it.context = this; it.packageName = packageName; it.appKey = insights.apiKey
                it.deviceId = deviceInfo.uuid; it.installId = UserPrefs.getString("install_id", ""); it.userId = UserInfoManager.getMid()
            })

            // Fall back to a connectivity broadcast receiver when the default network callback is not allowed
            val connectivityManager = appContext.getSystemService("connectivity") as ConnectivityManager
            try {
                connectivityManager.registerDefaultNetworkCallback(NetworkCallbackImpl(connectivityManager))
            } catch (e: SecurityException) {
                // The receiver is kept in NetworkStateReceiver.instance so that onTerminate can
                // unregister it; the field stays null when the callback registration succeeds.
                NetworkStateReceiver.instance = NetworkStateReceiver()
                // The exported flag exists from API 33 (TIRAMISU); RECEIVER_NOT_EXPORTED limits
                // delivery to system and own-app broadcasts.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    appContext.registerReceiver(
                        NetworkStateReceiver.instance,
                        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"),
                        Context.RECEIVER_NOT_EXPORTED
                    )
                } else {
                    appContext.registerReceiver(
                        NetworkStateReceiver.instance,
                        IntentFilter("android.net.conn.CONNECTIVITY_CHANGE")
                    )
                }
            }

            AppConfigurationManager.applicationId = "com.dorvavo.app"
            // Example: "7.2.95" with its dots removed gives "7295".
            AppConfigurationManager.versionCode = "7.2.95".replace(".", "")
            AppConfigurationManager.versionName = "7.2.95"
            AppConfigurationManager.firebaseCallback = ErrorLogger() as (Throwable) -> Unit

            ScreenRouter.registerRoutingUtils(AppRouter.routingCallback)

            UtilityManager.connectWithApp2()

            BpUsbDebuggingManager.getObserver().startObserving()

            // Here a positive root check ends the process with exit code 0, after most services
            // have already been set up.
            if (rootDetected && rootDetector.isRooted()) {
                Toast.makeText(this, getString(R.string.root_disable), Toast.LENGTH_LONG).show()
                exitProcess(0)
            }

            sdk.BpPaymentsSdk.init(this, com.dorvavo.app2.BuildConfig.FLAVOR, ErrorLogger() as (Exception) -> Unit)
            UpiPluginDataManager.registerCallback(UpiPluginBridge.instance)
        }

        // This runs on both branches, including the rooted one.
        TransactionsRemoteDataSource.apiService = MerchantApiCalls.serviceProvider.value
        // Both widget services are assigned even when initAppV2 and the other setup in the else
        // branch did not run.
        com.dorvavo.qrcodewidget.data.remote.QrCodeApiService.qrCodeApi = com.dorvavo.app2.helperPackages.network.ApiManager.mAppWidgetApiService
    }


    override fun onTerminate() {
        // Only the fallback receiver is unregistered, and clearing the field makes a second call a
        // no-op. The platform calls onTerminate only in emulated processes, not on real devices.
        val receiver = NetworkStateReceiver.instance
        if (receiver != null) {
            appContext.unregisterReceiver(receiver)
            NetworkStateReceiver.instance = null
        }
        UpiPluginDataManager.deregisterCallback()

        super.onTerminate()
    }

    companion object FN {

        /**
         * Set at the start of onCreate; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var appContext: Context
        lateinit var instance: DorvaVoApplication

        @JvmStatic
        fun getContext(): Context = appContext

        /**
         * Throws UninitializedPropertyAccessException when onCreate took the rooted path, because
         * instance is assigned only on the other branch.
         */
        @JvmStatic
        fun getApplication(): DorvaVoApplication = instance

        /**
         * Assigned only on the non-rooted path of onCreate, and null otherwise.
         */
        var notificationChannel: NotificationChannel? = null
        var installId: String? = null

        /**
         * Held weakly so the companion does not keep a finished activity alive; it starts empty.
         */
        @JvmField var currentActivityRef = WeakReference<Activity>(null)
        /**
         * Returns null when no activity is held or the activity has been collected, and sends a
         * cur_act_null analytics event on each such call.
         */
        @JvmStatic fun getCurrentActivity(): Activity? {
            val activity = currentActivityRef.get()
            if (activity == null) {
                BPAnalyticsHelper.getInstance().trackEventFirebase("cur_act_null", null)
            }
            return activity
        }

        /**
         * Also held weakly and empty until something assigns a listener.
         */
        @JvmField var currentCallbackRef = WeakReference<NetworkListener>(null)
    }
}
