package model;

/** The device and app the plotline SDK reports in its request headers, and the ids its config load is made for. */
public final class DeviceInfo {
    public String model;
    public String osVersion;
    public String manufacturer;
    public String brand;
    public String appVersion;
    public String appKey;
    public String deviceId;
    public String sessionId;
    public String userId;
    public String installId;

    /** Fills in the device's own details (DispatchingRunnable kind 6 runs it). */
    public static void fillDeviceDetails(DeviceInfo info) {
        info.model = android.os.Build.MODEL;
        info.osVersion = android.os.Build.VERSION.RELEASE;
        info.manufacturer = android.os.Build.MANUFACTURER;
        info.brand = android.os.Build.BRAND;
    }
}
