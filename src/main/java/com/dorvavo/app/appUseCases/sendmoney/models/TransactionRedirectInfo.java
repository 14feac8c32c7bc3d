/*
 * Read from JSON: a deep link, a redirect flag, an intent map of strings, the bp_txn_id, a source
 * and the otp_flow flag.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class TransactionRedirectInfo implements Serializable {

    @Expose
    @SerializedName("deeplink")
    private String deeplink;

    @Expose
    @SerializedName("is_redirect")
    private boolean isRedirect;

    @Expose
    @SerializedName("intent_map")
    private HashMap<String, String> intentMap;

    @Expose
    @SerializedName("bp_txn_id")
    private String bpTransactionId;

    @Expose
    @SerializedName("source")
    private String source;

    /**
     * Key otp_flow, read through getOptFlow.
     */
    @Expose
    @SerializedName("otp_flow")
    private boolean optFlow;

    public String getBpTransactionId() {
        return bpTransactionId;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public HashMap<String, String> getIntentMap() {
        return intentMap;
    }

    public boolean getOptFlow() {
        return optFlow;
    }

    /**
     * Only getSource turns null into an empty string. The deeplink, intent map and id are returned
     * as they are, so a missing key gives null.
     */
    public String getSource() {
        return (source==null)?"" : source;
    }

    public boolean isRedirect() {
        return isRedirect;
    }

    /**
     * setDeeplink and setRedirect let a caller change the link and the redirect flag after
     * parsing.
     */
    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setRedirect(boolean redirect) {
        isRedirect = redirect;
    }
}
