/*
 * Gson model for a KYC record. It maps the JSON keys referenceId and UidData to private fields
 * that are read only through getters.
 */
package app.kyc.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KycRecord implements Serializable {

    @SerializedName("referenceId")
    @Expose
    private String referenceId;

    @SerializedName("UidData")
    @Expose
    private UidDetails uidData;

    public String getReferenceId() {
        return referenceId;
    }

    public UidDetails getUidData() {
        return uidData;
    }
}
