/*
 * Turns a tracked event into server reports and campaign triggers, using state held on the shared
 * InsightsManager instance. trackEvent queues the event until the manager is ready. Once ready, it
 * reports the event name and property keys, widens the event set with matching category names,
 * forwards events according to the manager's lastAction mode, and gathers the carousels, studies
 * and flows that any name in the set triggers. Those campaigns go to a CampaignLoadTask whose
 * callback, an EventDispatchCallback, calls sendToNetwork. sendToNetwork applies the display
 * limit, merges the campaigns' property keys and filters, and hands them to a
 * UserPropertiesLoadTask.
 */
package app.plotline;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.Pair;

import androidx.activity.e0_2;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.fonts.PlotlineViewUtils;
import app.insights.CompositeEventFilter;
import app.insights.EventStore;
import app.insights.UserPropertiesLoadTask;
import app.plotline.store.CampaignLoadTask;
import app.plotline.store.UserEventSyncTask;

import model.Campaign;
import campaigns.Carousel;
import model.Flow;
import campaigns.PlotlineStudy;

import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager.PlotlineCampaignHandler;

import events.TrackedEvent;

import kotlinx.coroutines.IgnoredResponseCallback;

import network2.PlotlineApi;
import network2.RetrofitClient;
import network2.TriggerEventRequest;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import so.plotline.insights.InsightsManager;
import so.plotline.insights.Network.ApiService;

public final class PlotlineTracker {

    /**
     * Unwraps nested ContextWrapper base contexts until it reaches an Activity. It returns null
     * for a null context, or when the chain ends at a context that is neither a wrapper nor an
     * Activity.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }

        return null;
    }

    /**
     * Track custom event
     *
     * @param eventName name of the event
     * @param properties any properties of the event
     */
    public static void trackEvent(String eventName, JSONObject properties) {
        // The filtered result replaces properties for everything below, including the pair that
        // gets queued.
        properties = PlotlineViewUtils.filterShortStrings(properties);

        // Before the manager is ready, the event is only queued as a (name, properties) pair and
        // nothing else below runs.
        if (!InsightsManager.getInstance().isReady) {
            InsightsManager pendingManager = InsightsManager.getInstance();
            // Queue the event until the SDK is ready, keeping at most 100 of them
            try {
                Pair pair = new Pair<>(eventName, properties);
                // When 100 events are already pending, the oldest at index 0 is dropped before
                // adding, so the queue stays at 100 and the newest events are kept.
                if (pendingManager.pendingEvents.size() >= 100) {
                    pendingManager.pendingEvents.remove(0);
                }
                pendingManager.pendingEvents.add(pair);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return;
        }

        InsightsManager insightsManager = InsightsManager.getInstance();

        HashSet<String> events = new HashSet<>();
        events.add(eventName);

        // Reports the event name and its property key names, not their values. This happens only
        // when network reporting is enabled and the name is not in dismissedStoryIds.
        if (insightsManager.isNetworkEnabled && !insightsManager.dismissedStoryIds.contains(eventName)) {
            ArrayList<String> propKeys = new ArrayList<>();

            if (properties != null) {
                Iterator<String> keys = properties.keys();
                while (keys.hasNext()) {
                    propKeys.add(keys.next());
                }
            }

            ApiService service = RetrofitClient.getDefaultRetrofit().create(ApiService.class);
            JSONObject data = new JSONObject();

            try {
                data.put("eventName", eventName);

                JSONArray param = new JSONArray();
                for(String propName : propKeys){
                    param.put(propName);
                }
                data.put("propertyKeys", param);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The reply goes to IgnoredResponseCallback; after a JSON error above, the fields
            // already put are still sent.
            service.sendEventKeys(PlotlineApi.buildParams(null), data.toString()).enqueue(new IgnoredResponseCallback());
        }

        // Category expansion: each rule listed for this event name whose composite filter matches
        // the properties adds its "name" to events. For example, an event with two rules, one of
        // which matches, ends with two entries in the set. A rule missing "name" or failing to
        // evaluate is skipped, and without properties no categories are added.
        if (properties != null) {
            if (insightsManager.eventsByCategory.size() > 0) {
                ArrayList<JSONObject> rules = insightsManager.eventsByCategory.get(eventName);

                if (rules != null && rules.size() > 0) {
                    ArrayList<String> categories = new ArrayList<>();
                    for (JSONObject category : rules) {
                        try {
                            if (CompositeEventFilter.evaluateCompositeFilter(category, properties)) {
                                categories.add(category.getString("name"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    events.addAll(categories);
                }
            }
        }

        // carouselState is given the expanded set, so category names take part alongside the event
        // name from here on.
        insightsManager.carouselState.processEvents(null, events);

        String option = insightsManager.lastAction;

        // Per-name forwarding runs only in ALL or SELECTED mode, or while some ids are active.
        // Names in activeIds are batched into one sendEvents call. Otherwise ALL stores every name
        // through EventStore, SELECTED stores only names in trackedIds, and any other name is
        // dropped.
        if (option.equals("ALL") || option.equals("SELECTED") || insightsManager.activeIds.size() > 0) {
            JSONArray list = new JSONArray();
            try {
                for (String id : events) {
                    JSONObject ev = new JSONObject();
                    ev.put("eventName", id);

                    // Only the original event's entry carries the properties; category entries
                    // hold just the name.
                    if (properties != null && eventName.equals(id)) {
                        ev.put("properties", properties);
                    }

                    if (insightsManager.activeIds.contains(id)) {
                        list.put(ev);
                    } else if (option.equals("ALL")) {
                        TrackedEvent intent = new TrackedEvent(ev);
                        EventStore.submitEvent(intent);
                    } else if (option.equals("SELECTED") && insightsManager.trackedIds.contains(id)) {
                        TrackedEvent intent = new TrackedEvent(ev);
                        EventStore.submitEvent(intent);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            if (list.length() > 0) {
                PlotlineApi.sendEvents(list, null);
            }
        }

        // Scheduled for every event handled once the manager is ready, whatever the forwarding
        // mode, with both the original name and the expanded set.
        UserEventSyncTask event = new UserEventSyncTask();
        event.eventName = eventName;
        event.eventNames = events;
        event.properties = properties;

        androidx.compose.animation.core.f_2.a(event);

        // Three lookups map every name in the set to campaign ids: cacheStore.type gives study
        // ids, carouselState.triggers gives story ids and stateStore.triggers gives flow ids. The
        // sets remove ids that several names trigger.
        HashSet<String> villageIds = new HashSet<>();

        for (String evt : events) {
            if (((Map) insightsManager.cacheStore.type).containsKey(evt)) {
                Set<String> seeks = (Set<String>) ((Map) insightsManager.cacheStore.type).get(evt);
                if (seeks != null) {
                    villageIds.addAll(seeks);
                }
            }
        }

        HashSet<String> storyIds = new HashSet<>();

        for (String evt : events) {
            if (insightsManager.carouselState.triggers.containsKey(evt)) {
                Set<String> sids = insightsManager.carouselState.triggers.get(evt);
                if (sids != null) {
                    storyIds.addAll(sids);
                }
            }
        }

        HashSet<String> flowIds = new HashSet<>();

        for (String evt : events) {
            if (insightsManager.stateStore.triggers.containsKey(evt)) {
                Set<String> fids = insightsManager.stateStore.triggers.get(evt);
                if (fids != null) {
                    flowIds.addAll(fids);
                }
            }
        }

        ArrayList<Campaign> campaigns = new ArrayList<>();

        if (storyIds.size() > 0) {
            for (String sid : storyIds) {
                Carousel carousel = (Carousel) insightsManager.carouselState.carousels.get(sid);
                // Carousels with a non-empty widgetId are left out here. Ids with no stored
                // carousel are skipped, as are missing studies and flows below.
                if (carousel != null && (carousel.widgetId.isEmpty())) {
                    campaigns.add(carousel);
                }
            }
        }

        if (villageIds.size() > 0) {
            for (String sid : villageIds) {
                PlotlineStudy village = (PlotlineStudy) ((Map) insightsManager.cacheStore.delegate).get(sid);

                if (village == null) {
                    continue;
                }

                campaigns.add(village);
            }
        }

        if (flowIds.size() > 0) {
            for (String sid : flowIds) {
                Flow flow = insightsManager.stateStore.flows.get(sid);
                if (flow == null) {
                    continue;
                }

                campaigns.add(flow);
            }
        }

        // Campaigns are loaded only when at least one was found. The callback keeps the name, the
        // expanded set and the properties for sendToNetwork.
        if (campaigns.size() > 0) {
            e0_2.Y();
            EventDispatchCallback callback = new EventDispatchCallback(eventName, events, properties);
            CampaignLoadTask task = new CampaignLoadTask();
            task.campaigns = campaigns;
            task.callback = callback;

            androidx.compose.animation.core.f_2.a(task);
        }
    }

    /**
     * Uses the given context's Activity, or the manager's current activity when context is null. A
     * FragmentActivity is returned only while its lifecycle is STARTED or RESUMED, otherwise null;
     * any other Activity is returned whatever its state.
     */
    public static Activity getResumedActivity(Context context) {
        Activity activity;
        if (context != null) {
            activity = findActivity(context);
        } else {
            activity = findActivity(InsightsManager.getInstance().getActivity());
        }
        if (activity != null && activity instanceof FragmentActivity) {
            FragmentActivity fragmentActivity = (FragmentActivity) activity;
            if (fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED && fragmentActivity.getLifecycle().getCurrentState() != Lifecycle.State.STARTED) {
                activity = null;
            }
        }
        return activity;
    }

    /**
     * campaigns must be non-null; an empty list returns at once.
     */
    public static void sendToNetwork(List<Campaign> campaigns, String eventName, Set<String> events, JSONObject properties, Context context) {
        if (campaigns.isEmpty()) {
            return;
        }

        InsightsManager insightsManager = InsightsManager.getInstance();

        List<Campaign> victims;

        boolean limitReached;
        try {
            // A visibleCount of 0 means there is no limit. With visibleCount 3 and eventCount 3
            // the limit is reached, and only campaigns marked exemptFromLimit go on. If reading
            // the counts throws, the limit is treated as not reached.
            limitReached = insightsManager.visibleCount != 0 && insightsManager.eventCount >= insightsManager.visibleCount;
        } catch (Exception e) {
            limitReached = false;
        }

        if (limitReached) {
            e0_2.Y();
            ArrayList<Campaign> villages = new ArrayList<>();

            for(Campaign cp : campaigns){
                if(cp.exemptFromLimit) {
                    villages.add(cp);
                }
            }

            victims = villages;
        } else {
            victims = campaigns;
        }

        // Nothing is scheduled when the limit leaves no campaigns.
        if (victims.isEmpty()) {
            return;
        }

        PlotlineCampaignHandler handler = new PlotlineCampaignHandler(context, events);
        ApiService service = RetrofitClient.getDefaultRetrofit().create(ApiService.class);
        InsightsManager.getInstance();
        Set<String> duplicates = new HashSet<>();
        HashMap<String, Set<String>> userProperties = new HashMap<>();

        for (Campaign campaign : victims) {
            // duplicates collects the union of the property keys of all remaining campaigns.
            duplicates.addAll(campaign.propertyKeys);

            HashMap<String, Set<String>> tempMap = new HashMap<>();
            JSONObject filter = campaign.filters;
            Iterator<String> keys = filter.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                try {
                    // Each filter key must map to a JSON array; a key with any other value throws
                    // and is left out.
                    Set<String> values = PlotlineViewUtils.jsonToSet(filter.getJSONArray(key));
                    tempMap.put(key, values);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            for (Map.Entry<String, Set<String>> entry : tempMap.entrySet()) {
                // Values for the same key are merged across campaigns: {"city":["A"]} and
                // {"city":["B"]} give city -> {A, B}. The first set is copied, so later addAll
                // calls write to the merged copy rather than to tempMap's set.
                if (userProperties.containsKey(entry.getKey())) {
                    userProperties.get(entry.getKey()).addAll(entry.getValue());
                } else {
                    userProperties.put(entry.getKey(), new HashSet<>(entry.getValue()));
                }
            }
        }

        // One task carries the merged keys and filters, plus a TriggerEventRequest holding the
        // remaining campaigns, the event, the properties, the API service and the handler.
        androidx.compose.animation.core.f_2.a(new UserPropertiesLoadTask(
                new ArrayList<>(duplicates),
                userProperties,
                new TriggerEventRequest(
                        victims,
                        eventName,
                        properties,
                        service,
                        handler
                )
        ));
    }
}
