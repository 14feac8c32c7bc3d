/*
 * The params body of an OTP check: transaction id, the OTP, a map of string responses and the
 * otphashkey value, all filled through setters and sent inside OtpVerifyRequest.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class OtpVerifyParams implements Serializable {
    @Expose
    @SerializedName("bp_txn_id")
    private String bpTransactionId;

    @Expose
    @SerializedName("otp")
    private String otp;

    /**
     * Written as a JSON object whose keys and values are all strings; if left null, Gson's default
     * output drops the psp_response key.
     */
    @Expose
    @SerializedName("psp_response")
    private HashMap<String, String> pspResponse;

    /**
     * Has a setter and no getter, so the value leaves this object only through serialization.
     */
    @Expose
    @SerializedName("otphashkey")
    private String appSign;

    public String getBpTransactionId() {
        return bpTransactionId;
    }

    public String getOtp() {
        return otp;
    }

    public HashMap<String, String> getPspResponse() {
        return pspResponse;
    }

    public void setAppSign(String appSign) {
        this.appSign = appSign;
    }

    public void setBpTransactionId(String bpTransactionId) {
        this.bpTransactionId = bpTransactionId;
    }

    public void setOtp(String otp) {
        this.otp = otp;
    }

    public void setPspResponse(HashMap<String, String> pspResponse) {
        this.pspResponse = pspResponse;
    }
}
