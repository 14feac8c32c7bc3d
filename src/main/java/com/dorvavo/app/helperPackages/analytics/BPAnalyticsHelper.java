/*
 * Fans analytics events out to Firebase Analytics, Mixpanel, a server queue through OnePixelQueue,
 * CleverTap and an in-app review trigger, and each public method picks its own set of sinks. A
 * lazily built singleton holds the Firebase and Mixpanel clients, an NFC flag and a session id for
 * each instance. Its constructor registers a callback so that AnalyticsManager can route events
 * back into these methods. Every server event goes through buildCommonParams and logEventToServer,
 * which attach timestamp, session, device, advertising and stored preference fields. In
 * dispatchEvent, Firebase receives only marketing events, under a pipe-joined name with the pipes
 * turned into underscores.
 */
package com.dorvavo.app.helperPackages.analytics;

import android.os.Bundle;

import androidx.compose.foundation.text.modifiers.r_2;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;
import com.dorvavo.app.helperPackages.bpconfig.models.BPConfigModel;
import com.dorvavo.app.helperPackages.utils.AdvertiseInfo;
import com.dorvavo.app.helperPackages.utils.DeviceInfo;
import com.dorvavo.app.helperPackages.utils.DeviceParams;
import com.dorvavo.app.helperPackages.utils.HelperUtils;
import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManager;
import com.dorvavo.app2.helperPackages.analytics.AnalyticsManagerV2Callback;
import com.dorvavo.app2.helperPackages.managers.notification.CleverTapNotificationCenter;
import com.dorvavo.app2.helperPackages.utils.CommonUtils;
import com.dorvavo.app2.helperPackages.utils.NotificationUtils;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;


import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import review.InAppReview;

import onepixel.OnePixelQueue;

import app.config.ConfigRepository;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PreferenceStore;

public class BPAnalyticsHelper {


    /**
     * Volatile so that the double-checked locking in getInstance never hands out a helper before
     * its fields are set.
     */
    public static volatile BPAnalyticsHelper instance;
    public FirebaseAnalytics firebaseAnalytics;
    public MixpanelAPI mixpanelApi;
    /**
     * Set to true after the first identifyMixPanelPeople call whether or not identify actually
     * ran, so later ids are ignored.
     */
    public boolean mixpanelIdentified = false;
    /**
     * Empty until buildCommonParams first runs, then one random UUID reused for every later server
     * event of this instance.
     */
    public String sessionId = "";
    /**
     * Captured once when getInstance builds the helper, and added as nfc_support by dispatchEvent
     * and trackEventWithNfcSupport.
     */
    public boolean nfcSupported;

    static {
        try {
            // Loads the library that implements mixPanelApiToken; this runs at class
            // initialisation, before getInstance can ask for the token.
            System.loadLibrary("native-lib");
        } catch (Exception e) {}
    }

    public BPAnalyticsHelper() {
        // Bridges AnalyticsManager calls into this helper; each callback reads mixpanelApi and
        // firebaseAnalytics at call time, and getInstance assigns them right after construction.
        AnalyticsManagerV2Callback callback = new AnalyticsManagerV2Callback() {
            @Override
            public final void identifyMixPanelPeople(String mid) {
                BPAnalyticsHelper helper = BPAnalyticsHelper.this;
                if (!helper.mixpanelIdentified) {
                    MixpanelAPI mixpanel = helper.mixpanelApi;
                    // Binds the merchant id to the current anonymous Mixpanel identity
                    if (!mixpanel.hasOptedOutTracking() && mid != null) {
                        mixpanel.identify(mid);
                    }
                    helper.mixpanelIdentified = true;
                }
            }

            @Override
            public final void recordDeveloperEvents(String eventName, HashMap<String, Object> eventMap) {
                // Routed through trackEventFirebase, so the event goes to Firebase with pipes
                // turned into underscores and also to the server queue.
                BPAnalyticsHelper.this.trackEventFirebase(eventName, eventMap);
            }

            @Override
            public final void recordEvent(String eventName) {
                BPAnalyticsHelper helper = BPAnalyticsHelper.this;
                // Plain events go to Firebase without params, then to the server queue, the review
                // check and Mixpanel; unlike recordSimpleEvent, there is no CleverTap push.
                if (StringUtils2.isValidText(eventName)) {
                    FirebaseAnalytics analytics = helper.firebaseAnalytics;
                    if (analytics != null) {
                        analytics.logEvent(eventName, null);
                    }
                    helper.logEventToServer(eventName, null);
                    BPAnalyticsHelper.checkInAppReview(eventName);
                    helper.sendMixpanelEvent(eventName, null);
                }
            }

            @Override
            public final void recordEventWithParams(String eventName, HashMap<String, Object> eventMap) {
                // Parameterised events take the marketing path, so Firebase sees them only when
                // they are not organic.
                BPAnalyticsHelper.this.recordEventWithMarketing(eventName, eventMap);
            }
        };
        AnalyticsManager.INSTANCE.registerCallback(callback);
    }

    /**
     * Leaves the map unchanged unless both the key and the value pass isValidText.
     */
    public static void putIfValid(String param, HashMap<String, String> arguments, String value) {
        if (StringUtils2.isValidText(param) && StringUtils2.isValidText(value)) {
            arguments.put(param, value);
        }
    }

    /**
     * Example: event "open" with marketing_id "m1" gives "open|m1"; null params, a missing key or
     * a null marketing_id return the event unchanged.
     */
    public static String appendMarketingId(String event, HashMap<String, Object> params) {
        if (params != null && StringUtils2.isValidText(event)
                && params.containsKey("marketing_id")) {
            if (params.get("marketing_id") != null) {
                String marketingEvent = event + "|" + (String) params.get("marketing_id");
                if (marketingEvent.contains("|")) {
                    return marketingEvent;
                }
            }
        }

        return event;
    }

    /**
     * Launches the review flow only when an activity is current, the config is loaded and its list
     * names this exact event.
     */
    public static void checkInAppReview(String eventName) {
        BPConfigModel config = ConfigRepository.config;
        if (DorvaVoApplication.getCurrentActivity() != null && config != null && config.getInAppReviewEventList() != null && config.getInAppReviewEventList().contains(eventName)) {
            InAppReview.Companion.launchInAppReview(DorvaVoApplication.getCurrentActivity(), null);
        }
    }

    /**
     * Organic means no params, no marketing_event value, or the value "no"; any other value, such
     * as "yes", marks a marketing event.
     */
    public static boolean isOrganicEvent(HashMap<String, Object> params) {
        return params == null || (params.get("marketing_event") == null || params.get("marketing_event").equals("no"));
    }

    public static BPAnalyticsHelper getInstance() {
        if (instance == null) {
            synchronized (BPAnalyticsHelper.class) {
                if (instance == null) {
                    // Fields are filled before the volatile write to instance, so other threads
                    // see a fully set-up helper.
                    BPAnalyticsHelper helper = new BPAnalyticsHelper();
                    helper.firebaseAnalytics = FirebaseAnalytics.getInstance(DorvaVoApplication.appContext);
                    helper.nfcSupported = CommonUtils.INSTANCE.isNfcSupported();
                    helper.mixpanelApi = MixpanelAPI.getInstance(DorvaVoApplication.appContext, mixPanelApiToken(), true);
                    helper.mixpanelApi.setEnableLogging(true);
                    instance = helper;
                }
            }
        }
        return instance;
    }

    /**
     * Builds the string map that every server event starts from; keys and values that fail
     * isValidText are left out rather than sent empty.
     */
    public final HashMap<String, String> buildCommonParams(String eventName) {
        HashMap<String, String> params = new HashMap<>();

        // Seconds since the epoch: 1700000000123 ms becomes "1700000000".
        params.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));

        if (StringUtils2.isValidText(sessionId)) {
            putIfValid("session_id", params, sessionId);
        } else {
            // The first event of this instance creates the session id, and later calls reuse it.
            sessionId = UUID.randomUUID().toString();
            if (StringUtils2.isValidText(sessionId)) {
                putIfValid("session_id", params, sessionId);
            }
        }

        putIfValid("source", params, "MerchantApp");
        putIfValid("app_version", params, "7.2.95");

        if (DeviceInfo.getInstance() != null && StringUtils2.isValidText(DeviceInfo.getInstance().deviceId)) {
            putIfValid("device_id", params, DeviceInfo.getInstance().deviceId);
        }
        if (StringUtils2.isValidText(eventName)) {
            putIfValid("event_name", params, eventName);
        }

        // Creates an AdvertiseInfo holder with no id when none exists, so the getAdvertisingId
        // call below does not hit a null instance.
        if (AdvertiseInfo.instance == null) {
            AdvertiseInfo advertiseInfo = new AdvertiseInfo();
            advertiseInfo.advertising_id = null;
            AdvertiseInfo.instance = advertiseInfo;
        }
        // advertise_id is added only when an id is available.
        if (AdvertiseInfo.instance.getAdvertisingId() != null) {
            if (AdvertiseInfo.instance == null) {
                AdvertiseInfo advertiseInfo = new AdvertiseInfo();
                advertiseInfo.advertising_id = null;
                AdvertiseInfo.instance = advertiseInfo;
            }
            params.put("advertise_id", AdvertiseInfo.instance.getAdvertisingId());
        }

        // Put directly, so the key is present even when the value is null.
        params.put("appsflyer_id", AnalyticsManager.Temp.INSTANCE.getAppsFlyerUuid());

        // mid, lat and lon are copied from stored preferences under the same key names.
        putStoredValue("mid", params);
        putStoredValue("lat", params);
        putStoredValue("lon", params);

        // Stored as the text "true" or "false".
        params.put("Notification-Channel", String.valueOf(NotificationUtils.INSTANCE.isNotificationsActive()));

        return params;
    }

    /**
     * Sends one flat string map to OnePixelQueue; any exception is swallowed, so analytics
     * failures never reach the caller.
     */
    public final void logEventToServer(String eventName, HashMap<String, Object> params) {
        if (StringUtils2.isValidText(eventName)) {
            try {
                HashMap<String, String> queueEventParams = buildCommonParams(eventName);

                // Event parameters are nested as one JSON string under event_params, for example
                // {"screen":"home"}, and only when the map is non-empty.
                if (params != null && params.size() > 0)
                    putIfValid("event_params", queueEventParams, new Gson().toJson(params));

                // Device parameters are nested the same way under device_params.
                HashMap<String, String> deviceParams = DeviceParams.getBasicDeviceParams();
                if (deviceParams.size() > 0)
                    putIfValid("device_params", queueEventParams, new Gson().toJson(deviceParams));

                OnePixelQueue.INSTANCE.enqueueEvent(queueEventParams);
            } catch (Exception e) {

            }
        }
    }

    public static void putStoredValue(String key, HashMap<String, String> params) {
        // An empty stored value or absent preferences leave the key out of the map.
        if (PreferenceStore.getPreferences() != null && StringUtils2.isValidText(PreferenceStore.getString(key, ""))) {
            putIfValid(key, params, PreferenceStore.getString(key, ""));
        }
    }

    /**
     * Example: event "tap" with product "upi" and screen "home" yields "tap|upi|home"; absent keys
     * are skipped, and the order is always product, screen, module, element.
     */
    public static String buildEventName(String event, HashMap<String, Object> params) {
        if (params != null && StringUtils2.isValidText(event)) {
            String buildEvent = new String(event);
            if (params.get("product") != null) {
                buildEvent += "|" + (String) params.get("product");
            }
            if (params.get("screen") != null) {
                buildEvent += "|" + (String) params.get("screen");
            }
            if (params.get("module") != null) {
                buildEvent += "|" + (String) params.get("module");
            }
            if (params.get("element") != null) {
                buildEvent += "|" + (String) params.get("element");
            }
            return buildEvent;
        }
        return event;
    }
    /**
     * Every value is stored as its toString text, so Boolean true becomes "true"; a null map or
     * null value throws, and callers catch this and log the event without parameters.
     */
    public static Bundle toBundle(HashMap<String, Object> map) {
        Bundle bundle = new Bundle();
        Iterator it = map.entrySet().iterator();
        while (it.hasNext()) {
            HashMap.Entry pair = (HashMap.Entry)it.next();
            bundle.putString((String) pair.getKey(), pair.getValue().toString());
        }
        return bundle;
    }

    public final void trackEventFirebase(String eventName, HashMap<String, Object> params) {
        Bundle bundle;
        if (firebaseAnalytics != null) {
            // Firebase gets the pipes turned into underscores, so "tap|upi" becomes "tap_upi"; a
            // null name becomes an empty string.
            String firebaseEventName = (eventName != null) ? eventName.replace('|', '_') : "";
            try {
                bundle = toBundle(params);
                firebaseAnalytics.logEvent(firebaseEventName, bundle);
            } catch (Exception e) {
                firebaseAnalytics.logEvent(firebaseEventName, null);
            }
        }
        // The server receives the original name with the pipes intact.
        logEventToServer(eventName, params);
    }

    /**
     * Sends to CleverTap, to Firebase without params, to the server queue and to the review check,
     * but not to Mixpanel.
     */
    public final void recordSimpleEvent(String eventName) {
        if (!StringUtils2.isValidText(eventName)) {
            return;
        }

        CleverTapNotificationCenter.INSTANCE.pushCleverTapEvent(eventName);

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(eventName, null);
        }

        logEventToServer(eventName, null);

        checkInAppReview(eventName);
    }

    public final void sendMixpanelEvent(String eventName, HashMap<String, Object> eventParam) {
        // Entries are only read here; nothing is emitted from this pass
        if (eventParam != null) {
            for (HashMap.Entry<String, Object> entry : eventParam.entrySet()) {
                entry.getKey();
                Objects.toString(entry.getValue());
            }
        }
        // Without params, the event is tracked with no properties, and it is skipped when the user
        // has opted out.
        if (eventParam == null) {
            if (!mixpanelApi.hasOptedOutTracking()) {
                mixpanelApi.track(eventName, null);
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        // A key that JSONObject rejects is logged and skipped, and the remaining properties are
        // still sent.
        for (HashMap.Entry<String, Object> entry : eventParam.entrySet()) {
            try {
                jsonObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException e) {
                HelperUtils.logException(e);
            }
        }
        try {
            mixpanelApi.track(eventName, jsonObject);
        } catch (Exception e) {
            HelperUtils.logException(e);
        }
    }

    public final void recordScreenVisited(String screenName) {
        if (!StringUtils2.isValidText(screenName)) {
            return;
        }

        // The visited name goes to Firebase, the server queue and the review check; Mixpanel and
        // CleverTap are not called.
        String visitedEvent = r_2.f(screenName, "_visited");

        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(visitedEvent, null);
        }

        logEventToServer(visitedEvent, null);

        checkInAppReview(visitedEvent);
    }

    public final void trackEventWithNfcSupport(String eventName, HashMap<String, Object> params) {
        Bundle bundle;
        // Adds nfc_support to the caller's own map, so the flag also reaches CleverTap, Firebase
        // and the server.
        params.put("nfc_support", nfcSupported);
        if (StringUtils2.isValidText(eventName)) {
            CleverTapNotificationCenter.INSTANCE.pushCleverTapEvent(eventName, params);
            if (firebaseAnalytics != null) {

                try{
                    bundle = toBundle(params);
                    // Unlike trackEventFirebase, the name is passed to Firebase without replacing
                    // pipes.
                    firebaseAnalytics.logEvent(eventName, bundle);
                }catch (Exception e){
                    firebaseAnalytics.logEvent(eventName, null);
                }

            }
            logEventToServer(eventName, params);
            checkInAppReview(eventName);

        }
    }

    public final void recordEventWithMarketing(String event, HashMap<String, Object> params) {
        if (StringUtils2.isValidText(event)) {
            if (params == null) {
                params = new HashMap<>();
            }
            // A name that already holds a pipe is taken as complete and used for both Firebase and
            // Mixpanel.
            boolean usingFirebaseAndEventAlreadyContainingPipe = event.contains("|");

            if (usingFirebaseAndEventAlreadyContainingPipe) {
                dispatchEvent(isOrganicEvent(params), event, params, event);
            } else {
                // Otherwise Firebase gets a derived name: a non-null marketing_id wins, as in
                // "open|m1", else the product, screen, module and element chain is used; Mixpanel
                // and the server still get the bare event.
                String eventName = (params != null && params.containsKey("marketing_id") && params.get("marketing_id") != null) ? appendMarketingId(event, params) : buildEventName(event, params);
                dispatchEvent(isOrganicEvent(params), eventName, params, event);
            }
        }
    }

    public final void dispatchEvent(boolean organic, String firebaseEventName, HashMap<String, Object> params, String mixpanelEventName) {
        // Mutates params before any sink, so Firebase, Mixpanel and the server all see
        // nfc_support.
        params.put("nfc_support", nfcSupported);
        // Organic events skip Firebase entirely; for example, marketing_event "yes" with name
        // "tap|upi" logs "tap_upi".
        if (!organic && firebaseAnalytics != null && StringUtils2.isValidText(firebaseEventName)) {
            firebaseEventName = firebaseEventName.replace('|', '_');
            try{
                Bundle bundle = toBundle(params);
                firebaseAnalytics.logEvent(firebaseEventName, bundle);
            }catch (Exception e){
                firebaseAnalytics.logEvent(firebaseEventName, null);
            }

        }
        // Mixpanel and the server receive mixpanelEventName, not the Firebase name.
        sendMixpanelEvent(mixpanelEventName, params);
        logEventToServer(mixpanelEventName, params);
    }

    /**
     * Supplies the Mixpanel project token from the native library loaded in the static block.
     */
    public native static String mixPanelApiToken();
}
