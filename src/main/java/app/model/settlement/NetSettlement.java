/*
 * Holds the net settlement total and its title, which Gson reads from "totalAmount" or
 * "net_settlement"; each getter returns an empty string or 0 in place of null.
 */
package app.model.settlement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NetSettlement implements Serializable {

    @Expose
    @SerializedName(value = "totalAmount", alternate = "net_settlement")
    private Number amount;

    @SerializedName("title")
    @Expose
    private String title;

    public String getTitle() {
        if(this.title == null){
            return "";
        }
        return title;
    }

    public Number getAmount() {
        if (amount==null)
            return 0;
        return amount;
    }
}
