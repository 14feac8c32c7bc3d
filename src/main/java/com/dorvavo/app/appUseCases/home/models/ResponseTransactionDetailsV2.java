/*
 * Decodes a response string, a hard_reload flag, and a data object whose keys each map to an array
 * of ResponseTransactionDataV2 records. Records therefore arrive grouped under whatever string
 * keys the JSON uses. The hard_reload flag is false when its key is missing.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

public class ResponseTransactionDetailsV2 {

  @SerializedName("response")
  public String response;

  @SerializedName("hard_reload")
  public boolean hardReload;

  @SerializedName("data")
  public Map<String, ResponseTransactionDataV2[]> data;

  public Map<String, ResponseTransactionDataV2[]> getData() {
    return data;
  }

  public String getResponse() {
    return response;
  }

  public boolean isHardReload() {
    return hardReload;
  }

  public void setData(Map<String, ResponseTransactionDataV2[]> data) {
    this.data = data;
  }

  public void setHardReload(boolean hardReload) {
    this.hardReload = hardReload;
  }

  public void setResponse(String response) {
    this.response = response;
  }

}
