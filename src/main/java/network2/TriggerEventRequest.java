/*
 * Builds and sends a trigger-evaluation request when onResult delivers the user's attributes and
 * event attributes. Construction stores the candidate campaigns, event name, properties, API
 * service and result listener. onResult groups campaign ids by type, turns both attribute sets
 * into JSON, and posts the body with the shared headers. ListenerCallback parses the reply and
 * passes it to the stored listener.
 */
package network2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.Campaign;
import model.Flow;

import app.insights.UserPropertiesLoadTask;
import app.plotline.store.Attribute;
import com.dorvavo.app.appUseCases.upiplugin.searchTransactions.manager.PlotlineCampaignHandler;

import so.plotline.insights.Network.ApiService;

public final class TriggerEventRequest implements UserPropertiesLoadTask.ResultCallback {
    public final List campaigns;
    public final String triggerEvent;
    public final JSONObject properties;
    public final ApiService api;
    public final JsonResultListener callback;

    public TriggerEventRequest(List campaigns, String triggerEvent, JSONObject properties, ApiService api, PlotlineCampaignHandler callback) {
        this.campaigns = campaigns;
        this.triggerEvent = triggerEvent;
        this.properties = properties;
        this.api = api;
        this.callback = callback;
    }

    @Override
    public final void onResult(ArrayList attributes, HashMap eventAttributes) {
        JSONObject body = new JSONObject();
        JSONArray flowIds = new JSONArray();
        JSONArray journeyFlowIds = new JSONArray();
        JSONArray studyIds = new JSONArray();
        JSONArray journeyIds = new JSONArray();
        JSONObject userAttributes = new JSONObject();

        try {
            // For campaigns journey j2, flow f1 in journey j1 and flow f2 with no journey, the
            // result is journeyIds ["j2"], journeyFlowIds [{"journeyId":"j1","flowId":"f1"}] and
            // flowIds ["f2"]; order within each array follows the list.
            for (Campaign campaign : (List<Campaign>) this.campaigns) {
                switch (campaign.type) {
                    case "JOURNEY":
                        journeyIds.put(campaign.id);
                        break;
                    case "FLOW":
                        Flow flow = (Flow) campaign;
                        String journeyId = flow.journeyId;
                        // Flows that belong to a journey are sent as journey-flow pairs, not in
                        // the plain flowIds list.
                        if (journeyId != null) {
                            JSONObject journeyFlow = new JSONObject();
                            journeyFlow.put("journeyId", journeyId);
                            journeyFlow.put("flowId", flow.id);
                            journeyFlowIds.put(journeyFlow);
                        } else {
                            flowIds.put(flow.id);
                        }
                        break;
                    case "STUDY":
                        studyIds.put(campaign.id);
                        break;
                    // Campaigns of any other type are left out of the request.
                    default:
                        break;
                }
            }

            // When two attributes share a name, the later one replaces the earlier, since put
            // overwrites.
            for (Attribute attr : (ArrayList<Attribute>) attributes) {
                userAttributes.put(attr.attributeName, attr.attributeValue);
            }

            // The event attribute map is converted entry by entry into a JSON object.
            JSONObject eventAttributesJson = new JSONObject(eventAttributes);
            body.put("flowIds", flowIds);
            body.put("studyIds", studyIds);
            body.put("journeyIds", journeyIds);
            body.put("journeyFlowIds", journeyFlowIds);
            body.put("triggerEvent", this.triggerEvent);
            // Null properties become an empty object, so the key is always present.
            if (this.properties != null) {
                body.put("properties", this.properties);
            } else {
                body.put("properties", new JSONObject());
            }

            body.put("userAttributes", userAttributes);
            body.put("eventAttributes", eventAttributesJson);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // A null context means no stored-preference fallbacks are used for the headers.
        HashMap headers = PlotlineApi.buildParams(null);
        String json = body.toString();
        this.api.evaluateTrigger(headers, json).enqueue(new ListenerCallback(this.callback));
    }
}
