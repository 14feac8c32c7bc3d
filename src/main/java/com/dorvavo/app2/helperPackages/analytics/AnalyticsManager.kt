/*
 * Fans each analytics event out to a registered AnalyticsManagerV2Callback, the IxlaTro SDK, and,
 * when asked, CleverTap and AppsFlyer. recordEvent and recordEventWithParams are the entry points.
 * The parameter form first hands the raw name and map to the callback. It then builds a name by
 * joining map values with '|' and adds nfc_support to the map. It pushes to CleverTap and
 * AppsFlyer only when marketing_event is "yes" or "true". The CleverTap instance is created lazily
 * under a lock and then shared, and the NFC flag and AppsFlyer instance are also lazy. Events
 * recorded before registerCallback skip the callback.
 */
package com.dorvavo.app2.helperPackages.analytics

import android.annotation.SuppressLint
import android.location.Location
import androidx.compose.ui.text.font.AnalyticsRecorderHolder
import com.appsflyer.AppsFlyerLib
import com.dorvavo.app2.helperPackages.base.DorvaVoApplication
import com.dorvavo.app2.helperPackages.managers.referral.UnifiedDeeplinkAppsflyer
import com.dorvavo.app2.helperPackages.utils.CommonUtils
import com.dorvavo.app2.helperPackages.utils.isValidString
import com.dorvavo.app2.helperPackages.utils.logOnFirebase
import com.ixlatro.androidSDK.IxlaTroSDK
import com.clevertap.android.sdk.CleverTapAPI
import com.horcrux.malfoy.manager.AnalyticsRecorder
import org.json.JSONObject

/**
 * A singleton object, so the init block runs once, on first access to any member, and installs the
 * recorder hook.
 */
object AnalyticsManager {
    // Event Data Constants
    const val SCREEN_EVENT_PARAM = "screen"
    const val MODULE_EVENT_PARAM = "module"
    const val PRODUCT_EVENT_PARAM = "product"
    const val ELEMENT_EVENT_PARAM = "element"
    const val MARKETING_EVENT = "marketing_event"
    private const val MARKETING_ID = "marketing_id"

    /**
     * The lint suppression covers keeping a Context-holding SDK instance in a static field. Once
     * set, it is never cleared.
     */
    @SuppressLint("StaticFieldLeak")
    private var cleverTap: CleverTapAPI? = null
    /**
     * Set only through registerCallback, and each call replaces the previous callback. While it is
     * null, every callback hand-off is skipped.
     */
    var mCallback: AnalyticsManagerV2Callback? = null
        private set

    /**
     * Guards only the creation of cleverTap.
     */
    private val mLock = Any()

    /**
     * Computed on first read and cached, so the NFC check runs at most once per process.
     */
    private val nfcSupported: Boolean by lazy {
        return@lazy CommonUtils.isNfcSupported()
    }
    val appFlyerLib: AppsFlyerLib by lazy {
        return@lazy AppsFlyerLib.getInstance()
    }

    init {
        // Events reaching AnalyticsRecorderHolder.recorder go only to mCallback, not to CleverTap,
        // AppsFlyer or IxlaTro. Exceptions go to Firebase.
        AnalyticsRecorderHolder.recorder = object : AnalyticsRecorder {
            override fun recordExceptionOnFirebase(throwable: Throwable) {
                logOnFirebase(throwable)
            }
            override fun recordMalfoyAnalyticEvent(eventName: String?) {
                mCallback?.recordEvent(eventName)
            }
            fun recordMalfoyAnalyticDeveloperEvents(eventName: String?, params: HashMap<String, Any?>?) {
                recordDeveloperEvents(eventName, params)
            }
            override fun recordMalfoyAnalyticEventWithParams(
                eventName: String?,
                params: HashMap<String, Any?>?
            ) {
                mCallback?.recordEventWithParams(eventName, params)
            }
        }
    }
    /**
     * For example, ("promo", {marketing_id: 42}) gives "promo|42". A key that is present but holds
     * null gives "promo|null".
     */
    private fun concatMarketingString(
        eventName: String,
        eventMap: HashMap<String, Any?>
    ): String {
        var eventName1 = eventName
        // marketing_id present means marketing event
        if (!concatProductParams(eventMap)) {
            eventName1 = "$eventName1|" + eventMap.get("marketing_id")
        }
        return eventName1
    }

    /**
     * True when the name has no '|' yet. A name that already holds '|' is sent unchanged.
     */
    private fun concatParams(eventName: String): Boolean {
        return !eventName.contains("|")
    }

    /**
     * True when marketing_id is absent, which selects product joining over marketing-id joining.
     */
    private fun concatProductParams(eventMap: HashMap<String, Any?>): Boolean {
        return !eventMap.containsKey(MARKETING_ID)
    }

    /**
     * Only String values are appended, each after '|', in the fixed order product, screen, module,
     * element. Missing or non-String values are skipped. For example, ("pay", {screen:"home",
     * product:"qr", element:5}) gives "pay|qr|home".
     */
    private fun concatProductString(
        eventName: String,
        eventMap: HashMap<String, Any?>
    ): String {
        val stringBuilder = StringBuilder(eventName)
        val item = eventMap["product"]
        if (item != null && item is String) {
            stringBuilder.append("|$item")
        }
        val item1 = eventMap["screen"]
        if (item1 != null && item1 is String) {
            stringBuilder.append("|$item1")
        }
        val item2 = eventMap["module"]
        if (item2 != null && item2 is String) {
            stringBuilder.append("|$item2")
        }
        val item3 = eventMap["element"]
        if (item3 != null && item3 is String) {
            stringBuilder.append("|$item3")
        }
        return stringBuilder.toString()
    }

    private fun isNfcSupported(): Boolean {
        return nfcSupported
    }

    private fun needMarketingEvent(eventMap: HashMap<String, Any?>): Boolean {
        if (!eventMap.containsKey(MARKETING_EVENT)) return false
        val value = eventMap[MARKETING_EVENT]
        if (value is String) {
            val valueString = value.lowercase()
            return valueString == "yes" || valueString == "true"
        }
        return false
    }

    private fun sendEventToIxlaTro(eventName: String?) {
        IxlaTroSDK.getSdkManager(DorvaVoApplication.getContext()).triggerEvent(eventName)
    }

    /**
     * Writes into eventMap itself, so a HashMap passed by the caller gains nfc_support even when
     * no platform call follows.
     */
    private fun trackOnPlatform(
        needMarketingEvent: Boolean,
        eventName: String,
        eventMap: HashMap<String, Any?>,
        originalEventName: String,
    ) {
        // always set NFC support
        eventMap["nfc_support"] = isNfcSupported()

        if (needMarketingEvent) {
            val cleverTap1 = getCleverTap()
            cleverTap1?.pushEvent(eventName, eventMap)
            appFlyerLib.logEvent(DorvaVoApplication.getContext(), eventName, eventMap)
        }
    }

    /**
     * The outer null test skips the lock once the instance exists. The inner test stops two
     * threads that both saw null from each building one. If getDefaultInstance returns null, the
     * next call tries again.
     */
    internal fun getCleverTap(): CleverTapAPI? {
        if (cleverTap == null) {
            synchronized(mLock) {
                if (cleverTap == null) {
                    cleverTap = CleverTapAPI.getDefaultInstance(
                        DorvaVoApplication.getContext(),
                        null
                    )
                        ?.apply { enablePersonalization() }
                }
            }
        }
        return cleverTap
    }

    fun printEvent(eventName: String?, eventMap: HashMap<String, Any?>?) {
        // Does not output anything.
    }

    /**
     * CleverTap gets the token only if an instance could be made, while AppsFlyer always gets it.
     */
    fun pushFcmTokenOnMarketingPlatforms(token:String, enable: Boolean) {
        getCleverTap()?.let { it.pushFcmRegistrationId(token, enable) };
        appFlyerLib.updateServerUninstallToken(DorvaVoApplication.getContext(), token);
    }

    fun recordDeveloperEvents(eventName: String?, params: HashMap<String, Any?>?) {
        mCallback?.recordDeveloperEvents(eventName, params)
    }

    fun recordEvent(eventName: String?) {
        // Only names passing isValidString reach the platforms. The callback and IxlaTro
        // receive every name, null included.
        if (isValidString(eventName)) {
            getCleverTap()?.pushEvent(eventName)
            appFlyerLib.logEvent(DorvaVoApplication.getContext(), eventName, null)
        }
        mCallback?.recordEvent(eventName)
        sendEventToIxlaTro(eventName)
    }

    /**
     * The callback sees the raw name and map before any early return, so it also receives null
     * names and maps. A null map falls back to recordEvent, which skips the platforms for names
     * failing isValidString.
     */
    fun recordEventWithParams(eventName: String?, eventMap: HashMap<String, Any?>?) {
        mCallback?.recordEventWithParams(eventName, eventMap)
        eventName ?: return

        eventMap ?: return recordEvent(eventName)

        // Decided from the map as passed in, before nfc_support is added.
        val needMarketingEvent = needMarketingEvent(eventMap)

        // For example, ("pay", {product:"qr", marketing_event:"yes"}) becomes "pay|qr" and goes to
        // CleverTap and AppsFlyer, while "pay|x" keeps its name.
        var finalEventName = eventName
        if (concatParams(eventName))              //check whether pipe operator present in event name, if present concat param not required
        {
            if (concatProductParams(eventMap))    /*check if marketing_id not present, means need to concat product params*/
                finalEventName = concatProductString(eventName, eventMap)
            else {
                finalEventName = concatMarketingString(eventName, eventMap)
            }
        }

        // The map keeps all its parameters; only the name carries the joined values. IxlaTro
        // gets the built name without parameters.
        trackOnPlatform(needMarketingEvent, finalEventName, eventMap, eventName)
        sendEventToIxlaTro(finalEventName)
    }

    /**
     * For callers holding a read-only or differently typed map: the events go out from a copy.
     */
    fun recordEventWithParams(eventName: String?, eventMap: Map<String, Any?>?) =
        recordEventWithParams(eventName, eventMap?.let { HashMap(it) })

    /**
     * Creates a new UnifiedDeeplinkAppsflyer listener on every call.
     */
    fun registerAppsflyerConversion() {
        appFlyerLib.subscribeForDeepLink(UnifiedDeeplinkAppsflyer())
    }

    fun registerCallback(callback: AnalyticsManagerV2Callback) {
        this.mCallback = callback
    }

    /**
     * Does nothing for a null location or when no CleverTap instance can be made.
     */
    fun syncLocation(location: Location?) {
        location ?: return
        val instances = getCleverTap()
        if (instances == null) {
            return
        }
        instances.setLocation(location)
    }

    /**
     * Sends the name with a null params map, so only the callback receives it.
     */
    fun recordDeveloperEvents(eventName: String?) {
        recordDeveloperEvents(eventName, null)
    }

    /**
     * Reads the AppsFlyer id through the shared lazy instance.
     */
    object Temp {
        fun getAppsFlyerUuid(): String? {
            return appFlyerLib.getAppsFlyerUID(DorvaVoApplication.getContext())
        }
    }
}
