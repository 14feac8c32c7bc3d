/*
 * Gathers the parts of a settlement summary that Gson fills from one response: the net settlement,
 * today's collection and two lists of ActionItem rows. Each part is read from either a camelCase
 * or a snake_case key. The getters pass values through unchanged, so a part whose key is missing
 * comes back null.
 */
package app.model.settlement;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import api.response.ApiResponse;

public class SummaryData extends ApiResponse<Object> {

    @SerializedName(value = "netSettlement", alternate = "net_settlement")
    @Expose
    private NetSettlement netSettlement;
    @SerializedName(value = "todayCollection", alternate = "today_collections")
    @Expose
    private TodayCollection todayCollection;
    @SerializedName(value = "spentOnDorvaVo", alternate = "spent_on_dorvavo")
    @Expose
    private List<ActionItem> spendOnList;
    @SerializedName(alternate = "edi_options", value = "edis")
    @Expose
    private List<ActionItem> additionalOptions;

    public List<ActionItem> getAdditionalOptions() {
        return additionalOptions;
    }

    public NetSettlement getNetSettlement() {
        return netSettlement;
    }

    public List<ActionItem> getSpendOnList() {
        return spendOnList;
    }

    public TodayCollection getTodayCollection() {
        return todayCollection;
    }

}
