/*
 * Holds the text, icon and color that Gson reads from the less_text, less_icon and less_color keys
 * of the less action, and any of them is null when its key is missing.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseHomepageLessAction implements Serializable {
   @SerializedName("less_text")
   private String lessText;
   @SerializedName("less_icon")
   private String lessIcon;
   @SerializedName("less_color")
   private String lessColor;

   public String getLessColor() {
      return lessColor;
   }

   public String getLessIcon() {
      return lessIcon;
   }

   public String getLessText() {
      return lessText;
   }

   public void setLessColor(String lessColor) {
      this.lessColor = lessColor;
   }

   public void setLessIcon(String lessIcon) {
      this.lessIcon = lessIcon;
   }

   public void setLessText(String lessText) {
      this.lessText = lessText;
   }
}
