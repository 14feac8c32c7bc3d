package com.dorvavo.app2.helperPackages.managers.config

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.extensions.getErrorMsg
import com.dorvavo.app2.helperPackages.extensions.ioToMain
import com.dorvavo.app2.helperPackages.managers.config.models.AppConfiguration
import com.dorvavo.app2.helperPackages.managers.config.models.SecurityConfiguration
import com.dorvavo.app2.helperPackages.network.ApiManager
import com.horcrux.malfoy.loadNotificationReaderConfig
import com.horcrux.malfoy.io_speaker.services.BpNotificationBinderService
import com.horcrux.malfoy.io_speaker.services.SetTxnNotificationCoroutine
import io.reactivex.Single
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import notifications.NotificationHelper

/**
 * Process-wide holder. The cached appConfiguration is written only by refreshAppConfig and
 * getAppConfiguration.
 */
object AppConfigurationManager {
    fun consumeAppConfiguration(value: Any?, function1: Function1<*, *>) = (function1 as (Any?) -> Any?)(value)
    var mApp2Utility: App2Utility? = null
        private set

    var appConfiguration: AppConfiguration? = null
        private set
    /**
     * The security section set by the splash, else that of the fetched configuration; null until
     * either is there.
     */
    var securityConfiguration: SecurityConfiguration? = null
        @JvmName("securityConfiguration") get() = field ?: appConfiguration?.securityConfiguration

    fun getSecurityConfiguration(): SecurityConfiguration? = securityConfiguration

    var versionName: String = ""
    var versionCode: String = ""
    var applicationId: String = ""

    const val Active = "ACTIVE"
    const val Inactive = "INACTIVE"

    const val AppTypeV1 = "v1"
    const val AppTypeV2 = "v2"

    // One week in milliseconds
    val DELAY_TIME = (24L * 60L * 60L) * 7L * 1000L

    var firebaseCallback: ((Throwable) -> Unit)? = null

    fun isEducationInformationDone(): Boolean {
        return SharedPreferenceManager.getBoolean("education_information_key", false)
    }

    fun isLanguageSelectionDone(): Boolean {
        return SharedPreferenceManager.getBoolean("lang_select_key", false)
    }

    fun pushNotificationPermissionCurrentStatus(context: Context): String {
        // From API 33 notifications need the POST_NOTIFICATIONS runtime permission. Older versions
        // have no such permission, so the app-level notification switch is checked instead.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(context, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                Active
            } else {
                Inactive
            }
        } else {
            if ((context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).areNotificationsEnabled()) {
                Active
            } else {
                Inactive
            }
        }
    }

    fun fullScreenNotificationPermissionSavedStatus(): String {
        // Yields "" when no status has been saved, never null.
        return SharedPreferenceManager.get("fullscreen_notification_status", "") ?: ""
    }

    fun registerApp1Utility(app1Utility: App2Utility) {
        mApp2Utility = app1Utility
    }

    fun pushNotificationPermissionSavedStatus(): String {
        // Yields "" when no status has been saved, never null.
        return SharedPreferenceManager.get("push_notification_status", "") ?: ""
    }

    fun isLokaliseEnabled(): Boolean {
        return SharedPreferenceManager.getBoolean("lokalise_enable_key", false)
    }

    /**
     * Always fetches from the network and overwrites the cache, unlike getAppConfiguration. The
     * cache is set only once the returned Single is subscribed and succeeds.
     */
    fun refreshAppConfig(): Single<AppConfiguration> {
        return ApiManager.getAppConfiguration()
            .map { appConfig: AppConfiguration ->
                appConfiguration = appConfig
                appConfig
            }.ioToMain()
    }

    fun setBpNotificationForSpeakerPro(text: String){
        val interaction = BpNotificationBinderService()
        val context = DorvaVoApplication.context
        // Does nothing when no reader config can be loaded.
        var notificationReaderConfigResponse = loadNotificationReaderConfig(context) ?: return

        // Runs on the IO dispatcher so the caller's thread is not blocked.
        CoroutineScope(Dispatchers.IO).launch {
            SetTxnNotificationCoroutine(notificationReaderConfigResponse, context, interaction, text)
        }
    }

    fun speakerProStatus(): Boolean {
        return NotificationHelper.isServiceStatusEnabled(DorvaVoApplication.context)
    }

    @SuppressLint("CheckResult")
    fun getAppConfiguration(onSuccess: ((AppConfiguration) -> Unit)? = null, onError: ((String) -> Unit)? = null) {
        // Local copy so the null check and the callback see the same value.
        val cachedConfiguration = appConfiguration
        if (cachedConfiguration != null) {
            onSuccess?.invoke(cachedConfiguration)
            return
        }

        // Calls made before the first response arrives each start their own request. A failure
        // reaches onError as a message and leaves the cache unset.
        ApiManager.getAppConfiguration().ioToMain().subscribe(
                { configuration ->
                    appConfiguration = configuration
                    onSuccess?.invoke(configuration)
                },
                {
                    onError?.invoke(it.getErrorMsg())
                }
        )
    }

    @JvmStatic fun consumeAppConfigurationSafely(value: Any?, action: (Any?) -> Any?) = action(value)
    @JvmStatic fun mapToAppConfiguration(value: Any?, action: (Any?) -> Any?) = action(value)
    }
