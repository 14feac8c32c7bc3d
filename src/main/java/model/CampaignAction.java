package model;

import java.util.ArrayList;

import org.json.JSONObject;

/** One story of a story strip; target is the audience rule it is shown to. */
public final class CampaignAction {
    public String id;
    public String thumbnailUrl;
    public String imageUrl;
    public String title;
    public ArrayList<Slide> slides = new ArrayList<>();
    public boolean favourite;
    public JSONObject target;
}
