/*
 * Shared numeric constants; as interface fields they are implicitly public, static and final.
 */
package com.dorvavo.app2.helperPackages.utils;

public interface CIntent {
    int TRANSACTION_DETAIL = 200;
    int PSP_APPS = 201;
    int CREATE_TRANSACTION = 202;
    int GET_CONTACT = 203;
    int SCAN_QR = 49374;

    /**
     * 5 * 1000 is 5000, computed in int and widened to long.
     */
    long POLLING_TIME_OUT = 5 * 1000;
    int MAX_POLLING_ATTEMPT = 4;

    long OTP_TIME_OUT = 1 * 60 * 1000;

    /**
     * Typed Number, so the literal autoboxes to an Integer and readers must unbox, e.g. with
     * intValue().
     */
    Number TRANSACTION_AMOUNT_LIMIT = 99999;

    int CAMERA_PERMISSION = 400;
    int CONTACT_PERMISSION = 401;
    int CONTACT_PERMISSION_NO_ACTION = 402;

    int OPEN_ALL_TRANSACTION = 5000;
    int ACCOUNT_FRAGMENT = 5001;
    int UPI_FRAGMENT = 5002;
    int BANK_FRAGMENT = 5003;
    int UPDATE_RECENT_TRANSACTIONS = 5004;

    int LOCK_REQUEST_CODE = 7000;
}
