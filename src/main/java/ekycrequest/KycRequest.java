package ekycrequest;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/**
 * Body of an e-KYC submit: the device and app details (meta) and the Aadhaar details read (data).
 */
public class KycRequest implements Serializable {
    @SerializedName("meta")
    private final Map<String, String> meta;
    @SerializedName("data")
    private final Map data;

    public KycRequest(Map<String, String> meta, Map data) {
        this.meta = meta;
        this.data = data;
    }
}
