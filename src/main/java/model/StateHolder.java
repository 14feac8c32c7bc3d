package model;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/** The journeys' flows the SDK knows: by id and by the events that start them. */
public final class StateHolder {
    public HashMap stateByKey;
    public HashMap stateByName;
    public final HashMap<String, Set<String>> triggers = new HashMap<>();
    public final HashMap<String, Flow> flows = new HashMap<>();

    /** Adds the flows of each journey, each knowing its journey's id. */
    public void loadJourneys(JSONArray journeys) {
        for (int i = 0; i < journeys.length(); i++) {
            JSONObject journey = journeys.optJSONObject(i);
            JSONArray list = journey == null ? null : journey.optJSONArray("flows");
            for (int k = 0; list != null && k < list.length(); k++) {
                JSONObject json = list.optJSONObject(k);
                if (json == null) continue;
                Flow flow = CampaignSession.readFlow(json, triggers);
                flow.journeyId = journey.optString("id");
                flows.put(flow.id, flow);
            }
        }
    }
}
