// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.ui;

import com.cashfree.pg.core.api.state.PaymentMode;

/** What the user chose to pay with. */
public class PaymentInitiationData {
    private final PaymentMode paymentMode;
    private String id, name, imageURL, imageRawData, phoneNo;
    private int code;
    private boolean saveMethod;

    public PaymentInitiationData(PaymentMode paymentMode) { this.paymentMode = paymentMode; }

    public PaymentMode getPaymentMode() { return paymentMode; }

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public int getCode() { return code; }

    public void setCode(int code) { this.code = code; }

    public String getImageURL() { return imageURL; }

    public void setImageURL(String imageURL) { this.imageURL = imageURL; }

    public String getImageRawData() { return imageRawData; }

    public void setImageRawData(String imageRawData) { this.imageRawData = imageRawData; }

    public String getPhoneNo() { return phoneNo; }

    public void setPhoneNo(String phoneNo) { this.phoneNo = phoneNo; }

    public boolean getSaveMethod() { return saveMethod; }

    public void setSaveMethod(boolean saveMethod) { this.saveMethod = saveMethod; }
}
