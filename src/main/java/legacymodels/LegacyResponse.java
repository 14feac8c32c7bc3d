package legacymodels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The older response envelope: "response" holds "success" when the call succeeded, "message" the
 * text to show otherwise.
 */
public class LegacyResponse implements Serializable {
    @SerializedName("response")
    public String response;
    @SerializedName("message")
    public String message;
}
