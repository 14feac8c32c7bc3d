/*
 * Static checks and formatting helpers for server responses and user input: HTTP success, account
 * masking, installed-package state, and validation of mobile numbers and UPI ids.
 */
package com.dorvavo.app.helperPackages.utils;

import android.content.pm.PackageManager;

import com.dorvavo.app.helperPackages.baseClasses.DorvaVoApplication;

import java.util.regex.Pattern;

import retrofit2.Response;

public final class ResponseUtils {

    public static final Pattern UPI_PATTERN = Pattern.compile("^[A-Za-z0-9_.]+@[A-Za-z0-9_.]+$");
    /**
     * Four letters, a literal 0, then six digits, for example ABCD0123456.
     */
    public static final Pattern IFSC_PATTERN = Pattern.compile("^[A-Za-z]{4}0[0-9]{6}$");
    public static final Pattern PHONE_PATTERN = Pattern.compile("^[0-9 -]+$");

    public ResponseUtils() {
    }

    /**
     * Replaces all but the last four characters with X; for example 123456789 becomes XXXXX6789.
     * Strings of four or fewer characters come back unchanged, and a null account is returned as
     * null because the exception is swallowed.
     */
    public static String maskAccount(String account) {
        try {
            char[] ch = account.toCharArray();
            int len = account.length() - 4;

            for (int i = 0; i < len; i++) {
                ch[i] = 'X';
            }

            return new String(ch);
        } catch (Throwable thr) {
        }
        return account;
    }

    public static boolean isPackageEnabled(String packageName) {
        try {
            return DorvaVoApplication.appContext.getPackageManager().getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Only the first character is checked: 6 to 9 pass and anything else fails, while a null or
     * empty string counts as valid.
     */
    public static boolean isValidMobileStart(String phone) {
        if (phone != null && phone.length() > 0) {
            switch (phone.charAt(0)) {
                case '6':
                case '7':
                case '8':
                case '9':
                    return true;
                default:
                    return false;
            }
        }
        return true;
    }

    /**
     * Strips one accepted prefix chosen by length and recurses: 13 characters need +91, 12 need
     * 91, and 11 need 0. The remaining ten must all be digits, with the first at 6 or above. For
     * example, +919876543210 becomes 9876543210, which passes. A null argument throws.
     */
    public static boolean isValidMobile(String mobileNo) {
        if (mobileNo.length() == 13) {
            if ("+91".equals(mobileNo.substring(0, 3))) {
                return isValidMobile(mobileNo.substring(3));
            } else {
                return false;
            }
        } else if (mobileNo.length() == 12) {
            if ("91".equals(mobileNo.substring(0, 2))) {
                return isValidMobile(mobileNo.substring(2));
            } else {
                return false;
            }
        } else if (mobileNo.length() == 11) {
            if ("0".equals(mobileNo.substring(0, 1))) {
                return isValidMobile(mobileNo.substring(1));
            } else {
                return false;
            }
        } else if (mobileNo.length() == 10) {
            int MOBILE_NUMBER_START_FROM = 6;
            return mobileNo.matches("[0-9]{10}") && Character.getNumericValue(mobileNo.charAt(0)) >= MOBILE_NUMBER_START_FROM;
        } else
            return false;
    }

    /**
     * Counts only status 200 with a non-null body as success; other 2xx codes such as 201 return
     * false.
     */
    public static boolean isSuccessful(Response response) {
        return ((response != null) && (response.code() == 200) && (response.body() != null));
    }

    public static boolean isValidUpi(String upiId) {
        boolean success = false;

        if (StringUtils2.isValidText(upiId)) {
            if (upiId.length() >= 3 && upiId.length() <= 30 && UPI_PATTERN.matcher(upiId).matches()) {
                success = true;
            }
        }

        return success;
    }
}
