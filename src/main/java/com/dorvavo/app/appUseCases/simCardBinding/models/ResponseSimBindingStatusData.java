/*
 * Carries a SIM binding status result that Gson fills from JSON: the SIM, install and device
 * identifiers, a status string, and a flag saying whether binding is required.
 */
package com.dorvavo.app.appUseCases.simCardBinding.models;

import com.google.gson.annotations.SerializedName;

public class ResponseSimBindingStatusData {

    @SerializedName("sim_id")
    private String simId;
    @SerializedName("install_id")
    private String installId;
    @SerializedName("device_id")
    private String deviceId;
    @SerializedName("binding_status")
    private String bindingStatus;
    /**
     * This is a primitive boolean, so a response without binding_required leaves it false rather
     * than null.
     */
    @SerializedName("binding_required")
    private boolean bindingRequired;

    public String getBindingStatus() {
        return bindingStatus;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }

    public String getSimId() {
        return simId;
    }

    public boolean isBindingRequired() {
        return bindingRequired;
    }

    public void setBindingRequired(boolean bindingRequired) {
        this.bindingRequired = bindingRequired;
    }

    public void setBindingStatus(String bindingStatus) {
        this.bindingStatus = bindingStatus;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setInstallId(String installId) {
        this.installId = installId;
    }

    public void setSimId(String simId) {
        this.simId = simId;
    }
}
