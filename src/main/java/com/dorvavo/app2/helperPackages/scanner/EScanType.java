/*
 * Scan modes that ScannerUtils.getScanFormats turns into format lists: QR only, the non-QR barcode
 * set, or both.
 */
package com.dorvavo.app2.helperPackages.scanner;

public enum EScanType {
    Qr, BarCode, All
}
