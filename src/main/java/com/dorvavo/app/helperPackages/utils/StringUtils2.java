package com.dorvavo.app.helperPackages.utils;

public final class StringUtils2 {

    /**
     * Checks if string is not null, not empty and not the literal text "null"
     *
     * @return true if string has some valid text else false
     */
    public static boolean isValidText(String str) {
        // The check is case-sensitive, so "NULL" or a lone space still counts as valid.
        return null != str && !str.equals("null") && str.length() > 0;
    }

    /**
     * Checks if string is not null or empty string
     *
     * @return true if string is not null and not empty else false
     */
    public static boolean isNotEmpty(String str) {
        // Unlike isValidText, the literal "null" passes here.
        return null != str && str.length() > 0;
    }
}
