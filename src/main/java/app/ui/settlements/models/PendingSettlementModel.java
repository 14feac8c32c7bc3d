package app.ui.settlements.models;

import com.google.gson.annotations.SerializedName;

/**
 * One row of the pending-settlements list, as the server sends it. Each field takes the camelCase
 * key or the snake_case alternate.
 */
public class PendingSettlementModel {

    @SerializedName(value = "title")
    private String title;

    @SerializedName(value = "iconUrl", alternate = "icon_url")
    private String iconUrl;

    @SerializedName(value = "secondaryIconUrl", alternate = "secondary_icon_url")
    private String secondaryIconUrl;

    @SerializedName(value = "label")
    private String label;

    @SerializedName(value = "description")
    private String description;

    @SerializedName(value = "amount")
    private String amount;

    @SerializedName(value = "amountTextColor", alternate = "amount_text_color")
    private String amountTextColor;

    @SerializedName(value = "amountBgColor", alternate = "amount_bg_color")
    private String amountBgColor;

    @SerializedName(value = "dividerColor", alternate = "divider_color")
    private String dividerColor;

    @SerializedName(value = "timestamp")
    private long timestamp;

    @SerializedName(value = "status")
    private String status;

    @SerializedName(value = "statusTextColor", alternate = "status_text_color")
    private String statusTextColor;

    @SerializedName(value = "statusBgColor", alternate = "status_bg_color")
    private String statusBgColor;

    public String getTitle() {
        return title;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getSecondaryIconUrl() {
        return secondaryIconUrl;
    }

    public String getLabel() {
        return label;
    }

    public String getDescription() {
        return description;
    }

    public String getAmount() {
        return amount;
    }

    public String getAmountTextColor() {
        return amountTextColor;
    }

    public String getAmountBgColor() {
        return amountBgColor;
    }

    public String getDividerColor() {
        return dividerColor;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getStatus() {
        return status;
    }

    public String getStatusTextColor() {
        return statusTextColor;
    }

    public String getStatusBgColor() {
        return statusBgColor;
    }
}
