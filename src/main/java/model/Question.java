package model;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One question of a plotline survey (study): its type, texts, image or media, options, the actions its
 * answers lead to and, for rating questions, the scale, its ends and their colours.
 */
public final class Question {
    public String id;
    public String type;
    public String key;
    public String title;
    public String description;
    public String buttonText;
    public String hint;
    public String imageUrl;
    public String imageSize;
    public JSONArray options;
    public JSONArray scale;
    public int leftValue;
    public int rightValue;
    public String lowLabel;
    public String highLabel;
    public String lowColor;
    public String midColor;
    public String highColor;
    public boolean colorCoded;
    public int rangeStart;
    public Integer rangeEnd;
    public ButtonElement media;
    public JSONArray actions;

    /** A question of a study's config, each field under its own name (media, which is built by the views, aside). */
    public Question(JSONObject json) {
        id = json.optString("id");
        type = json.optString("type");
        key = json.optString("key");
        title = json.optString("title");
        description = json.optString("description");
        buttonText = json.optString("buttonText");
        hint = json.optString("hint");
        imageUrl = json.optString("imageUrl");
        imageSize = json.optString("imageSize");
        options = json.optJSONArray("options");
        if (options == null) options = new JSONArray();
        scale = json.optJSONArray("scale");
        leftValue = json.optInt("leftValue");
        rightValue = json.optInt("rightValue");
        lowLabel = json.optString("lowLabel");
        highLabel = json.optString("highLabel");
        lowColor = json.optString("lowColor");
        midColor = json.optString("midColor");
        highColor = json.optString("highColor");
        colorCoded = json.optBoolean("colorCoded");
        rangeStart = json.optInt("rangeStart");
        rangeEnd = json.optInt("rangeEnd");
        actions = json.optJSONArray("actions");
        if (actions == null) actions = new JSONArray();
    }
}
