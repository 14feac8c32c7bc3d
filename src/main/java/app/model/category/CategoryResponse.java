/*
 * Response envelope that Gson fills from success, message and data, where data is a list of
 * top-level categories.
 */
package app.model.category;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class CategoryResponse implements Serializable{

    @SerializedName("success")
    private Boolean status;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    public ArrayList<ParentCategory> data;

    public Boolean getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public ArrayList<ParentCategory> getData() {
        return data;
    }
}
