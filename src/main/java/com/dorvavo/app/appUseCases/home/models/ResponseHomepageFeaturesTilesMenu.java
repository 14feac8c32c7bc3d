/*
 * Holds the features tiles menu: the tile list from f_list and the extra less and more actions
 * from feature_extra.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ResponseHomepageFeaturesTilesMenu implements Serializable {
   /**
    * Starts as an empty list, so a missing f_list still leaves a non-null list. It becomes null
    * only if the JSON sends an explicit null or setFList is given null.
    */
   @SerializedName("f_list")
   private ArrayList<ResponseHomepageFList> fList = new ArrayList<>();

   @SerializedName("feature_extra")
   private ResponseHomepageFeatureExtra featureExtra;

   public ArrayList<ResponseHomepageFList> getFList() {
      return fList;
   }

   public ResponseHomepageFeatureExtra getFeatureExtra() {
      return featureExtra;
   }

   public void setFList(ArrayList<ResponseHomepageFList> fList) {
      this.fList = fList;
   }

   public void setFeatureExtra(ResponseHomepageFeatureExtra featureExtra) {
      this.featureExtra = featureExtra;
   }
}
