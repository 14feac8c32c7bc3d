package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A flow the SDK knows, and the journey it belongs to (none for a flow of its own); a flow tied to
 * a screen element names it (fragmentId, elementId, marginFilter), a PAGE flow has a pageConfig.
 */
public final class Flow extends Campaign {
    public String journeyId;
    public String fragmentId = "";
    public String elementId = "";
    public JSONArray marginFilter;
    public ArrayList<String> triggers = new ArrayList<>();
    public JSONObject pageConfig;
}
