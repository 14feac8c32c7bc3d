package model;

/**
 * What tapping an element does: type (REDIRECT, CALLBACK...), value (the link or payload), target
 * (the platform it is meant for), data (the label sent with the click); a widget's action carries
 * actionType and actionValue, a two-button prompt its primaryValue and secondaryValue.
 */
public final class ButtonAction {
    public String type;
    public String value;
    public String target;
    public String data;
    public String actionType = "";
    public String actionValue = "";
    public String primaryValue = "";
    public String secondaryValue = "";
}
