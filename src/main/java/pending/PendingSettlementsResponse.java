package pending;

import api.response.ApiResponse;

import app.ui.settlements.models.PendingSettlementModel;

import com.google.gson.annotations.SerializedName;

/** The settlements that are not paid out yet, with their total. */
public class PendingSettlementsResponse extends ApiResponse<Object> {

    @SerializedName(value = "settlements", alternate = "pending_settlements")
    private PendingSettlementModel[] settlements;

    @SerializedName(value = "totalAmount", alternate = "total_amount")
    private String totalAmount;

    public PendingSettlementModel[] getSettlements() {
        return settlements;
    }

    public String getTotalAmount() {
        return totalAmount;
    }
}
