// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.network.response.models.config;

/** One bank, wallet or pay-later option of a payment mode. */
public class PaymentOption {
    private final int code;
    private final String nick, display;
    private String sanitizedName;

    public PaymentOption(int code, String nick, String display) {
        this.code = code;
        this.nick = nick;
        this.display = display;
    }

    public int getCode() { return code; }

    public String getNick() { return nick; }

    public String getDisplay() { return display; }

    public String getSanitizedName() { return sanitizedName; }

    public void setSanitizedName(String sanitizedName) { this.sanitizedName = sanitizedName; }
}
