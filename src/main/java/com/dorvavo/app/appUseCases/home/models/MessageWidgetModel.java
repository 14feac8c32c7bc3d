/*
 * Holds one message card that Gson decodes from JSON, filling each field from the snake_case key
 * named in its SerializedName annotation. The card carries a visibility flag, title and
 * description texts with their colors, and a background color. It also has optional left and right
 * images, a right-hand value with its own color, and a deeplink URI. ResponseMessages lists these
 * cards under its message_widget key. The getters expose the decoded values, and the setters let
 * callers overwrite them afterwards.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

public class MessageWidgetModel {

    /**
     * Reads false when show_message is missing from the JSON, because Gson leaves an unset
     * primitive boolean at its Java default.
     */
    @SerializedName("show_message")
    private boolean showMessage;
    @SerializedName("message_title")
    private String messageTitle;
    /**
     * Every color field is kept as the raw string that was sent, and nothing in this class parses
     * or checks its format, so code that turns these into color values must cope with malformed or
     * null strings.
     */
    @SerializedName("background_color")
    private String backgroundColor;
    @SerializedName("title_text_color")
    private String titleTextColor;
    @SerializedName("message_description")
    private String messageDescription;
    @SerializedName("description_text_color")
    private String descriptionColor;
    /**
     * Both image fields and the right value are optional strings and stay null when their keys are
     * missing.
     */
    @SerializedName("right_image")
    private String rightImage;
    @SerializedName("left_image")
    private String leftImage;
    @SerializedName("right_value")
    private String rightValue;
    @SerializedName("right_value_color")
    private String rightValueColor;
    /**
     * Stays null when deeplink_uri is missing, and it is kept as a string rather than parsed into
     * a URI here.
     */
    @SerializedName("deeplink_uri")
    private String deeplinkUri;

    public String getBackgroundColor() {
        return backgroundColor;
    }

    public String getDeeplinkUri() {
        return deeplinkUri;
    }

    public String getDescriptionColor() {
        return descriptionColor;
    }

    public String getLeftImage() {
        return leftImage;
    }

    public String getMessageDescription() {
        return messageDescription;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public String getRightImage() {
        return rightImage;
    }

    public String getRightValue() {
        return rightValue;
    }

    public String getRightValueColor() {
        return rightValueColor;
    }

    public String getTitleTextColor() {
        return titleTextColor;
    }

    public boolean isShowMessage() {
        return showMessage;
    }

    public void setBackgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setDeeplinkUri(String deeplinkUri) {
        this.deeplinkUri = deeplinkUri;
    }

    public void setDescriptionColor(String descriptionColor) {
        this.descriptionColor = descriptionColor;
    }

    public void setLeftImage(String leftImage) {
        this.leftImage = leftImage;
    }

    public void setMessageDescription(String messageDescription) {
        this.messageDescription = messageDescription;
    }

    public void setMessageTitle(String mesageTitle) {
        this.messageTitle = mesageTitle;
    }

    public void setRightImage(String rightImage) {
        this.rightImage = rightImage;
    }

    public void setRightValue(String rightValue) {
        this.rightValue = rightValue;
    }

    public void setRightValueColor(String rightValueColor) {
        this.rightValueColor = rightValueColor;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    public void setTitleTextColor(String titleTextColor) {
        this.titleTextColor = titleTextColor;
    }
}
