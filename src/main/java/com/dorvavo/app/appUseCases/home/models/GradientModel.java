/*
 * A start and end color pair read from the start_color and end_color keys. The setters let code
 * fill or change it after parsing. HomePageStaticDataResponse uses it for bottom_gradient_color.
 */
package com.dorvavo.app.appUseCases.home.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GradientModel implements Serializable {
    @SerializedName("start_color")
    private String startColor;

    @SerializedName("end_color")
    private String endColor;

    public String getEndColor() {
        return endColor;
    }

    public String getStartColor() {
        return startColor;
    }

    public void setEndColor(String endColor) {
        this.endColor = endColor;
    }

    public void setStartColor(String startColor) {
        this.startColor = startColor;
    }
}
