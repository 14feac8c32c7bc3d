/*
 * Gson target for the getOrderStatus payload that drives an order status view. It carries the
 * order ID, address, contact and business name, display texts and icons, and an ordered list of
 * status steps. Paywall fields say whether payment is required and hold the payment and paywall
 * details. Missing objects and lists stay null, and missing primitives stay 0 or false, so callers
 * must check before use. Every field is read-only through its getter.
 */
package com.dorvavo.app.appUseCases.orderQRV2.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import paywall.PaywallInfo;
import paywall.PaywallPayment;

public class OrderStatusDetails implements Serializable {
    @SerializedName("orderId")
    private long orderId;
    @SerializedName("address")
    private OrderAddress address;
    @SerializedName("mobile")
    private String mobile;
    @SerializedName("businessName")
    private String businessName;
    /**
     * The JSON key "statusDetail" fills this list; the list order is kept as received.
     */
    @SerializedName("statusDetail")
    private List<OrderStatusStep> statusDetailsList;
    @SerializedName("orderQrLogo")
    private String orderQrLogo;
    @SerializedName("headerText")
    private String headerText;
    @SerializedName("headerIcon")
    private String headerIcon;
    @SerializedName("reorderStatusText")
    private String reorderStatusText;
    @SerializedName("btnText")
    private String btnText;
    @SerializedName("orderStatus")
    private String orderStatus;
    /**
     * Unlike the other fields, this one is package-private, so same-package code can read it
     * without the getter.
     */
    @SerializedName("isPaywall")
    boolean isPaywall;
    /**
     * Both paywall objects come from external types and are passed through unchanged.
     */
    @SerializedName("payment")
    private PaywallPayment payment;
    @SerializedName("paywallInfo")
    private PaywallInfo paywallInfo;

    public OrderAddress getAddress() {
        return address;
    }

    public String getBtnText() {
        return btnText;
    }

    public String getBusinessName() {
        return businessName;
    }

    public String getHeaderIcon() {
        return headerIcon;
    }

    public String getHeaderText() {
        return headerText;
    }

    public String getMobile() {
        return mobile;
    }

    public long getOrderId() {
        return orderId;
    }

    public String getOrderQrLogo() {
        return orderQrLogo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public PaywallPayment getPayment() {
        return payment;
    }

    public PaywallInfo getPaywallInfo() {
        return paywallInfo;
    }

    public String getReorderStatusText() {
        return reorderStatusText;
    }

    public List<OrderStatusStep> getStatusDetailsList() {
        return statusDetailsList;
    }

    public boolean isPaywall() {
        return isPaywall;
    }
}
