/*
 * Represents one feature tile decoded by Gson, with an icon, a deeplink, a title, a text color and
 * an optional new tag. It has value equality, so tiles can be compared or kept in hash-based
 * collections. ResponseHomepageFeaturesTilesMenu keeps a list of these tiles.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Objects;

public class ResponseHomepageFList implements Serializable {
   @SerializedName("new_tag")
   private ResponseHomepageNewTag newTag;
   @SerializedName("icon")
   private String icon;
   @SerializedName("deeplink")
   private String deeplink;
   @SerializedName("title")
   private String title;
   @SerializedName("text_color")
   private String textColor;

   /**
    * Two tiles are equal only when they are of the same class and all five fields match under
    * Objects.equals, which treats two nulls as equal and hands newTag to
    * ResponseHomepageNewTag.equals. For example, two tiles with identical strings and visible tags
    * with the same icon are equal.
    */
   @Override
   public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;
      ResponseHomepageFList that = (ResponseHomepageFList) o;
      return Objects.equals(deeplink, that.deeplink) && Objects.equals(icon, that.icon) &&
              Objects.equals(newTag, that.newTag) && Objects.equals(textColor, that.textColor) &&
              Objects.equals(title, that.title);
   }

   /**
    * Hashes the same five fields that equals compares, so equal tiles get equal hash codes, and
    * any field added to one method must also be added to the other.
    */
   @Override
   public int hashCode() {
      return Objects.hash(deeplink, icon, newTag, textColor, title);
   }

   public String getDeeplink() {
      return deeplink;
   }

   public String getIcon() {
      return icon;
   }

   public ResponseHomepageNewTag getNewTag() {
      return newTag;
   }

   public String getTextColor() {
      return textColor;
   }

   public String getTitle() {
      return title;
   }

   public void setDeeplink(String deeplink) {
      this.deeplink = deeplink;
   }

   public void setIcon(String icon) {
      this.icon = icon;
   }

   public void setNewTag(ResponseHomepageNewTag newTag) {
      this.newTag = newTag;
   }

   public void setTextColor(String textColor) {
      this.textColor = textColor;
   }

   public void setTitle(String title) {
      this.title = title;
   }
}
