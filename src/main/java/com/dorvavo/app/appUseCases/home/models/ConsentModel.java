/*
 * Mutable description of a consent popup, parsed from snake_case keys. Every field has a setter,
 * so code can also build or adjust an instance after parsing. The popup flag comes from show_popup
 * and is false when that key is absent.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ConsentModel {

    @SerializedName("consent_logo")
    private String consentLogo;

    @SerializedName("title")
    private String title;

    @SerializedName("consent_subtitle")
    private String subtitle;

    @SerializedName("consent_btn_text")
    private String consentBtnText;

    /**
     * Read from the plain key "key" and returned unchanged by getKey.
     */
    @SerializedName("key")
    private String key;

    @SerializedName("show_popup")
    private boolean showPopup;

    /**
     * alert_type arrives as a JSON array of strings. It is null when the key is missing and empty
     * when the array is empty.
     */
    @SerializedName("alert_type")
    private List<String> alertTypeList;

    public List<String> getAlertTypeList() {
        return alertTypeList;
    }

    public String getConsentBtnText() {
        return consentBtnText;
    }

    public String getConsentLogo() {
        return consentLogo;
    }

    public String getKey() {
        return key;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTitle() {
        return title;
    }

    public void setAlertTypeList(List<String> alertTypeList) {
        this.alertTypeList = alertTypeList;
    }

    public void setConsentBtnText(String consentBtnText) {
        this.consentBtnText = consentBtnText;
    }

    public void setConsentLogo(String consentLogo) {
        this.consentLogo = consentLogo;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setShowPopup(boolean showPopup) {
        this.showPopup = showPopup;
    }

    /**
     * The getter for show_popup is named shouldShowPopup rather than isShowPopup, and no other
     * getter reads this flag.
     */
    public boolean shouldShowPopup() {
        return showPopup;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
