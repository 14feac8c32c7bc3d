package ekycresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of an e-KYC submit.
 */
public class KycSubmitResponse implements Serializable {
    @SerializedName("status")
    private boolean status;
    @SerializedName("message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
