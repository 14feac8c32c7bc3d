/*
 * Top-level category that adds a nested list of subcategories, an icon address and a display flag,
 * all read by Gson from the matching keys.
 */
package app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ParentCategory extends Category {

    @SerializedName("sub_categories")
    @Expose
    public ArrayList<MccCategory> subCategory;

    @SerializedName("icon")
    @Expose
    public String iconUrl;

    @SerializedName("displayed_as_icon")
    @Expose
    public boolean displayedAsIcon;

    public ArrayList<MccCategory> getSubCategory() {
        return subCategory;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public boolean isDisplayedAsIcon() {
        return displayedAsIcon;
    }
}
