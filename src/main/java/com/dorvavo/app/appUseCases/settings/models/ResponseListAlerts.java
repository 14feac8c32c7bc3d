/*
 * Gson model for the alert settings fetch. It holds the agent list, a single preference entry, the
 * available mediums, and flags for adding agents and for full-screen notifications.
 */
package com.dorvavo.app.appUseCases.settings.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class ResponseListAlerts implements Serializable {

    /**
     * Starts true, so a payload without "addAgent" still reads as true. Gson keeps this default
     * because it builds the object through the implicit no-arg constructor.
     */
    @SerializedName("addAgent")
    private boolean isAddAgent = true;

    @SerializedName("fullScreenNotif")
    private boolean isFullScreenNotification;

    /**
     * Filled from "agentNotifPref" or from "data"; null when neither key appears.
     */
    @SerializedName(value = "agentNotifPref", alternate = "data")
    private List<ListAlertsModel> notificationAgents;

    @SerializedName("merchantNotfiPref")
    private ListAlertsModel notificationPreference;

    @SerializedName(value = "notificationMediums", alternate = "notification_mediums")
    private List<ModelNotificationMediums> notificationMediums;

    public List<ListAlertsModel> getNotificationAgents() {
        return notificationAgents;
    }

    public List<ModelNotificationMediums> getNotificationMediums() {
        return notificationMediums;
    }

    public ListAlertsModel getNotificationPreference() {
        return notificationPreference;
    }

    public boolean isAddAgent() {
        return isAddAgent;
    }

    public boolean isFullScreenNotification() {
        return isFullScreenNotification;
    }
}
