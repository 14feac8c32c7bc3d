/*
 * Share target apps, each holding the Android package name a share intent can be pinned to.
 */
package com.dorvavo.app2.helperPackages.share.enums;

public enum EShareAppType {
    WhatsApp("com.whatsapp"),
    Other("");

    private String packageName;

    EShareAppType(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }
}
