package com.dorvavo.app2.helperPackages.scanner;

import android.hardware.Camera;

import com.dorvavo.app2.helperPackages.utils.UtilsExtensionKt;

import java.util.ArrayList;
import java.util.List;

import kl.e_2;

import ll.a_2;

public class ScannerUtils {
    public static final String SCAN_TYPE = "scan_type";
    public static final String SCAN_DATA = "scan_data";

    /**
     * Order matters only for readability; QR alone gives one format, BarCode gives seven, and All
     * gives eight.
     */
    public static List<a_2> getScanFormats(EScanType type) {
        List<a_2> list = new ArrayList<>();
        switch (type) {
            case BarCode:
            case All:
                list.add(a_2.c);
                list.add(a_2.d);
                list.add(a_2.b);
                list.add(a_2.e);
                list.add(a_2.f);
                list.add(a_2.h);
                list.add(a_2.i);
                // BarCode stops here, while All falls through and also adds the QR format.
                if(type == EScanType.BarCode) {
                    break;
                }
            case Qr:
                list.add(a_2.g); // Qr Code
        }
        return list;
    }

    public static boolean isFlashSupported(android.hardware.Camera camera) {
        try {
            // Runtime errors from the flash check are logged and treated as no flash.
            return e_2.a(camera);
        }catch (RuntimeException ex) {
            UtilsExtensionKt.logOnFirebase(ex);
            return false;
        }
    }
}
