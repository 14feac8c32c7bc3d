/*
 * Gson model for a reply with two string fields, response and alertmsg, each left null when the
 * JSON omits it. Nothing in this class interprets their values.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class ResponseMerchantConsent {
  @SerializedName("response") private String response;

  @SerializedName("alertmsg") private String alertmsg;

  public String getAlertmsg() {
    return alertmsg;
  }

  public String getResponse() {
    return response;
  }

  public void setAlertmsg(String alertmsg) {
    this.alertmsg = alertmsg;
  }

  public void setResponse(String response) {
    this.response = response;
  }
}
