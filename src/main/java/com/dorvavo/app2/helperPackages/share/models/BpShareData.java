/*
 * Mutable holder for one share request: target app, content type, message, title and stream Uri.
 * Setters return this so calls chain, and the defaults are the WhatsApp constant, the Image type,
 * empty text and no Uri.
 */
package com.dorvavo.app2.helperPackages.share.models;

import android.net.Uri;

import com.dorvavo.app2.helperPackages.share.enums.EShareAppType;
import com.dorvavo.app2.helperPackages.share.enums.EShareType;

public class BpShareData {
    private EShareAppType appType = EShareAppType.WhatsApp;
    private EShareType shareType = EShareType.Image;
    private String message = "";
    private String title = "";
    private Uri uri = null;

    public EShareAppType getAppType() {
        return appType;
    }

    public String getMessage() {
        // Setters accept null, so the text getters map it back to empty; the enum and Uri getters
        // pass null through.
        if (message == null) return "";
        return message;
    }

    public EShareType getShareType() {
        return shareType;
    }

    public String getTitle() {
        if (title == null) return "";
        return title;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * A null appType is stored as is; BpShareImpl then takes the chooser path, since null never
     * equals the WhatsApp constant.
     */
    public BpShareData setAppType(final EShareAppType appType) {
        this.appType = appType;
        return this;
    }

    public BpShareData setMessage(final String message) {
        this.message = message;
        return this;
    }

    public BpShareData setShareType(final EShareType shareType) {
        this.shareType = shareType;
        return this;
    }

    public BpShareData setTitle(final String title) {
        this.title = title;
        return this;
    }

    public BpShareData setUri(final Uri uri) {
        this.uri = uri;
        return this;
    }
}
