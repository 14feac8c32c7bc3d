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
}
