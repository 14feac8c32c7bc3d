/*
 * Groups the less action and the more action found under feature_extra, each decoded by Gson into
 * its own model, and either one is null when its key is missing.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseHomepageFeatureExtra implements Serializable {
   @SerializedName("less_action")
   private ResponseHomepageLessAction lessAction;
   @SerializedName("more_action")
   private ResponseHomepageMoreAction moreAction;

   public ResponseHomepageLessAction getLessAction() {
      return lessAction;
   }

   public ResponseHomepageMoreAction getMoreAction() {
      return moreAction;
   }

   public void setLessAction(ResponseHomepageLessAction lessAction) {
      this.lessAction = lessAction;
   }

   public void setMoreAction(ResponseHomepageMoreAction moreAction) {
      this.moreAction = moreAction;
   }
}
