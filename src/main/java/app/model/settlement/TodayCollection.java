/*
 * Holds today's collected amount and its title, which Gson reads from "todayCollectionAmount" or
 * "today_collections"; each getter returns an empty string or 0 when a value is missing.
 */
package app.model.settlement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TodayCollection implements Serializable {

    @Expose
    @SerializedName(value = "todayCollectionAmount", alternate = "today_collections")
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
