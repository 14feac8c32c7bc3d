package model;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One widget entry of the config: the client element it fills, whether its view settings are on,
 * whether it is marked not available, and whether it is staged.
 */
public final class WidgetConfig {
    public final String clientElementId;
    public ViewSettings viewSettings;
    public final Availability availability = new Availability();
    public final boolean staged;

    public static final class ViewSettings {
        public boolean enabled;
    }

    public static final class Availability {
        public boolean notAvailable;
    }

    public WidgetConfig(JSONObject json) throws JSONException {
        clientElementId = json.getString("clientElementId");
        JSONObject view = json.optJSONObject("viewSettings");
        if (view != null) {
            viewSettings = new ViewSettings();
            viewSettings.enabled = view.optBoolean("enabled");
        }
        JSONObject availability = json.optJSONObject("availability");
        if (availability != null) this.availability.notAvailable = availability.optBoolean("notAvailable");
        staged = json.optBoolean("staged");
    }
}
