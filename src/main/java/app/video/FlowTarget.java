/*
 * Holds one flow's targeting ids and an optional margin filter, built either from explicit values
 * or from a JSON object, and turns the ids into a lookup key.
 */
package app.video;

import org.json.JSONArray;
import org.json.JSONObject;

public final class FlowTarget {

    public String flowId;
    public String clientPageId;
    public String clientFragmentId;
    public String clientElementId;
    public JSONArray marginFilter;
    public boolean isActiveFlow;

    public FlowTarget(String flowId, String clientPageId, String clientFragmentId, String clientElementId, JSONArray marginFilter) {
        // The explicit constructor has no isActiveFlow argument, so targets built with it start
        // inactive.
        this.isActiveFlow = false;
        this.flowId = flowId;
        this.clientPageId = clientPageId;
        this.clientFragmentId = clientFragmentId;
        this.clientElementId = clientElementId;
        this.marginFilter = marginFilter;
    }

    public final String toKey() {
        // Joins the four ids with colons, e.g. flowId "f1", page "home", fragment null and element
        // "btn" give "f1:home:null:btn"; a null id becomes the text null.
        return this.flowId + ":" + this.clientPageId + ":" + this.clientFragmentId + ":" + this.clientElementId;
    }

    public FlowTarget(JSONObject json) {
        this.isActiveFlow = false;
        try {
            // Fields are read in order and getString throws on a missing key, so a failure leaves
            // that field and every later one unset; a missing isActiveFlow keeps it false and also
            // skips marginFilter.
            this.flowId = json.getString("flowId");
            this.clientPageId = json.getString("clientPageId");
            this.clientFragmentId = json.getString("clientFragmentId");
            this.clientElementId = json.getString("clientElementId");
            this.isActiveFlow = json.getBoolean("isActiveFlow");
            // marginFilter is optional and stays null when the key is absent.
            if (json.has("marginFilter")) {
                this.marginFilter = json.getJSONArray("marginFilter");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
