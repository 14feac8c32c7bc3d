/*
 * Ordered screens of the QR code ordering flow.
 */
package app.permission;

public enum QrStep {
    HOME,
    DOWNLOAD_QR,
    ORDER_QR,
    ORDER_STATUS,
    FINISH
}
