/*
 * Second form of the transaction record. It reads the same keys as ResponseTransactionData apart
 * from initial_txn, adds payment_timestamp, and decodes all three timestamps as Long. Its fields
 * are public and are also exposed through getters and setters. Records are grouped in arrays under
 * the string keys of ResponseTransactionDetailsV2.data. The class is Serializable, so records can
 * be passed on through Java serialization.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ResponseTransactionDataV2 implements Serializable {

  @SerializedName("utr")
  public String utr;

  @SerializedName("status")
  public String status;

  @SerializedName("transfer_amt")
  public String transferAmt;

  /**
   * Uses a boxed Long rather than a long, so a missing or null timestamp stays null instead of
   * becoming 0, and callers must check for null before unboxing.
   */
  @SerializedName("transfer_timestamp")
  public Long transferTimestamp;


  @SerializedName("insert_timestamp")
  public Long insertTimestamp;

  @SerializedName("payment_timestamp")
  public Long paymentTimestamp;

  @SerializedName("payer")
  public String payer;
  @SerializedName("rmtr_full_name")
  public String rmtrFullName;

  public String getUtr() {
    return utr;
  }

  public String getStatus() {
    return status;
  }

  public String getTransferAmt() {
    return transferAmt;
  }

  public Long getTransferTimestamp() {
    return transferTimestamp;
  }

  public Long getInsertTimestamp() {
    return insertTimestamp;
  }

  public String getPayer() {
    return payer;
  }

  public Long getPaymentTimestamp() {
    return paymentTimestamp;
  }

  public String getRmtrFullName() {
    return rmtrFullName;
  }

  public void setUtr(String utr) {
    this.utr = utr;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTransferAmt(String transferAmt) {
    this.transferAmt = transferAmt;
  }

  public void setTransferTimestamp(Long transferTimestamp) {
    this.transferTimestamp = transferTimestamp;
  }

  public void setInsertTimestamp(Long insertTimestamp) {
    this.insertTimestamp = insertTimestamp;
  }

  public void setPayer(String payer) {
    this.payer = payer;
  }

  public void setPaymentTimestamp(Long paymentTimestamp) {
    this.paymentTimestamp = paymentTimestamp;
  }

  public void setRmtrFullName(String rmtrFullName) {
    this.rmtrFullName = rmtrFullName;
  }
}
