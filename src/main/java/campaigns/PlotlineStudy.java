package campaigns;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Campaign;

/**
 * A study (an in-app survey) of the config's "studies": a is its id, b the events that start it,
 * c its questions. It is sent for evaluation as a STUDY campaign.
 */
public final class PlotlineStudy extends Campaign {
    public final String a;
    public final ArrayList<String> b = new ArrayList<>();
    public final JSONArray c;

    public PlotlineStudy(JSONObject json) throws JSONException {
        id = a = json.optString("id");
        type = "STUDY";
        JSONArray triggers = json.optJSONArray("triggers");
        for (int i = 0; triggers != null && i < triggers.length(); i++) {
            b.add(triggers.getString(i));
        }
        c = json.optJSONArray("questions");
        filters = json.has("filters") ? json.getJSONObject("filters") : new JSONObject();
        JSONArray keys = json.optJSONArray("propertyKeys");
        for (int i = 0; keys != null && i < keys.length(); i++) {
            propertyKeys.add(keys.getString(i));
        }
        exemptFromLimit = json.optBoolean("exemptFromLimit");
    }
}
