package com.dorvavo.app.helperPackages.utils;

/**
 * The device fields sent with requests (see DeviceParams), filled in once by the application's
 * onCreate.
 */
public final class DeviceInfo {
    private static DeviceInfo instance;

    public String platform;
    public String uuid;
    public String version;
    public String manufacturer;
    public String isVirtual;
    public String serial;
    public String model;
    public String deviceId;
    public String userId;

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) instance = new DeviceInfo();
        return instance;
    }
}
