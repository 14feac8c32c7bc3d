/*
 * Gson wrapper whose single public field holds the record found under the OfflinePaperlessKyc JSON
 * key.
 */
package app.kyc.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OfflineKycWrapper implements Serializable {

    @SerializedName("OfflinePaperlessKyc")
    @Expose
    public KycRecord OfflinePaperlessKyc;
}
