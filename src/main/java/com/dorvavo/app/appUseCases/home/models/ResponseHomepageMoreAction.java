/*
 * Holds the text, icon and text color that Gson reads for the more action. Unlike the less action,
 * its color comes from the text_color key, the same key name that ResponseHomepageFList uses, and
 * any field is null when its key is missing.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseHomepageMoreAction implements Serializable {
   @SerializedName("more_text")
   private String moreText;
   @SerializedName("more_icon")
   private String moreIcon;
   @SerializedName("text_color")
   private String textColor;

   public String getMoreIcon() {
      return moreIcon;
   }

   public String getMoreText() {
      return moreText;
   }

   public String getTextColor() {
      return textColor;
   }

   public void setMoreIcon(String moreIcon) {
      this.moreIcon = moreIcon;
   }

   public void setMoreText(String moreText) {
      this.moreText = moreText;
   }

   public void setTextColor(String textColor) {
      this.textColor = textColor;
   }
}
