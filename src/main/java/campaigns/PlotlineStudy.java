package campaigns;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Campaign;

/**
 * A study (an in-app survey) of the config's "studies", with the events that start it and its
 * questions. It is sent for evaluation as a STUDY campaign.
 */
public final class PlotlineStudy extends Campaign {
    public final String studyId;
    public final ArrayList<String> triggerEvents = new ArrayList<>();
    public final JSONArray questions;

    public PlotlineStudy(JSONObject json) throws JSONException {
        id = studyId = json.optString("id");
        type = "STUDY";
        JSONArray triggers = json.optJSONArray("triggers");
        for (int i = 0; triggers != null && i < triggers.length(); i++) {
            triggerEvents.add(triggers.getString(i));
        }
        questions = json.optJSONArray("questions");
        filters = json.has("filters") ? json.getJSONObject("filters") : new JSONObject();
        JSONArray keys = json.optJSONArray("propertyKeys");
        for (int i = 0; keys != null && i < keys.length(); i++) {
            propertyKeys.add(keys.getString(i));
        }
        exemptFromLimit = json.optBoolean("exemptFromLimit");
    }
}
