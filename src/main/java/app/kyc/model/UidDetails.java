/*
 * Gson model that groups the Pht string with an AddressProof read from Poa and a PersonalInfo read
 * from Poi. Gson builds the nested objects from the same JSON.
 */
package app.kyc.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UidDetails implements Serializable {

    @SerializedName("Pht")
    @Expose
    private String pht;
    @SerializedName("Poa")
    @Expose
    private AddressProof poa;
    @SerializedName("Poi")
    @Expose
    private PersonalInfo poi;

    public String getPht() {
        return pht;
    }

    public AddressProof getPoa() {
        return poa;
    }

    public PersonalInfo getPoi() {
        return poi;
    }
}
