package app.kyc.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The address part of the offline KYC data.
 */
public class AddressProof implements Serializable {

    @SerializedName("country")
    @Expose
    private String country;
    @SerializedName("dist")
    @Expose
    private String dist;
    @SerializedName("house")
    @Expose
    private String house;
    @SerializedName("landmark")
    @Expose
    private String landmark;
    @SerializedName("loc")
    @Expose
    private String loc;
    @SerializedName("pc")
    @Expose
    private String pc;
    @SerializedName("po")
    @Expose
    private String po;
    @SerializedName("state")
    @Expose
    private String state;

    public String getCountry() {
        return country;
    }

    public String getDist() {
        return dist;
    }

    public String getHouse() {
        return house;
    }

    public String getLandmark() {
        return landmark;
    }

    public String getLoc() {
        return loc;
    }

    public String getPc() {
        return pc;
    }

    public String getPo() {
        return po;
    }

    public String getState() {
        return state;
    }
}
