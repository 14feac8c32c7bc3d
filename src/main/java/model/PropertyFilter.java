package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of a composite event's filters: a PROPERTY test (property, comparison, value) or an
 * OPERATOR (AND, OR) joining the tests on each side of it.
 */
public final class PropertyFilter {
    public String type;
    public String property;
    public String comparison;
    public String value;
    public String operator;

    public PropertyFilter(String type) {
        this.type = type;
    }

    public PropertyFilter(JSONObject json) {
        type = json.optString("type", null);
        property = json.optString("property", null);
        comparison = json.optString("comparison", null);
        value = json.optString("value", null);
        operator = json.optString("operator", null);
    }

    public static ArrayList<PropertyFilter> parseList(JSONArray array) throws JSONException {
        ArrayList<PropertyFilter> filters = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) filters.add(new PropertyFilter(array.getJSONObject(i)));
        return filters;
    }
}
