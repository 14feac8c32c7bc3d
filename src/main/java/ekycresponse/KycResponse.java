package ekycresponse;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Answer of an e-KYC initiate: the merchant id and the share code the offline Aadhaar file is
 * opened with.
 */
public class KycResponse implements Serializable {
    @SerializedName("status")
    private boolean status;
    @SerializedName("mid")
    private String mid;
    @SerializedName("share_code")
    private String shareCode;

    public boolean isStatus() {
        return status;
    }

    public String getMid() {
        return mid;
    }

    public String getShareCode() {
        return shareCode;
    }
}
