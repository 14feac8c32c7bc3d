/*
 * Holds the integer resource identifier of the logo drawable; it cannot be instantiated.
 */
package com.dorvavo.pgsdk;

public final class R$drawable {
    public static final int logo = 2131232089;

    private R$drawable() {
    }
}
