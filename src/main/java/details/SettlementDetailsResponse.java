package details;

import api.response.ApiResponse;

import app.model.settlement.UpiTransaction;

import com.google.gson.annotations.SerializedName;

/** One settlement and the UPI transactions it pays out. */
public class SettlementDetailsResponse extends ApiResponse<Object> {

    @SerializedName(value = "settlement", alternate = "settlement_details")
    private SettlementDetails settlementDetails;

    @SerializedName(value = "txnData", alternate = "txn_data")
    private UpiTransaction[] txnData;

    public SettlementDetails getSettlementDetails() {
        return settlementDetails;
    }

    public UpiTransaction[] getTxnData() {
        return txnData;
    }

    public static class SettlementDetails {
        @SerializedName("text")
        private String text;
        @SerializedName(value = "sideLogo", alternate = "side_logo")
        private String sideLogo;
        @SerializedName(value = "totalTxnAmount", alternate = "total_txn_amount")
        private Number totalTxnAmount;
        /** In seconds; 0 when absent. */
        @SerializedName("timestamp")
        private long timestamp;
        @SerializedName("utr")
        private String utr;
        @SerializedName(value = "settleTo", alternate = "settle_to")
        private String settleTo;
        @SerializedName(value = "beneficiaryName", alternate = "beneficiary_name")
        private String beneficiaryName;
        @SerializedName(value = "bankLogo", alternate = "bank_logo")
        private String bankLogo;

        public String getText() { return text; }
        public String getSideLogo() { return sideLogo; }
        public Number getTotalTxnAmount() { return totalTxnAmount; }
        public long getTimestamp() { return timestamp; }
        public String getUtr() { return utr; }
        public String getSettleTo() { return settleTo; }
        public String getBeneficiaryName() { return beneficiaryName; }
        public String getBankLogo() { return bankLogo; }
    }
}
