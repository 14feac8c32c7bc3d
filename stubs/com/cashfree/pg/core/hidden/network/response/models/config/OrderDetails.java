// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class OrderDetails {
    private final double orderAmount;
    private final String orderCurrency;

    public OrderDetails(double orderAmount, String orderCurrency) {
        this.orderAmount = orderAmount;
        this.orderCurrency = orderCurrency;
    }

    public double getOrderAmount() { return orderAmount; }

    public String getOrderCurrency() { return orderCurrency; }
}
