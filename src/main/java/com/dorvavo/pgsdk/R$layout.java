/*
 * Holds the integer resource identifier of one layout; it cannot be instantiated.
 */
package com.dorvavo.pgsdk;

public final class R$layout {
    public static final int activity_bharat_pe_payments = 2131558432;

    private R$layout() {
    }
}
