// Stand-in for the Cashfree payment gateway SDK (not served): nothing is paid through it.
package com.cashfree.pg.core.api.utils;

/** A UPI app on the device: package, name and icon (base64 PNG). */
public class CFUPIApp {
    private final String appId, displayName, base64Icon;

    public CFUPIApp(String appId, String displayName, String base64Icon) {
        this.appId = appId;
        this.displayName = displayName;
        this.base64Icon = base64Icon;
    }

    public String getAppId() { return appId; }

    public String getDisplayName() { return displayName; }

    public String getBase64Icon() { return base64Icon; }
}
