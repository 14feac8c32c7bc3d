/*
 * Carries the visibility flag and icon of a tile's new tag, with value equality so that
 * ResponseHomepageFList.equals and hashCode can compare tags by their content.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ResponseHomepageNewTag implements Serializable {
   /**
    * Read from is_visible and false when that key is missing. Its accessors are named getIsVisible
    * and setIsVisible rather than taking the usual isVisible form.
    */
   @SerializedName("is_visible")
   private boolean isVisible;
   @SerializedName("tag_icon")
   private String tagIcon;

   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      ResponseHomepageNewTag that = (ResponseHomepageNewTag) o;
      return isVisible == that.isVisible && Objects.equals(tagIcon, that.tagIcon);
   }

   @Override
   public int hashCode() {
      return Objects.hash(isVisible, tagIcon);
   }

   public boolean getIsVisible() {
      return isVisible;
   }

   public String getTagIcon() {
      return tagIcon;
   }

   public void setIsVisible(boolean visible) {
      isVisible = visible;
   }

   public void setTagIcon(String tagIcon) {
      this.tagIcon = tagIcon;
   }
}
