/*
 * Gson model for personal details read from JSON: dob, gender, name and the short keys e and m.
 * Each is kept as a string and exposed only through a getter.
 */
package app.kyc.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PersonalInfo implements Serializable {

    @SerializedName("dob")
    @Expose
    private String dob;
    /**
     * Field names match the JSON keys exactly, so changing a key here breaks deserialization of
     * that value.
     */
    @SerializedName("e")
    @Expose
    private String e;
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("m")
    @Expose
    private String m;
    @SerializedName("name")
    @Expose
    private String name;

    public String getDob() {
        return dob;
    }

    public String getE() {
        return e;
    }

    public String getGender() {
        return gender;
    }

    public String getM() {
        return m;
    }

    public String getName() {
        return name;
    }
}
