/*
 * Shared scanner constants and helpers: the intent extra keys used for the scan type and the
 * scanned text, the list of decode formats each EScanType allows, and a flash check that logs
 * runtime failures and reports them as no flash.
 */
package com.dorvavo.app2.helperPackages.scanner;

import android.hardware.Camera;

import com.dorvavo.app2.helperPackages.utils.UtilsExtensionKt;

import java.util.ArrayList;
import java.util.List;

import barcode.BarcodeFormat;
import camera.CameraChecker;

public class ScannerUtils {
    public static final String SCAN_TYPE = "scan_type";
    public static final String SCAN_DATA = "scan_data";

    public static List<BarcodeFormat> getScanFormats(EScanType type) {
        List<BarcodeFormat> list = new ArrayList<>();
        // Relies on fall-through. BarCode adds the seven formats and breaks; All adds the same
        // seven and falls into Qr, adding QR_CODE for eight; Qr adds QR_CODE alone. A null type
        // throws NullPointerException at the switch.
        switch (type) {
            case BarCode:
            case All:
                list.add(BarcodeFormat.FORMAT_C);
                list.add(BarcodeFormat.FORMAT_D);
                list.add(BarcodeFormat.FORMAT_B);
                list.add(BarcodeFormat.FORMAT_E);
                list.add(BarcodeFormat.FORMAT_F);
                list.add(BarcodeFormat.FORMAT_H);
                list.add(BarcodeFormat.FORMAT_I);
                if(type == EScanType.BarCode) {
                    break;
                }
            case Qr:
                list.add(BarcodeFormat.QR_CODE); // Qr Code
        }
        return list;
    }

    /**
     * May receive null, since BpScannerActivity passes null when the camera could not be opened. A
     * RuntimeException is logged to Firebase and reported as false, so the caller only hides the
     * flash button.
     */
    public static boolean isFlashSupported(android.hardware.Camera camera) {
        try {
            return CameraChecker.isFlashSupported(camera);
        }catch (RuntimeException ex) {
            UtilsExtensionKt.logOnFirebase(ex);
            return false;
        }
    }
}
