/*
 * Gson model for a section made of a header title, a list of option entries, a banner with its
 * deeplink, and a pair of legal texts with a legal deeplink, each read from the key in its
 * SerializedName annotation. Only the option list has a setter, so every other field is read-only
 * once it has been decoded.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseBottomFixedSection implements Serializable {

  @SerializedName("header_title")
  private String headerTitle;
  /**
   * Stays null when option_items is missing, so callers must check for null before iterating.
   */
  @SerializedName("option_items")
  private ArrayList<OptionItems> optionItems = null;
  @SerializedName("banner_url")
  private String bannerUrl;
  @SerializedName("banner_deeplink")
  private String bannerDeepLink;
  @SerializedName("legal_left_text")
  private String legalLeftText;
  @SerializedName("legal_right_text")
  private String legalRightText;
  @SerializedName("legal_deeplink")
  private String legalDeepLink;

  public String getBannerDeepLink() {
    return bannerDeepLink;
  }

  public String getBannerUrl() {
    return bannerUrl;
  }

  public String getHeaderTitle() {
    return headerTitle;
  }

  public String getLegalDeepLink() {
    return legalDeepLink;
  }

  public String getLegalLeftText() {
    return legalLeftText;
  }

  public String getLegalRightText() {
    return legalRightText;
  }

  public ArrayList<OptionItems> getOptionItems() {
    return optionItems;
  }

  public void setOptionItems(ArrayList<OptionItems> optionItems) {
    this.optionItems = optionItems;
  }

  /**
   * Declared as a non-static inner class, so each item holds a reference to its enclosing
   * ResponseBottomFixedSection. Java serialization of an item therefore also writes that enclosing
   * object, which is why the outer class must stay Serializable.
   */
  public class OptionItems implements Serializable {

    @SerializedName("deeplink_type")
    private String deeplinkType;
    @SerializedName("option_text")
    private String optionText;
    @SerializedName("option_icon")
    private String optionIconUrl;
    @SerializedName("option_deeplink")
    private String optionDeepLink;

    public String getDeeplinkType() {
      return deeplinkType;
    }

    public String getOptionDeepLink() {
      return optionDeepLink;
    }

    public String getOptionIconUrl() {
      return optionIconUrl;
    }

    public String getOptionText() {
      return optionText;
    }

  }


}
