/*
 * Gson model for one server category, mapping cat_name, cat_description, active and priority onto
 * fields. It is the base type for the parent and subcategory models.
 */
package app.model.category;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {
    @SerializedName("cat_name")
    @Expose
    public String categoryName;

    @SerializedName("cat_description")
    @Expose
    public String categoryDescription;

    @SerializedName("active")
    @Expose
    public boolean active;

    /**
     * Stays at Integer.MAX_VALUE when the JSON has no priority, since Gson leaves fields that the
     * input does not mention.
     */
    @SerializedName("priority")
    @Expose
    public int priority = Integer.MAX_VALUE;

    public String getCategoryDescription() {
        return categoryDescription;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public int getPriority() {
        return priority;
    }

    public boolean isActive() {
        return active;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }
}
