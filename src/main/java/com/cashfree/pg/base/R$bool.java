/*
 * Holds the generated resource ID of one boolean Android resource.
 */
package com.cashfree.pg.base;

public final class R$bool {
    public static final int cashfree_pg_core_encrypt_pref_enabled = 2131034117;

    private R$bool() {
    }
}
