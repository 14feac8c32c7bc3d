/*
 * Models one bottom tab entry parsed by Gson from JSON. It holds title, link, icon and animation
 * fields, per-language maps for the title and the badge text, and badge fields with their own
 * colours. getBottomTabItemTitle and getBottomTabItemNewText resolve the text to show for a
 * language key. Each prefers the map entry, then the plain field, then an empty string, so the
 * caller never gets null. Unlike the side menu model, the badge fields here read the new_tag keys
 * and add a separate text colour, and there is no separator flag.
 */
package com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse;

import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ResponseFeedTabMenuOption implements Serializable {
    @SerializedName("title")
    private String title;

    @SerializedName("uri")
    private String uri;

    @SerializedName("icon")
    private String icon;

    @SerializedName("animated")
    private boolean animated;

    @SerializedName("animation")
    private String animation;

    @SerializedName("deeplink")
    private String deeplink;

    @SerializedName("key")
    private String key;

    @SerializedName("image_uri")
    private String imageUri;

    @SerializedName("locale_tag")
    private HashMap<String, String> localeTag;

    @SerializedName("animation_path")
    private String animationPath;

    @SerializedName("locale_title")
    private HashMap<String, String> localeTitle;

    /**
     * The JSON key here is new_tag, not new, so JSON shaped like the side menu leaves this flag
     * false.
     */
    @SerializedName("new_tag")
    private boolean newField;

    /**
     * Read from new_tag_text. getBottomTabItemNewText uses it only when localeTag gives no valid
     * text for the language.
     */
    @SerializedName("new_tag_text")
    private String newText;

    @SerializedName("new_tag_color")
    private String newColor;

    /**
     * Kept apart from newColor, which is read from new_tag_color; nothing in this class links the
     * two values.
     */
    @SerializedName("new_tag_text_color")
    private String newTagTextColor;


    public String getAnimation() {
        return animation;
    }

    public String getAnimationPath() {
        return animationPath;
    }

    /**
     * Checks localeTag for null first, so JSON without locale_tag never reaches the map lookup.
     * The lookup runs twice, once to test the value and once to return it. Example: localeTag
     * {"es": "Nuevo"} with languageKey "es" returns "Nuevo". With a null localeTag it returns
     * newText when that is valid, else "".
     */
    public String getBottomTabItemNewText(String languageKey) {
        if (localeTag != null && StringUtils2.isValidText(languageKey) && StringUtils2.isValidText(localeTag.get(languageKey)))
            return localeTag.get(languageKey);
        else if (StringUtils2.isValidText(newText))
            return newText;
        else
            return "";
    }

    /**
     * Applies the same three-step fallback to localeTitle and title, so a tab always gets a
     * non-null label.
     */
    public String getBottomTabItemTitle(String languageKey) {
        if (localeTitle != null && StringUtils2.isValidText(languageKey) && StringUtils2.isValidText(localeTitle.get(languageKey)))
            return localeTitle.get(languageKey);
        else if (StringUtils2.isValidText(title))
            return title;
        else
            return "";
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getIcon() {
        return icon;
    }

    public String getImageUri() {
        return imageUri;
    }

    public String getKey() {
        return key;
    }

    public HashMap<String, String> getLocaleTag() {
        return localeTag;
    }

    public HashMap<String, String> getLocaleTitle() {
        return localeTitle;
    }

    public String getNewColor() {
        return newColor;
    }

    public String getNewTagTextColor() {
        return newTagTextColor;
    }

    public String getNewText() {
        return newText;
    }

    public String getTitle() {
        return title;
    }

    public String getUri() {
        return uri;
    }

    public boolean isAnimated() {
        return animated;
    }

    public boolean isNewField() {
        return newField;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setAnimation(String animation) {
        this.animation = animation;
    }

    public void setAnimationPath(String animationPath) {
        this.animationPath = animationPath;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImageUri(String imageUri) {
        this.imageUri = imageUri;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLocaleTag(HashMap localeTag) {
        this.localeTag = localeTag;
    }

    public void setLocaleTitle(HashMap<String, String> localeTitle) {
        this.localeTitle = localeTitle;
    }

    public void setNewColor(String newColor) {
        this.newColor = newColor;
    }

    public void setNewField(boolean newField) {
        this.newField = newField;
    }

    public void setNewText(String newText) {
        this.newText = newText;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
