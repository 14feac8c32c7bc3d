// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.network.response.models.config;

import java.util.ArrayList;
import java.util.List;

/** The options of each payment mode that an order offers. */
public class PaymentModes {
    private final List<PaymentOption> card = new ArrayList<>(), netBanking = new ArrayList<>(), wallet = new ArrayList<>(),
            payLater = new ArrayList<>(), upi = new ArrayList<>(), emi = new ArrayList<>(), paypal = new ArrayList<>();

    public List<PaymentOption> getCard() { return card; }

    public List<PaymentOption> getNetBanking() { return netBanking; }

    public List<PaymentOption> getWallet() { return wallet; }

    public List<PaymentOption> getPayLater() { return payLater; }

    public List<PaymentOption> getUpi() { return upi; }

    public List<PaymentOption> getEMI() { return emi; }

    public List<PaymentOption> getPaypal() { return paypal; }
}
