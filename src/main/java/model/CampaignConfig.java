package model;

import org.json.JSONObject;

/**
 * One stored campaign of an inline widget: its id, type (DEFAULT or STORIES), the screen it belongs
 * to, whether it is active, the audience rule, how long the stored copy stays fresh (ms), what it
 * shows and what triggers it.
 */
public final class CampaignConfig extends Campaign {
    public String screenName;
    public Boolean active;
    public JSONObject target;
    public long timeout;
    public CampaignData data;
    public CampaignTriggers triggers = new CampaignTriggers();

    public CampaignConfig(JSONObject json) {
        id = json.optString("id");
        type = json.optString("type", "DEFAULT");
        screenName = json.optString("screenName", null);
        active = json.optBoolean("active", true);
        target = json.optJSONObject("target");
        timeout = json.optLong("timeout", Long.MAX_VALUE);
        JSONObject trigger = json.optJSONObject("triggers");
        triggers.smart = trigger != null && trigger.optBoolean("smart");
    }
}
