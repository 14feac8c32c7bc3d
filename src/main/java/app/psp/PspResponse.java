/*
 * Gson model of a PSP list reply: a missing psp_list leaves getPspList null, a missing response
 * leaves getSuccess false, and alertmsg has no getter.
 */
package app.psp;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PspResponse {

    @SerializedName("alertmsg")
    private String alertMessage;

    @SerializedName("psp_list")
    private List<String> pspList;

    @SerializedName("response")
    private boolean success;

    public final List<String> getPspList() {
        return pspList;
    }

    public final boolean getSuccess() {
        return success;
    }
}
