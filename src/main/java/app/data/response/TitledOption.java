/*
 * Holds one option's id, key and titles, read with org.json's opt getters, so a missing key gives
 * 0 for the id and an empty string for each text field.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import org.json.JSONObject;

public class TitledOption {

    @SerializedName("id")
    private int itemId;

    @SerializedName("key")
    private String key;

    @SerializedName("title")
    private String title;

    @SerializedName("title_eng")
    private String titleEng;

    public TitledOption(JSONObject response) {
        // A null object leaves itemId at 0 and every string null; OptionListResponse passes null
        // here for an array element that is not an object.
        if (response == null) return ;
        itemId = response.optInt("id");
        key = response.optString("key");
        title = response.optString("title");
        titleEng = response.optString("title_eng");
    }

    public final String getKey() {
        return key;
    }

    public final String getTitle() {
        return title;
    }

    public final String getTitleEng() {
        return titleEng;
    }
}
