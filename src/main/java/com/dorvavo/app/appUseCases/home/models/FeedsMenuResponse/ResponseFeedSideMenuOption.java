/*
 * Models one side menu entry read by Gson from JSON: display text, icon, animation and link
 * fields, plus per-language maps for the title and the badge text. Code that shows the entry calls
 * getSideMenuItemTitle and getSideMenuItemNewText with a language key. Each of these takes the
 * translated string from its map first, then the plain field, then an empty string, so neither
 * returns null. The other getters return the raw parsed values. The maps are returned as the very
 * objects this instance holds, so changing them changes this entry.
 */
package com.dorvavo.app.appUseCases.home.models.FeedsMenuResponse;

import com.dorvavo.app.helperPackages.utils.StringUtils2;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;

public class ResponseFeedSideMenuOption implements Serializable {
    @SerializedName("title")
    private String title;

    /**
     * Named newField because new is a Java keyword; the annotation keeps the JSON key as "new".
     */
    @SerializedName("new")
    private boolean newField;

    @SerializedName("uri")
    private String uri;

    @SerializedName("separator")
    private boolean separator;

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

    @SerializedName("new_text")
    private String newText;

    @SerializedName("image_uri")
    private String imageUri;

    @SerializedName("new_color")
    private String newColor;

    /**
     * Maps a language key to a translated badge text, which getSideMenuItemNewText uses in place
     * of newText.
     */
    @SerializedName("locale_tag")
    private HashMap<String, String> localeTag;

    @SerializedName("animation_path")
    private String animationPath;

    /**
     * Maps a language key to a translated title, which getSideMenuItemTitle uses in place of
     * title.
     */
    @SerializedName("locale_title")
    private HashMap<String, String> localeTitle;


    public String getAnimation() {
        return animation;
    }

    public String getAnimationPath() {
        return animationPath;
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

    public String getNewText() {
        return newText;
    }

    /**
     * Falls back in three steps. First it takes the localeTag value for languageKey, when the map
     * exists and both the key and the value are valid text. Otherwise it takes newText if that is
     * valid, else it returns "". Because && short-circuits, a null localeTag is never looked up
     * and control goes straight to newText. For example, localeTag {"es": "Nuevo"} with
     * languageKey "es" returns "Nuevo".
     */
    public String getSideMenuItemNewText(String languageKey) {
        if (localeTag != null && StringUtils2.isValidText(languageKey) && StringUtils2.isValidText(localeTag.get(languageKey)))
            return localeTag.get(languageKey);
        else if (StringUtils2.isValidText(newText))
            return newText;
        else
            return "";
    }

    /**
     * Uses the same three-step fallback as getSideMenuItemNewText, applied to localeTitle and
     * title. An entry with no translations therefore still shows its base title, and one with
     * neither shows an empty label.
     */
    public String getSideMenuItemTitle(String languageKey) {
        if (localeTitle != null && StringUtils2.isValidText(languageKey) && StringUtils2.isValidText(localeTitle.get(languageKey)))
            return localeTitle.get(languageKey);
        else if (StringUtils2.isValidText(title))
            return title;
        else
            return "";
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

    public boolean isSeparator() {
        return separator;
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
