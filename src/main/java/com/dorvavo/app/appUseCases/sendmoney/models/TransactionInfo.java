/*
 * One row of transaction history: amount, timestamp in seconds, payee name, mode, status, status
 * text and id. The getters turn null strings into empty ones, and two methods format the time and
 * the amount for display.
 */
package com.dorvavo.app.appUseCases.sendmoney.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class TransactionInfo implements Serializable {

    /**
     * The initializer applies because Gson uses the implicit no-arg constructor, so a missing
     * amount reads as 0 and getFormattedAmount prints 0.00.
     */
    @Expose
    @SerializedName("amount")
    private Number amount = 0;

    @Expose
    @SerializedName("timestamp")
    private long timeStamp;

    @Expose
    @SerializedName("benefiaciary_name")
    private String beneficiaryName;

    @Expose
    @SerializedName("mode")
    private String mode;

    @Expose
    @SerializedName("status")
    private String status;

    @Expose
    @SerializedName("status_text")
    private String statusText;

    @Expose
    @SerializedName("bp_txn_id")
    private String bpTxnId;

    /**
     * Static, so every instance shares one formatter and it is not part of the Java serialized
     * state; it formats in the JVM's default time zone.
     */
    private static SimpleDateFormat mTimeFormat = new SimpleDateFormat("dd MMM yy | hh:mm a", Locale.ENGLISH);

    public Number getAmount() {
        return amount;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getBeneficiaryName() {
        return beneficiaryName == null ? "" : beneficiaryName;
    }

    public String getBpTxnId() {
        return bpTxnId == null ? "" : bpTxnId;
    }

    public String getFormattedTime() {
        try {
            // timestamp is in seconds; the formatter takes milliseconds
            return mTimeFormat.format(timeStamp * 1000L);
        } catch (Exception e) {
            // The fallback is the raw seconds as text; for example, 90 gives "90".
            return timeStamp + "";
        }
    }

    /**
     * Two decimals through doubleValue, e.g. 99.5 gives "99.50". Locale.ENGLISH keeps '.' as the
     * separator.
     */
    public String getFormattedAmount() {
        return String.format(Locale.ENGLISH, "%.2f", amount.doubleValue());
    }

    public String getMode() {
        return mode == null ? "" : mode;
    }

    public String getStatus() {
        return status == null ? "" : status;
    }

    public String getStatusText() {
        return statusText == null ? "" : statusText;
    }
}
