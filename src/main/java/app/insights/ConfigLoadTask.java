/*
 * Loads the insights configuration on a background thread and applies it to the shared
 * InsightsManager singleton. doInBackground copies the task's identity fields into the manager and
 * its DeviceInfo. It then reuses a stored init response if its ttl has not run out; otherwise it
 * enqueues a fetch that carries the previous response body, with the reply going to a
 * TaggedCallback built from this task. applyConfig writes the JSON into the manager's flags,
 * stores and sets, marks the manager ready, then releases listeners and events buffered before
 * readiness and starts the element search.
 */
package app.insights;

import app.geo.DeferredAction;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;

import app.nach.callbacks.TaggedCallback;

import java.util.ArrayList;
import java.util.HashMap;

import app.fonts.PlotlineViewUtils;

import model.DeviceInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network2.JsonCallback;
import network2.PlotlineApi;
import network2.RetrofitClient;

import app.plotline.OnReadyListener;
import app.plotline.PlotlineTracker;

import app.plotline.store.InitDataEntity;
import app.plotline.store.InitDataPatchTask;
import app.plotline.store.WidgetDataSyncTask;

import app.video.DimenUtils;

/**
 * Takes no params and returns nothing. Its public fields are its inputs and must be set before
 * execution: doInBackground reads the identity values, and applyConfig uses context for image
 * caching and the element search.
 */
public final class ConfigLoadTask extends AsyncTask<Void, Void, Void> {
    public static final int DEFAULT_FLAG = 0;
    public String appKey;
    public Context context;
    public String deviceId;
    public String installId;
    public String packageName;
    public String region;
    public String sessionId;
    public String userId;

    /**
     * Applies a config in three stages, each in its own try. The first handles required arrays and
     * manager flags; any failure there aborts the whole apply before anything is marked ready. The
     * second reads the pageCaptureUsers payload. The third covers the metric, widget and readiness
     * steps. Optional keys are read only when has() reports them, so an absent key leaves the
     * manager's current value in place.
     */
    public final void applyConfig(JSONObject object) {
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new JSONObject();
        new JSONArray();
        new JSONArray();
        new JSONArray();
        new ArrayList<>();
        // Groups composite code events by codeEventName. For example, entries with names a, a and
        // b give a mapped to two objects and b to one, in input order. The map is published to
        // eventsByCategory only after the other settings are in place.
        HashMap<String, ArrayList<JSONObject>> compositeEventsByName = new HashMap<>();
        JSONArray events;
        JSONArray attributes;
        JSONArray studies;
        boolean hasPageCaptureUsers;
        try {
            // getJSONArray throws when a key is missing or is not an array, so a config lacking
            // events, attributes, studies or compositeCodeEvents goes to the outer catch and is
            // not applied.
            events = object.getJSONArray("events");
            attributes = object.getJSONArray("attributes");
            studies = object.getJSONArray("studies");
            JSONArray compositeCodeEvents = object.getJSONArray("compositeCodeEvents");
            ArrayList<JSONObject> compositeEvents = new ArrayList<>();
            if (compositeCodeEvents != null) {
                for (int i = 0; i < compositeCodeEvents.length(); i++) {
                    // A malformed element is logged and skipped, so the rest of the list is still
                    // grouped.
                    try {
                        compositeEvents.add(compositeCodeEvents.getJSONObject(i));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
            for (JSONObject compositeEvent : compositeEvents) {
                // An entry without codeEventName makes getString throw, which aborts the whole
                // apply through the outer catch.
                String codeEventName = compositeEvent.getString("codeEventName");
                if (!compositeEventsByName.containsKey(codeEventName)) {
                    compositeEventsByName.put(codeEventName, new ArrayList<>());
                }
                compositeEventsByName.get(codeEventName).add(compositeEvent);
            }
            // The value of shouldRegisterAttributesEvents is stored in isNetworkEnabled, and
            // shouldEnableFlows in isAnalyticsEnabled; the element search checks
            // isAnalyticsEnabled and stops for good when it is false.
            if (object.has("shouldRegisterAttributesEvents")) {
                so.plotline.insights.InsightsManager.getInstance().isNetworkEnabled = object.getBoolean("shouldRegisterAttributesEvents");
            }
            if (object.has("shouldEnableFlows")) {
                so.plotline.insights.InsightsManager.getInstance().isAnalyticsEnabled = object.getBoolean("shouldEnableFlows");
            }
            // searchIntervalMillis becomes retryDelayMs, the delay between element-search passes.
            // scrollIntervalMillis becomes flushIntervalMs, the minimum time since the last scroll
            // before search targets are built.
            if (object.has("searchIntervalMillis")) {
                so.plotline.insights.InsightsManager.getInstance().retryDelayMs = object.getLong("searchIntervalMillis");
            }
            if (object.has("scrollIntervalMillis")) {
                so.plotline.insights.InsightsManager.getInstance().flushIntervalMs = object.getLong("scrollIntervalMillis");
            }
            if (object.has("productColors")) {
                so.plotline.insights.InsightsManager.applyStyles(object.getJSONObject("productColors"));
            }
            if (object.has("studyLandscapeWidth")) {
                int studyLandscapeWidth = object.getInt("studyLandscapeWidth");
                so.plotline.insights.InsightsManager.getInstance().currentSlideIndex = studyLandscapeWidth;
            }
            // The DecisionEventQueue is created only once, with decisionTaskInterval defaulting to
            // 10. A later apply loads new journeys but keeps the existing queue and its first
            // interval.
            if (object.has("journeys")) {
                JSONArray journeys = object.getJSONArray("journeys");
                so.plotline.insights.InsightsManager.getInstance().stateStore.loadJourneys(journeys);
                int decisionTaskInterval = object.has("decisionTaskInterval") ? object.getInt("decisionTaskInterval") : 10;
                if (so.plotline.insights.InsightsManager.getInstance().decisionQueue == null) {
                    so.plotline.insights.InsightsManager.getInstance().decisionQueue = new DecisionEventQueue(decisionTaskInterval);
                }
            }
            if (object.has("flows")) {
                JSONArray flows = object.getJSONArray("flows");
                so.plotline.insights.InsightsManager.getInstance().carouselState.loadFlows(flows);
            }
            // Only the presence of the key is recorded here. The payload is read in its own try
            // below, so a bad payload cannot undo the settings applied above or block the stages
            // after it.
            hasPageCaptureUsers = object.has("pageCaptureUsers");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        if (hasPageCaptureUsers) {
            try {
                so.plotline.insights.InsightsManager.getInstance().pendingPayload = object.getJSONObject("pageCaptureUsers");
                // Posted to the main looper, so the follow-up runs on the UI thread after this
                // call returns, not inline on the background thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new DeferredAction(this, 7));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (object.has("metricEventsType")) {
                // Only ALL and SELECTED turn on event storage. Any other value, such as the NONE
                // default, is still stored in lastAction but creates no EventStore.
                String metricEventsType = object.optString("metricEventsType", "NONE");
                so.plotline.insights.InsightsManager instance = so.plotline.insights.InsightsManager.getInstance();
                if (metricEventsType != null) {
                    instance.lastAction = metricEventsType;
                }
                if (metricEventsType.equals("ALL") || metricEventsType.equals("SELECTED")) {
                    // The defaults give batches of at most 100 rows and a 30-second flush delay,
                    // passed to EventStore as maxBatchSize and flushIntervalSeconds. An existing
                    // store is kept as it is, with its first settings.
                    int maxEventsBatch = object.has("maxEventsBatch") ? object.getInt("maxEventsBatch") : 100;
                    int maxEventsWaitTime = object.has("maxEventsWaitTime") ? object.getInt("maxEventsWaitTime") : 30;
                    if (so.plotline.insights.InsightsManager.getInstance().session == null) {
                        so.plotline.insights.InsightsManager.getInstance().session = new EventStore(maxEventsBatch, maxEventsWaitTime);
                    }
                    if (metricEventsType.equals("SELECTED")) {
                        // In SELECTED mode the storedEvents and storedAttributes arrays become
                        // trackedIds and suppressedIds; optJSONArray yields null when either key
                        // is absent.
                        JSONArray storedEvents = object.optJSONArray("storedEvents");
                        JSONArray storedAttributes = object.optJSONArray("storedAttributes");
                        so.plotline.insights.InsightsManager.getInstance().trackedIds = PlotlineViewUtils.jsonToSet(storedEvents);
                        so.plotline.insights.InsightsManager.getInstance().suppressedIds = PlotlineViewUtils.jsonToSet(storedAttributes);
                    }
                }
            }
            if (object.has("metricEvents")) {
                JSONArray metricEvents = object.getJSONArray("metricEvents");
                so.plotline.insights.InsightsManager.getInstance().activeIds = PlotlineViewUtils.jsonToSet(metricEvents);
            }
            if (object.has("sessionLimit")) {
                // optInt falls back to 0 when the value cannot be read as an int.
                int sessionLimit = object.optInt("sessionLimit", 0);
                so.plotline.insights.InsightsManager.getInstance().visibleCount = sessionLimit;
            }
            if (object.has("minVideoAnalyticsDuration")) {
                so.plotline.insights.InsightsManager.getInstance().pendingCount = object.getInt("minVideoAnalyticsDuration");
            }
            if (object.has("widgets")) {
                JSONArray widgets = object.getJSONArray("widgets");
                androidx.compose.animation.core.f_2.a(new WidgetDataSyncTask(widgets));
            }
            // These sets are filled before isReady turns true, because the element search waits on it and
            // must see the complete config.
            so.plotline.insights.InsightsManager.getInstance().dismissedStoryIds = PlotlineViewUtils.jsonToSet(events);
            so.plotline.insights.InsightsManager.getInstance().completedStoryIds = PlotlineViewUtils.jsonToSet(attributes);
            so.plotline.insights.InsightsManager.getInstance().eventsByCategory = compositeEventsByName;
            so.plotline.insights.InsightsManager.getInstance().cacheStore.loadStudies(studies);
            // Once this is true, searchElements stops rescheduling itself while waiting and goes
            // on with the search. The listeners and events queued before readiness are released
            // below.
            so.plotline.insights.InsightsManager.getInstance().isReady = Boolean.TRUE;
            // Identification runs here with an empty object; any user data stored in initData
            // before readiness is sent separately further down.
            so.plotline.insights.InsightsManager.identifyUser(new JSONObject());
            PlotlineTracker.trackEvent("Default: App Open", null);
            // Each server event needs eventName and properties. A bad entry stops the remaining
            // server events only, because the catch is local and the apply continues.
            if (object.has("serverEvents")) {
                try {
                    JSONArray serverEvents = object.getJSONArray("serverEvents");
                    for (int i = 0; i < serverEvents.length(); i++) {
                        JSONObject serverEvent = serverEvents.getJSONObject(i);
                        so.plotline.insights.InsightsManager.trackEvent(serverEvent.getString("eventName"),
                                serverEvent.getJSONObject("properties"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Every string in res is passed to cacheImage with this task's context. An error stops
            // the remaining entries but not the rest of the apply.
            if (object.has("res")) {
                try {
                    JSONArray resources = object.getJSONArray("res");
                    for (int i = 0; i < resources.length(); i++) {
                        DimenUtils.cacheImage(resources.getString(i), this.context, null);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Listeners registered before readiness are called once each, and one that throws does
            // not stop the others. The list is then replaced with an empty one, so none is called
            // again.
            for (OnReadyListener listener : (ArrayList<OnReadyListener>) so.plotline.insights.InsightsManager.getInstance().eventQueue) {
                try {
                    listener.onReady();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            so.plotline.insights.InsightsManager.getInstance().eventQueue = new ArrayList<>();
            // Iterating a copy keeps this loop independent of any change made to pendingEvents
            // while the events are tracked. The list is emptied afterwards so each buffered event
            // is sent once.
            for (Pair pair : new ArrayList<Pair>(so.plotline.insights.InsightsManager.getInstance().pendingEvents)) {
                so.plotline.insights.InsightsManager.trackEvent((String) pair.first, (JSONObject) pair.second);
            }
            so.plotline.insights.InsightsManager.getInstance().pendingEvents = new ArrayList<>();
            // User data collected before readiness is sent once and then cleared; an empty
            // initData skips the call.
            if (so.plotline.insights.InsightsManager.getInstance().initData.length() > 0) {
                so.plotline.insights.InsightsManager.identifyUser(so.plotline.insights.InsightsManager.getInstance().initData);
                so.plotline.insights.InsightsManager.getInstance().initData = new JSONObject();
            }
            // Starts the element-search loop last, so its first pass sees all the state set above.
            so.plotline.insights.InsightsManager.getInstance().scrollTracker.searchElements(this.context);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs off the main thread. Identity values are copied into the manager first, so both the
     * cached path and the network path see them.
     */
    @Override
    public final Void doInBackground(Void... voids) {
        so.plotline.insights.InsightsManager instance = so.plotline.insights.InsightsManager.getInstance();
        instance.packageName = this.packageName;
        DeviceInfo deviceInfo = instance.deviceInfo;
        deviceInfo.appKey = this.appKey;
        deviceInfo.deviceId = this.deviceId;
        deviceInfo.sessionId = this.sessionId;
        deviceInfo.userId = this.userId;
        deviceInfo.installId = this.installId;
        JSONObject cachedConfig;
        try {
            InitDataEntity loadInitData = InitDataPatchTask.loadInitData();
            if (loadInitData != null) {
                // The cache is used only when both ttl and lastInitTime are present. For example,
                // a response saved at 1,000,000 ms with a ttl of 60,000 is reused through
                // 1,060,000 ms and refetched after that.
                Long ttlMillis = loadInitData.ttl;
                Long savedAt = loadInitData.lastInitTime;
                // Reuse the stored response while it has not expired
                if (ttlMillis != null && savedAt != null && System.currentTimeMillis() - savedAt <= ttlMillis) {
                    cachedConfig = new JSONObject(loadInitData.initData);
                } else {
                    cachedConfig = null;
                }
            } else {
                cachedConfig = null;
            }
        } catch (Exception e) {
            // Any failure while loading or parsing the stored data falls back to a network fetch.
            e.printStackTrace();
            cachedConfig = null;
        }
        if (cachedConfig == null) {
            TaggedCallback taggedCallback = new TaggedCallback(this, 16);
            so.plotline.insights.Network.ApiService api = RetrofitClient.getDefaultRetrofit().create(so.plotline.insights.Network.ApiService.class);
            so.plotline.insights.InsightsManager.getInstance();
            JSONObject requestBody = new JSONObject();
            // The stored response is loaded again, even when it has expired, so it can be sent as
            // oldResponseBody. With nothing stored, the request body is an empty object.
            InitDataEntity previousInitData = InitDataPatchTask.loadInitData();
            String oldResponseBody = previousInitData != null ? previousInitData.initData : null;
            if (oldResponseBody != null) {
                try {
                    requestBody.put("oldResponseBody", oldResponseBody);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // Retrofit's enqueue runs the request asynchronously, so doInBackground returns before
            // any reply arrives. Handling the fetched config is left to JsonCallback and the
            // TaggedCallback it wraps.
            api.fetchConfig(PlotlineApi.buildParams(null), requestBody.toString()).enqueue(new JsonCallback(oldResponseBody, taggedCallback));
        } else {
            // The cached config is applied directly on this background thread.
            applyConfig(cachedConfig);
        }
        return null;
    }
}
