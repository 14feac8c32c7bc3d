/*
 * Collects device facts from the DeviceInfo singleton into string maps for requests.
 * getDeviceParams adds uuid, device_id and app_version to the fields it shares with
 * getBasicDeviceParams. The two spell the virtual flag differently, "isVirtual" against
 * "is_virtual", so callers must read the key that matches the method they used.
 */
package com.dorvavo.app.helperPackages.utils;

import com.dorvavo.app2.helperPackages.managers.appinfo.AppInfoManager;

import java.util.HashMap;

public final class DeviceParams {

    public static HashMap<String, String> getDeviceParams() {
        DeviceInfo mDeviceInfo = DeviceInfo.getInstance();

        HashMap<String, String> deviceParams = new HashMap<>();
        deviceParams.put("platform", mDeviceInfo.platform);
        deviceParams.put("uuid", mDeviceInfo.uuid);
        deviceParams.put("version", mDeviceInfo.version);
        deviceParams.put("manufacturer", mDeviceInfo.manufacturer);
        deviceParams.put("isVirtual", mDeviceInfo.isVirtual);
        deviceParams.put("serial", mDeviceInfo.serial);
        deviceParams.put("model", mDeviceInfo.model);

        // Note that "device_id" comes from AppInfoManager, while "uuid" comes from DeviceInfo.
        deviceParams.put("device_id", AppInfoManager.INSTANCE.getUuid());

        String appVersionName = "7.2.95";
        // The version is sent with its dots removed, so a name like "1.2.3" goes out as "123".
        String appVersion = appVersionName.replace(".", "");
        deviceParams.put("app_version", appVersion);

        return deviceParams;
    }

    /**
     * Carries no identifiers: no uuid, device_id or app version.
     */
    public static HashMap<String, String> getBasicDeviceParams() {
        DeviceInfo mDeviceInfo = DeviceInfo.getInstance();

        HashMap<String, String> deviceParams = new HashMap<>();
        deviceParams.put("platform", mDeviceInfo.platform);
        deviceParams.put("version", mDeviceInfo.version);
        deviceParams.put("manufacturer", mDeviceInfo.manufacturer);
        deviceParams.put("is_virtual", mDeviceInfo.isVirtual);
        deviceParams.put("serial", mDeviceInfo.serial);
        deviceParams.put("model", mDeviceInfo.model);

        return deviceParams;
    }
}
