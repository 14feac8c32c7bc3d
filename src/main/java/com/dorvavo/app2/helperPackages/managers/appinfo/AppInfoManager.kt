/*
 * Holds the app's process-wide identity and session state: install, SIM and device IDs, login
 * token and app type, loaded from SharedPreferenceManager keys when the object is first touched.
 * The generators, saveAuth and the SIM setters write both the in-memory field and its preference
 * key, so the two stay in step while the process runs. isLoggedIn reads only the in-memory token.
 * logout clears preferences, caches, user info and SIM binding, resets the fields, notifies the
 * host callback and sync work, then redraws the home-screen widgets. The map getters expose the
 * current values as strings.
 */
package com.dorvavo.app2.helperPackages.managers.appinfo

import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.os.Build
import android.provider.Settings

import androidx.lifecycle.LifecycleOwner

import com.dorvavo.app2.appUseCases.home.activities.HomeActivity
import com.dorvavo.app2.appUseCases.onboarding.models.LoginVerifyOtpData
import com.dorvavo.app2.appUseCases.onboarding.presenters.LanguageSelectionPresenter
import com.dorvavo.app2.appUseCases.onboarding.presenters.LanguageSelectionView
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.datapersistence.SharedPrefUtils
import com.dorvavo.app2.helperPackages.datapersistence.SharedPreferenceManager
import com.dorvavo.app2.helperPackages.enums.App2CallbackEnum
import com.dorvavo.app2.helperPackages.extensions.lokalise
import com.dorvavo.app2.helperPackages.managers.cacherepo.CacheManager
import com.dorvavo.app2.helperPackages.managers.config.AppConfigurationManager
import com.dorvavo.app2.helperPackages.managers.plugin.UpiPluginDataManager
import com.dorvavo.app2.helperPackages.managers.referral.ReferralManager
import com.dorvavo.app2.helperPackages.managers.sim.SimIdManager
import com.dorvavo.app2.helperPackages.managers.user.UserInfoManager
import com.dorvavo.app2.helperPackages.vernacular.VernacularHelper
import com.dorvavo.qrcodewidget.presentation.QrCodeWidgetProvider
import com.dorvavo.transactionwidget.presentation.TransactionWidgetProvider
import com.horcrux.malfoy.SyncManager

import java.util.UUID

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import notifications.NotificationHelper
import app.provider.ComponentProvider
import entrypoint.TransactionWidgetEntryPoint as TransactionWidgetComponentProvider
import dagger.hilt.android.EntryPointAccessors

object AppInfoManager {

    /**
     * Setters on these IDs are private, so only this object's generators, savers and init change
     * them.
     */
    var installId = ""
        private set
    var simId: String = ""
        private set
    var deviceId: String = ""
        private set
    const val platform = "0"
    val manufacturer = Build.MANUFACTURER
    val model = Build.MODEL
    var readSmsPermissionPopupShown = false
    var speakerIONudgeShown = false
    /**
     * A build fingerprint containing "generic" or a product containing "sdk" makes this true. It
     * is reported as "true" or "false" in getDeviceInfoMap.
     */
    val isVirtual = Build.FINGERPRINT.contains("generic") || Build.PRODUCT.contains("sdk")
    var shouldInterceptForRetry = false
    private var speakerProEnabled: Boolean = false
    /**
     * Computed once per process, on the first getUuid call. The JvmName gives the generated getter
     * a name that cannot clash with getUuid().
     */
    @get:JvmName("lazyUuid") private val uuid by lazy { getDeviceUuid() }

    var token: String = ""
        private set

    var appType = "v1"
        private set

    private var readSmsPopUpCount = 0

    /**
     * Runs on first access to AppInfoManager, so SharedPreferenceManager must be ready by then.
     * The `!!` reads throw if get returns null for those keys, while appType falls back to "v1".
     */
    init {
        installId = SharedPreferenceManager.get("install_id", "")!!
        simId = SharedPreferenceManager.get("simid", "")!!
        SharedPreferenceManager.get("", "")
        token = SharedPreferenceManager.get("bp_login_token", "")!!
        deviceId = SharedPreferenceManager.get("device_serial_id", "")!!
        appType = SharedPreferenceManager.get("app_type", "v1") ?: "v1"
    }

    /**
     * For each widget provider, looks up the widget ids placed on the home screen and calls show
     * for every one, so no widget keeps showing logged-in content. QR widgets are skipped entirely
     * when the entry point's delegate is null.
     */
    private fun refreshWidgetOnLogOut() {
        val applicationContext = DorvaVoApplication.context
        val transactionViewModel = EntryPointAccessors.fromApplication(applicationContext, TransactionWidgetComponentProvider::class.java).widgetUpdater()
        val transactionIds = AppWidgetManager.getInstance(applicationContext)
            .getAppWidgetIds(ComponentName(applicationContext, TransactionWidgetProvider::class.java))
        for (transactionId in transactionIds) {
            transactionViewModel.show(transactionId, applicationContext, null, false, true)
        }

        val componentProviderUseCase = EntryPointAccessors.fromApplication(applicationContext, ComponentProvider::class.java).delegate
        val qrCodeIds = AppWidgetManager.getInstance(applicationContext)
            .getAppWidgetIds(ComponentName(applicationContext, QrCodeWidgetProvider::class.java))

        for (qrCodeId in qrCodeIds) {
            componentProviderUseCase?.show(qrCodeId, applicationContext, null, false, true)
        }
    }

    /**
     * Creates an ID only when the stored value is an empty string; a null result leaves installId
     * unchanged. The new ID is a 36-character UUID followed by epoch seconds, so with 10 digits of
     * seconds it is 46 characters long.
     */
    fun generateInstallId(): Unit = with(SharedPreferenceManager) {
        var id = get("install_id", "")
        if (id != null && id.isEmpty()) {
            val time = (System.currentTimeMillis() / 1000).toString()
            id = UUID.randomUUID().toString() + time;
            installId = "$id"
            getInstance().save("install_id", installId)
        }
    }

    /**
     * Persists the lazily read ANDROID_ID, which may be an empty string, and mirrors it into
     * deviceId.
     */
    fun generateDeviceSerialId(): Unit = with(getUuid()) {
        SharedPreferenceManager.getInstance().save("device_serial_id", this)
        deviceId = this
    }

    fun resetAppType(appType: String) {
    }

    /**
     * Stores the token in memory and under two keys, then the app type (defaulting to "v2" when no
     * code is sent) and mid. It then syncs the FCM token and pushes the current language. New
     * users are also flagged with register_session.
     */
    fun saveAuth(data: LoginVerifyOtpData, lifecycleOwner: LifecycleOwner): Unit =
        with(SharedPreferenceManager) {

            val token: String = data.token
            // The qualifier is needed because the local val token shadows the property.
            this@AppInfoManager.token = token
            save("bp_login_token", token)
            save("visa", token)

            appType = data.appTypeCode ?: "v2"
            save("app_type", appType)

            save("mid", data.mid)

            AppConfigurationManager.mApp2Utility?.syncFcmToken()
            // The presenter's outcome is not acted on here; the callback body is empty.
            LanguageSelectionPresenter(lifecycleOwner, object : LanguageSelectionView {
                override fun onLanguageUpdateResult(
                    isSuccess: Boolean,
                    message: String?
                ) {

                }

            }).updateSelectedLanguage(VernacularHelper.getLanguage())

            if (!data.isExistingUser) {
                save("register_session", true)
            }

        }

    fun saveSimId(simID: String) {
        simId = simID
        SharedPreferenceManager.save("simid", simId)
    }

    /**
     * Clears the SIM ID in three places: its preference key, the field and SimIdManager's own
     * preferences.
     */
    fun clearSimID() {
        SharedPreferenceManager.delete("simid")
        simId = ""
        SimIdManager.clearSharedPreference()
    }

    fun switchFromV1ToV2() {
        appType = "v2"
        SharedPreferenceManager.save("app_type", appType)
    }

    fun saveApp1RegistrationState() =
        SharedPreferenceManager.save("app1_registration_from_app2", true)

    fun clearApp1RegistrationState() =
        SharedPreferenceManager.delete("app1_registration_from_app2")

    fun isApp1RegistrationActive(): Boolean =
        SharedPreferenceManager.getBoolean("app1_registration_from_app2", false)

    /**
     * init loads the token from preferences, so a login survives process restarts until logout
     * empties it.
     */
    fun isLoggedIn(): Boolean {
        return token.isNotEmpty()
    }

    /**
     * Cleanup order matters: preferences and caches are cleared before the host callback and sync
     * work run, and the widgets are redrawn last, after the session state is gone.
     */
    fun logout() {
        //reset fcm token
        SharedPrefUtils.setFirebaseToken(null)
        HomeActivity.startInterOperableService(false)
        SharedPreferenceManager.logoutDelete(
            "bp_login_token",
            "app_type",
            "app1_registration_from_app2",
            "visa"
        )
        clearSimID()
        CacheManager.clearAllCache()
        UserInfoManager.clearOnLogOut()
        token = ""
        simId = ""
        // appType becomes "v2" for the rest of this process. Because "app_type" was deleted above,
        // the next init falls back to "v1".
        appType = "v2"
        SharedPreferenceManager.save("notification_service_status", false)
        SharedPreferenceManager.save("is_sim_binding_enabled", false)
        SharedPreferenceManager.save("push_notification_status", "")
        SharedPreferenceManager.save("fullscreen_notification_status", "")
        SharedPreferenceManager.save("bp_location", "")
        SyncManager.setNotificationServiceStatus(DorvaVoApplication.context, false)
        DorvaVoApplication.app2Callbacks?.onApp2Callback(App2CallbackEnum.LOGOUT)
        ReferralManager.deleteSavedLinks()
        SyncManager.initSyncWork(DorvaVoApplication.context)
        UpiPluginDataManager.deleteTransactions()
        VernacularHelper.setLanguage("en")
        // lokalise is launched on the main dispatcher because it acts on the current activity, and
        // only after the language has been set to "en".
        CoroutineScope(Dispatchers.Main).launch {
            DorvaVoApplication.currentActivity?.lokalise()
        }
        refreshWidgetOnLogOut()
    }

    @SuppressLint("HardwareIds")
    internal fun getDeviceUuid(): String {
        val androidId = Settings.Secure.getString(
            DorvaVoApplication.context.contentResolver,
            Settings.Secure.ANDROID_ID
        )
        return androidId ?: ""
    }

    /**
     * Reads the live service status from NotificationHelper on each call.
     */
    fun getSpeakerProEnabled(): Boolean {
        return NotificationHelper.isServiceStatusEnabled(DorvaVoApplication.context)
    }

    /**
     * Every value is a string. "version" is the Android release name, and "serial" is whatever
     * deviceId holds, which is empty until loaded or generated.
     */
    fun getDeviceInfoMap() = mapOf(
        "platform" to platform,
        "version" to Build.VERSION.RELEASE,
        "manufacturer" to manufacturer,
        "is_virtual" to isVirtual.toString(),
        "serial" to deviceId,
        "model" to model
    )

    fun setSpeakerProStatus(isNotificationEnabled: Boolean) {
        speakerProEnabled = isNotificationEnabled
    }

    fun setSpeakerProEnabled(enabled: Boolean) {
        speakerProEnabled = enabled
    }

    /**
     * Persists the count under read_sms_popup_count. getReadSmsPopUpCount returns 0 when nothing
     * has been saved.
     */
    fun setReadSmsPopUpCount(count: Int) {
        SharedPreferenceManager.save("read_sms_popup_count", count)
    }

    fun getReadSmsPopUpCount(): Int {
        return SharedPreferenceManager.getInt("read_sms_popup_count", 0)
    }

    fun getUuid(): String {
        return uuid
    }

    /**
     * installId, simId and deviceId come from this object's fields; mid is fetched from
     * UserInfoManager on each call.
     */
    fun getUserInfoMap() = mapOf(
        "installId" to installId,
        "simId" to simId,
        "deviceId" to deviceId,
        "mid" to UserInfoManager.getMid()
    )

    /**
     * Wraps the language currently chosen in VernacularHelper under the "locale" key.
     */
    fun getAppLocale() = mapOf("locale" to VernacularHelper.getLanguage())
}
