// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.network.response.models.config;

public class MerchantInfo {
    private final String merchantName, merchantLogo;

    public MerchantInfo(String merchantName, String merchantLogo) {
        this.merchantName = merchantName;
        this.merchantLogo = merchantLogo;
    }

    public String getMerchantName() { return merchantName; }

    public String getMerchantLogo() { return merchantLogo; }
}
