package model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;

/** The plotline session: the flow being shown and its steps, the caches, and the rules by flow id (a). */
public class CampaignSession {
    public ConcurrentHashMap sessionCache;
    public HashMap stepCache;
    public ArrayList steps;
    public int currentStepIndex;
    public String flowId;
    public String flowName;
    public final HashMap<String, Object> a = new HashMap<>();
}
