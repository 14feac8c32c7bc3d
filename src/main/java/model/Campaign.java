package model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * What the SDK can start on an event (a journey, flow, study, story strip or widget campaign): its
 * id and type, the event-property filters it needs, the property keys it reads, and whether it is
 * shown beyond the per-session limit.
 */
public class Campaign {
    public String id;
    public String type;
    public JSONObject filters;
    public List<String> propertyKeys = new ArrayList<>();
    public boolean exemptFromLimit;
}
