/*
 * Fixed int request codes, each named for a permission, picker, payment or settings request.
 * Interface fields are implicitly public static final, so callers can use them without an
 * instance.
 */
package com.dorvavo.app2.helperPackages.base;

public interface PermissionRequestConstants {
    int IMAGE_PICKER               = 1008;

    // camera permission constants
    int CAMERA_REQUEST_BACK = 1889;
    int CAMERA_REQUEST_FRONT = 1888;
    int CAMERA_REQUEST_QR = 1890;
    int READ_WRITE_EXTERNAL_FILE = 1891;
    int LOCATION_PERMISSION = 1892;
    int READ_CONTACT_PERMISSION = 1894;
    int LOCK_REQUEST_CODE = 1895;
    int PAYMENT_REQ_CODE = 1999;
    int SUBSCRIBED_PERMISSION = 2001;
    int READ_WRITE_PDF_DOWNLOAD = 2002;
    int DEVICE_SECURITY_SETTINGS_REQUEST_CODE = 2002;
    int READ_PHONE_STATE = 3003;
    int SEND_SMS = 4004;
}
