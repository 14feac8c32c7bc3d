/*
 * Holds the integer resource identifier of the logo string; it cannot be instantiated.
 */
package com.dorvavo.pgsdk;

public final class R$string {
    public static final int logo = 2132017786;

    private R$string() {
    }
}
