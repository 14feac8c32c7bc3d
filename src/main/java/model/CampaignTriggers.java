package model;

import java.util.ArrayList;
import java.util.List;

/** What shows a campaign: smart triggers with their stories (actions) and how the strip looks. */
public final class CampaignTriggers {
    public boolean smart;
    public List<CampaignAction> actions = new ArrayList<>();
    public StoriesConfig storiesConfig;
}
