// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.network.response.models;

import com.cashfree.pg.core.hidden.network.response.models.config.MerchantInfo;
import com.cashfree.pg.core.hidden.network.response.models.config.OrderDetails;
import com.cashfree.pg.core.hidden.network.response.models.config.PaymentModes;

/** An order's checkout config: merchant, order and payment modes. */
public class ConfigResponse {
    private final MerchantInfo merchantInfo;
    private final OrderDetails orderDetails;
    private final PaymentModes paymentModes;

    public ConfigResponse(MerchantInfo merchantInfo, OrderDetails orderDetails, PaymentModes paymentModes) {
        this.merchantInfo = merchantInfo;
        this.orderDetails = orderDetails;
        this.paymentModes = paymentModes;
    }

    public MerchantInfo getMerchantInfo() { return merchantInfo; }

    public OrderDetails getOrderDetails() { return orderDetails; }

    public PaymentModes getPaymentModes() { return paymentModes; }
}
