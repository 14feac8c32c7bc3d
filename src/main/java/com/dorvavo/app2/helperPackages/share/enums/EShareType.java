/*
 * Maps share content kinds to intent MIME types and back.
 */
package com.dorvavo.app2.helperPackages.share.enums;

public enum EShareType {
    All("*/*"),
    Text("text/plain"),
    Image("image/jpeg"),
    Pdf("application/pdf");

    private String type;

    EShareType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Exact, case-sensitive match; null or any other string, such as "image/png", falls back to
     * All.
     */
    public static EShareType getType(String type) {
        if (Text.type.equals(type)) return Text;
        if (Image.type.equals(type)) return Image;
        if (Pdf.type.equals(type)) return Pdf;

        return All;
    }
}
