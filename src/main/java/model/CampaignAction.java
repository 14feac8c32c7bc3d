package model;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * One story of a story strip: a its id, b its thumbnail, c its image, d its title, f its slides, h
 * whether it is marked as a favourite; target is the audience rule it is shown to.
 */
public final class CampaignAction {
    public String a;
    public String b;
    public String c;
    public String d;
    public ArrayList<Slide> f = new ArrayList<>();
    public boolean h;
    public JSONObject target;
}
