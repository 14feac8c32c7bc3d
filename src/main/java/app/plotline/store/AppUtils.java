package app.plotline.store;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared JSON helpers of the store tasks.
 */
public final class AppUtils {
    public static final Gson gson = new Gson();

    /** The type of an event's timestamps column. */
    public static final Type listType = new TypeToken<List<Long>>() {}.getType();

    /**
     * Whether the user is in target's audience: each key names a user attribute whose stored value
     * must be the key's value, or one of them when it is an array. No target takes everyone.
     */
    public static boolean matchesTarget(JSONObject target) {
        if (target == null) return true;
        AttributeDaoImpl dao = (AttributeDaoImpl) so.plotline.insights.InsightsManager.getInstance().database.attributeDao();
        Iterator<String> keys = target.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            Attribute attribute = dao.findByAttributeName(key);
            if (attribute == null || attribute.attributeValue == null) return false;
            JSONArray values = target.optJSONArray(key);
            boolean found = values == null && attribute.attributeValue.equals(target.optString(key));
            for (int i = 0; values != null && i < values.length(); i++) found |= attribute.attributeValue.equals(values.optString(i));
            if (!found) return false;
        }
        return true;
    }
}
