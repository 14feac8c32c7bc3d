/*
 * Subcategory model that adds the integer mcc code read from the mcc key.
 */
package app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MccCategory extends Category {
    @SerializedName("mcc")
    @Expose
    public int mcc;

    public int getMcc() {
        return mcc;
    }
}
