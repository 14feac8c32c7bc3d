package model;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The style of an element of a campaign: colours, border, corners, text size and spacing, text
 * styles (BOLD, ITALIC...), font, visibility, and for images and videos their size, aspect
 * (width:height), icons and player settings. Sizes are in dp.
 */
public final class TextElement implements Cloneable {
    public boolean animated;
    public boolean visible = true;
    public boolean oversized;
    public String backgroundColor = "";
    public String borderColor = "";
    public Integer borderWidth;
    public Integer cornerRadius;
    public String color = "";
    public String textColor = "";
    public Float textSize;
    public Float letterSpacing;
    public float size;
    public ArrayList<String> styles = new ArrayList<>();
    public String fontFamily = "";
    public String fontUrl = "";
    public Integer fontWeight;
    public int width;
    public int height;
    public int videoWidth;
    public int videoHeight;
    public boolean autoPlay;
    public boolean disabled;
    public boolean hideControls;
    public float iconSize;
    public float iconPadding;
    public float iconMargin;
    public float toggleIconSize;
    public float minimizeIconSize;
    public String closeIconUrl = "";
    public String iconOnUrl = "";
    public String iconOffUrl = "";
    public String playIconUrl = "";
    public String pauseIconUrl = "";
    public String minimizeIconUrl = "";
    public String maximizeIconUrl = "";
    public String thumbnailUrl = "";
    public String placeholderUrl = "";

    public TextElement() {
    }

    /** A copy that can be changed without changing this style (its text styles list is shared). */
    @Override
    public TextElement clone() {
        try {
            return (TextElement) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads the keys of the same names; absent keys keep the defaults above. */
    public TextElement(JSONObject json) {
        animated = json.optBoolean("animated", animated);
        visible = json.optBoolean("visible", visible);
        backgroundColor = json.optString("backgroundColor", backgroundColor);
        borderColor = json.optString("borderColor", borderColor);
        if (json.has("borderWidth")) borderWidth = json.optInt("borderWidth");
        if (json.has("cornerRadius")) cornerRadius = json.optInt("cornerRadius");
        color = json.optString("color", color);
        textColor = json.optString("textColor", textColor);
        if (json.has("textSize")) textSize = (float) json.optDouble("textSize");
        if (json.has("letterSpacing")) letterSpacing = (float) json.optDouble("letterSpacing");
        size = (float) json.optDouble("size", size);
        JSONArray list = json.optJSONArray("styles");
        for (int i = 0; list != null && i < list.length(); i++) styles.add(list.optString(i));
        fontFamily = json.optString("fontFamily", fontFamily);
        fontUrl = json.optString("fontUrl", fontUrl);
        if (json.has("fontWeight")) fontWeight = json.optInt("fontWeight");
        width = json.optInt("width", width);
        height = json.optInt("height", height);
        videoWidth = json.optInt("videoWidth", videoWidth);
        videoHeight = json.optInt("videoHeight", videoHeight);
        autoPlay = json.optBoolean("autoPlay", autoPlay);
        disabled = json.optBoolean("disabled", disabled);
        hideControls = json.optBoolean("hideControls", hideControls);
        iconSize = (float) json.optDouble("iconSize", iconSize);
        iconPadding = (float) json.optDouble("iconPadding", iconPadding);
        iconMargin = (float) json.optDouble("iconMargin", iconMargin);
        toggleIconSize = (float) json.optDouble("toggleIconSize", toggleIconSize);
        minimizeIconSize = (float) json.optDouble("minimizeIconSize", minimizeIconSize);
        closeIconUrl = json.optString("closeIconUrl", closeIconUrl);
        iconOnUrl = json.optString("iconOnUrl", iconOnUrl);
        iconOffUrl = json.optString("iconOffUrl", iconOffUrl);
        playIconUrl = json.optString("playIconUrl", playIconUrl);
        pauseIconUrl = json.optString("pauseIconUrl", pauseIconUrl);
        minimizeIconUrl = json.optString("minimizeIconUrl", minimizeIconUrl);
        maximizeIconUrl = json.optString("maximizeIconUrl", maximizeIconUrl);
        thumbnailUrl = json.optString("thumbnailUrl", thumbnailUrl);
        placeholderUrl = json.optString("placeholderUrl", placeholderUrl);
    }
}
