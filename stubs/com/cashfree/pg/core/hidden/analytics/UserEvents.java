// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.hidden.analytics;

public enum UserEvents {
    cfevent_payment_method_select, cfevent_payment_pay, cfevent_payment_started, cfevent_payment_initiation_error,
    cfevent_saved_card_fetch_error, cfevent_saved_card_delete_error, NFC_AVAILABLE
}
