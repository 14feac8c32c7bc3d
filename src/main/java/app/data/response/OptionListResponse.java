/*
 * Builds a list of TitledOption entries and a message from an org.json body, reading the "data"
 * array and the "response" string. The Gson annotations map the same keys when Gson parses this
 * class.
 */
package app.data.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class OptionListResponse {

    @SerializedName("data")
    private List<TitledOption> options;

    @SerializedName("response")
    private String message;

    public OptionListResponse(JSONObject body) {
        JSONArray array = body.optJSONArray("data");
        // When "data" is absent or not an array, options stays null rather than empty, so
        // getOptions can return null.
        if (array != null) {
            options = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.optJSONObject(i);
                options.add(i, new TitledOption(object));
            }
        }
        message = body.optString("response");
    }

    public final List<TitledOption> getOptions() {
        return options;
    }

}
