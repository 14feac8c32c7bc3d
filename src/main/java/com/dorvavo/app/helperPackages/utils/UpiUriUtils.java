package com.dorvavo.app.helperPackages.utils;

import android.net.Uri;

public final class UpiUriUtils {
    /**
     * Based on {@link Uri#getQueryParameter(String)}, returns the query param for the key,
     * or an empty string if the url, key or value is missing.
     */
    public static String getQueryParam(String url, String key) {
        String queryParam = "";

        if (!StringUtils2.isValidText(url) || !StringUtils2.isValidText(key)) {
            return queryParam;
        }

        Uri uri = Uri.parse(url);
        // An EMPTY parse gives "". Values equal to the text "null" are also turned into "".
        String value = (uri != null && !uri.equals(Uri.EMPTY)) ? uri.getQueryParameter(key) : "";
        queryParam = StringUtils2.isValidText(value) ? value : "";
        return queryParam;
    }

    public static boolean isValidUpiIntent(String raw) {
        if (StringUtils2.isValidText(raw)) {
            String upiId = getQueryParam(raw, "pa");
            String payeeName = getQueryParam(raw, "pn");
            String amount = getQueryParam(raw, "am");
            return raw.contains("upi://pay?") &&
                    StringUtils2.isNotEmpty(upiId) &&
                    StringUtils2.isNotEmpty(payeeName) &&
                    StringUtils2.isNotEmpty(amount);
        }
        return false;
    }
}
