/*
 * One item of the BP card list, read-only once Gson fills it. Each field accepts a PascalCase key
 * or a lowercase alternate, and amount, colors, icons and deeplink stay as unparsed strings.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BPCardModel implements Serializable {
    @SerializedName(value = "Title", alternate = {"title"})
    String title;

    @SerializedName(value = "Amount", alternate = {"amount"})
    String amount;

    @SerializedName(value = "LeftIcon", alternate = {"left_icon"})
    String leftIcon;

    @SerializedName(value = "RightIcon", alternate = {"right_icon"})
    String rightIcon;

    @SerializedName(value = "Deeplink", alternate = {"deeplink"})
    String deeplink;

    /**
     * This is a boxed Boolean, so an absent key makes getButtonVisible return null, and callers
     * must check for null before unboxing it.
     */
    @SerializedName(value = "ButtonVisible", alternate = {"button_visible"})
    Boolean isButtonVisible;

    @SerializedName(value = "ButtonText", alternate = {"button_text"})
    String buttonText;

    /**
     * The key is accepted as ButtonType, buttion_type or button_type.
     */
    @SerializedName(value = "ButtonType", alternate = {"buttion_type", "button_type"})
    String buttonType;

    @SerializedName(value = "ButtonColor", alternate = {"button_color"})
    String buttonColor;

    public String getAmount() {
        return amount;
    }

    public String getButtonColor() {
        return buttonColor;
    }

    public String getButtonText() {
        return buttonText;
    }

    public String getButtonType() {
        return buttonType;
    }

    public Boolean getButtonVisible() {
        return isButtonVisible;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getLeftIcon() {
        return leftIcon;
    }

    public String getRightIcon() {
        return rightIcon;
    }

    public String getTitle() {
        return title;
    }
}
