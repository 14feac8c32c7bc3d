/*
 * Describes one settlement row: a label, an amount, two icon URLs, an amount color and a deep
 * link. Gson fills each field from either its camelCase or its snake_case key through the
 * alternate names. Each getter returns an empty string or zero in place of null, except
 * getAmtColor, which returns null when the key was absent.
 */
package app.model.settlement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ActionItem implements Serializable {
    @SerializedName(value = "title")
    @Expose
    private String label;
    @SerializedName(value = "amount")
    @Expose
    private Number amount;
    @SerializedName(value = "leftIcon", alternate = "left_icon")
    @Expose
    private String logoUrl;
    @SerializedName(value = "rightIcon", alternate = "right_icon")
    @Expose
    private String actionLogo;
    @SerializedName(value = "amountColor", alternate = "amount_color")
    @Expose
    private String amtColor;

    @SerializedName(value = "deepLink", alternate = "deeplink")
    @Expose
    private String deepLink;

    public String getActionLogo() {
        if (actionLogo==null)
            return "";
        return actionLogo;
    }

    public Number getAmount() {
        // A missing amount comes back as Integer 0, so callers reading it with doubleValue or
        // longValue still get zero.
        if (amount==null)
            return 0;
        return amount;
    }

    public String getAmtColor() {
        return amtColor;
    }

    public String getDeepLink() {
        if (deepLink==null)
            return "";
        return deepLink;
    }

    public String getLabel() {
        if (label==null)
            return "";
        return label;
    }

    public String getLogoUrl() {
        if (logoUrl==null)
            return "";
        return logoUrl;
    }
}
