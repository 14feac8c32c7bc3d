package co.quarofen.offlineaadhaar;

import com.google.gson.annotations.SerializedName;

/** The answer to the upload of the offline Aadhaar file; its status is "200" when the file was taken. */
public final class SendXmlResponse {
    @SerializedName("status")
    private String status;

    public String getStatus() {
        return status;
    }
}
