package com.dorvavo.app.appUseCases.settings.models;

/**
 * One way to pay for an added agent, as the add-agent dialog lists it.
 */
public class AddAgentPaymentMode {

    private String title;
    private String description;
    private String highlight;
    private String key;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getHighlight() {
        return highlight;
    }

    public void setHighlight(String highlight) {
        this.highlight = highlight;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }
}
