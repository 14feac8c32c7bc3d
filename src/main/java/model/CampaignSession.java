package model;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.fonts.StoryMediaLoader;
import app.plotline.PlotlineTracker;
import app.plotline.WidgetActionTask;
import network2.PlotlineApi;
import so.plotline.insights.CampaignLauncher;
import so.plotline.insights.InsightsManager;

/**
 * The flow being run (its steps and the step shown next) and the flows the SDK knows: by id, by the
 * events that start them, and by the pages they are tied to.
 */
public final class CampaignSession {
    public ConcurrentHashMap sessionCache;
    public HashMap stepCache;
    public ArrayList<CampaignData> steps;
    public int currentStepIndex;
    public String flowId;
    public String flowName;
    public final HashMap<String, Set<String>> triggers = new HashMap<>();
    public final HashMap<String, Campaign> carousels = new HashMap<>();
    /** Flows by id. */
    public final HashMap flows = new HashMap<>();
    public final HashMap<String, Set<String>> flowIdsByPage = new HashMap<>();
    /** Decision rules by id. */
    public final HashMap<String, Object> a = new HashMap<>();

    /** The step shown next, or null when no flow runs. */
    public CampaignData getActiveCampaign() {
        return steps != null && currentStepIndex < steps.size() ? steps.get(currentStepIndex) : null;
    }

    /** Adds each flow, the events (triggers) that start it and the page (clientPageId) it is tied to. */
    public void loadFlows(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject json = array.optJSONObject(i);
            if (json == null) continue;
            Flow flow = readFlow(json, triggers);
            flows.put(flow.id, flow);
            String page = json.optString("clientPageId");
            if (page.isEmpty()) continue;
            if (!flowIdsByPage.containsKey(page)) flowIdsByPage.put(page, new HashSet<>());
            flowIdsByPage.get(page).add(flow.id);
        }
    }

    /** A flow from its JSON; its trigger events are added to triggers. */
    public static Flow readFlow(JSONObject json, HashMap<String, Set<String>> triggers) {
        Flow flow = new Flow();
        flow.id = json.optString("id", json.optString("flowId"));
        flow.type = json.optString("type");
        flow.journeyId = json.optString("journeyId", null);
        flow.filters = json.has("filters") ? json.optJSONObject("filters") : new JSONObject();
        flow.exemptFromLimit = json.optBoolean("exemptFromLimit");
        flow.fragmentId = json.optString("clientFragmentId");
        flow.elementId = json.optString("clientElementId");
        flow.marginFilter = json.optJSONArray("marginFilter");
        flow.pageConfig = json.optJSONObject("pageConfig");
        JSONArray keys = json.optJSONArray("propertyKeys");
        for (int k = 0; keys != null && k < keys.length(); k++) flow.propertyKeys.add(keys.optString(k));
        JSONArray events = json.optJSONArray("triggers");
        for (int k = 0; events != null && k < events.length(); k++) {
            String event = events.optString(k);
            if (!triggers.containsKey(event)) triggers.put(event, new HashSet<>());
            triggers.get(event).add(flow.id);
            flow.triggers.add(event);
        }
        return flow;
    }

    /** Shows the next step of the running flow when one of events is the one it waits for. */
    public void processEvents(Context context, Set<String> events) {
        CampaignData step = getActiveCampaign();
        if (step != null && !Collections.disjoint(step.eventNames, events)) resume(context, null);
    }

    /** Shows the running flow's next step, if any, over the current activity. */
    public void resume(Context context, Activity activity) {
        CampaignData step = getActiveCampaign();
        if (step == null) return;
        if (activity == null) activity = PlotlineTracker.getResumedActivity(context);
        if (activity == null) return;
        StoryMediaLoader.prepareStories(activity, step, new WidgetActionTask(activity, step, new SessionStepHolder(this), 1));
    }

    /** The token of a shown step: it ties the step's dialog to this session. */
    public static final class SessionStepHolder implements CampaignLauncher.Token {
        public final CampaignSession session;

        public SessionStepHolder(CampaignSession session) {
            this.session = session;
        }

        /** Reports the step as shown, and moves the session on to the step after it. */
        public void onShown(String stepId) {
            for (int i = 0; i < session.steps.size(); i++) {
                if (stepId.equals(session.steps.get(i).stepId)) {
                    session.currentStepIndex = i + 1;
                    PlotlineApi.trackFlowEvent(session.flowId, stepId, null, "show", "", null, false);
                    return;
                }
            }
        }
    }
}
